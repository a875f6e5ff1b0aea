/*
 * Binds a scrolling detail screen with three buttons, an included header and many id-mapped views,
 * and routes each button click to one method of a state model. The state is the only variable:
 * setting it marks bit 2 and requests a rebind, but executeBindings acts only on the full-refresh
 * bit 4, where it attaches the three listeners. The state is read at click time, so a new state
 * takes effect on the next click without any view change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.R;
import app.listeners.ClickListener;
import app.state.StateModel;

public class ScrollDetailBinding2 extends ScrollDetailBinding implements ClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewIdMap;

  private final ConstraintLayout rootLayout;

  /**
   * The listener ids map to handlers in onClick: clickListenerOne carries 3, clickListenerTwo
   * carries 1 and clickListenerThree carries 2.
   */
  private final android.view.View.OnClickListener clickListenerOne;

  private final android.view.View.OnClickListener clickListenerTwo;

  private final android.view.View.OnClickListener clickListenerThree;

  /**
   * Bits are 2 for state and 4 for full refresh. The -1 start is replaced by 4 in the constructor.
   */
  private long pendingFlags = -1;

  public ScrollDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 slots: 0 is the root, 1 to 3 are the buttons, 4 is the included header, and 5 to 22 are
    // the views found by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, includes, viewIdMap));
  }

  private ScrollDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observable fields to track. The remaining slots are cast in the
    // superclass's parameter order.
    super(bindingComponent, root, 1, (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[7], (TextView) bindings[16], (AppCompatButton) bindings[1], (TextView) bindings[13], (TextView) bindings[14], (AppCompatButton) bindings[2], (TextView) bindings[18], (View) bindings[15], (View) bindings[8], (View) bindings[17], (View) bindings[19], (LinearLayout) bindings[21], (View) bindings[20], (ToggleRowBinding) bindings[4], (LottieAnimationView) bindings[22], (AppCompatButton) bindings[3], (TextView) bindings[9], (TextView) bindings[10], (ScrollView) bindings[5], (LinearLayout) bindings[6]);
    this.primaryButton.setTag((Object) null);
    this.secondaryButton.setTag((Object) null);
    // Makes the header's rebind requests run through this binding.
    this.setContainedBinding(this.headerSection);
    this.actionButton.setTag((Object) null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag((Object) null);
    this.setRootTag(root);
    this.clickListenerOne = new ClickListener(this, 3);
    this.clickListenerTwo = new ClickListener(this, 1);
    this.clickListenerThree = new ClickListener(this, 2);
    // Sets the full-refresh bit, so the first pass attaches the listeners.
    this.invalidateAll();
  }

  @Override
  public void setState(@Nullable StateModel state) {
    this.state = state;
    synchronized(this) {
        this.pendingFlags |= 2;
    }
    this.notifyPropertyChanged(265);
    super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        StateModel state = this.state;
        if (state != null) {
          state.onFirstClick();
        }
        break;
      }
      case 2: {
        StateModel state = this.state;
        if (state != null) {
          state.onSecondClick();
        }
        break;
      }
      case 3: {
        StateModel state = this.state;
        if (state != null) {
          state.onThirdClick();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Taking and zeroing the flags under the lock keeps bits set by a concurrent setter for the
    // next pass.
    synchronized(this) {
        dirtyFlags = this.pendingFlags;
        this.pendingFlags = 0;
    }
    // Listeners are attached only on a full refresh, because they don't depend on the state; bit 2
    // on its own runs no block.
    if ((dirtyFlags & 4) != 0) {
        this.primaryButton.setOnClickListener(this.clickListenerTwo);
        this.secondaryButton.setOnClickListener(this.clickListenerThree);
        this.actionButton.setOnClickListener(this.clickListenerOne);
    }
    // The included header then flushes its own pending work.
    ViewDataBinding.executeBindingsOn(this.headerSection);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (this.pendingFlags != 0) {
            return true;
        }
    }
    if (this.headerSection.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns the full-refresh bit and invalidates the header, so the next pass redoes
        // everything.
        this.pendingFlags = 4;
    }
    this.headerSection.invalidateAll();
    this.requestRebind();
  }

  static {
    includes = new ViewDataBinding.IncludedLayouts(23);
    // The root in slot 0 includes the header layout at slot 4. Each view id below maps to one slot
    // of the bindings array.
    includes.setIncludes(0, new String[] {"fragment_level_two_header"}, new int[] {4}, new int[] {R.layout.fragment_level_two_header});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.scroll_detail_card, 5);
    viewIdMap.put(R.id.scroller, 6);
    viewIdMap.put(R.id.scroll_detail_address, 7);
    viewIdMap.put(R.id.scroll_detail_address_card, 8);
    viewIdMap.put(R.id.scroll_detail_footer, 9);
    viewIdMap.put(R.id.scroll_detail_footer_header, 10);
    viewIdMap.put(R.id.scroll_detail_bar, 11);
    viewIdMap.put(R.id.scroll_detail_bar_anim, 12);
    viewIdMap.put(R.id.scroll_detail_functions, 13);
    viewIdMap.put(R.id.scroll_detail_history, 14);
    viewIdMap.put(R.id.scroll_detail_history_divider, 15);
    viewIdMap.put(R.id.scroll_detail_info_card, 16);
    viewIdMap.put(R.id.scroll_detail_info_checkup, 17);
    viewIdMap.put(R.id.scroll_detail_menu, 18);
    viewIdMap.put(R.id.scroll_detail_menu_card, 19);
    viewIdMap.put(R.id.scroll_detail_menu_layout, 20);
    viewIdMap.put(R.id.scroll_detail_menu_card_divider, 21);
    viewIdMap.put(R.id.scroll_detail_weather, 22);
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
