/*
 * Binds a geofence-editing map card: an edit mode, a title, a subtitle and a counter model are
 * pushed into buttons, texts, an embedded detail card and an included header. Each setter stores
 * its value, sets one bit in pendingFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the object lock and updates only the views whose bits are set. Bit 64
 * stands for a full refresh and is part of every mask tested, so invalidateAll redraws everything.
 * Clicks on the two buttons come back through onActionClick and onClick to the counter model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mapbox.mapboxsdk.maps.MapView;

import app.R;
import app.common.utils.ImageBindingAdapter;
import kotlin.Unit;
import model.CounterModel;
import kotlin.jvm.functions.Function0;
import app.geofence.ui.GeofenceEditFragment;
import app.listeners.ActionCallbacks;
import app.listeners.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FloaterCardBinding2 extends MapCardBinding implements ActionCallbacks.ActionClickHandler, ClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewIdMap;

  private final ConstraintLayout rootLayout;

  private final Function0 startClickListener;

  private final android.view.View.OnClickListener endClickListener;

  /**
   * Dirty bits are 4 edit mode, 8 subtitle, 16 title, 32 counter and 64 full refresh. The field
   * starts at -1 (all bits set), and the constructor's invalidateAll replaces that with 64.
   */
  private long pendingFlags = -1;

  public FloaterCardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills a 19-slot array, placing views by viewIdMap and included
    // layouts by includes. The private constructor then casts each slot to its view type.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewIdMap));
  }

  private FloaterCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is kept as the root layout, and the other slots go to the superclass in its parameter
    // order; the 2 is the number of observable fields to track.
    super(bindingComponent, root, 2, (View) bindings[18], (CardView) bindings[16], (AppCompatButton) bindings[7], (ActionsBinding) bindings[9], (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[15], (AppCompatEditText) bindings[4], (AppCompatImageView) bindings[13], (ToggleRowBinding) bindings[8], (ConstraintLayout) bindings[1], (MapView) bindings[10], (View) bindings[11], (FrameLayout) bindings[17], (View) bindings[14], (FrameLayout) bindings[12], (AppCompatButton) bindings[6], (View) bindings[3], (AppCompatTextView) bindings[2]);
    // Clearing each tag drops the marker the layout used to identify that view for mapBindings.
    this.actionButton.setTag((Object) null);
    // Registering the included bindings as contained routes their rebind requests through this
    // binding.
    this.setContainedBinding(this.detailCard);
    this.titleView.setTag((Object) null);
    this.searchInput.setTag((Object) null);
    this.setContainedBinding(this.headerSection);
    this.container.setTag((Object) null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag((Object) null);
    this.doneButton.setTag((Object) null);
    this.separatorView.setTag((Object) null);
    this.subtitleView.setTag((Object) null);
    this.setRootTag(root);
    // The ids 1 and 2 come back as sourceId in onActionClick and onClick. Both handlers ignore the
    // id because each serves a single button.
    this.startClickListener = new ActionCallbacks(this, 1);
    this.endClickListener = new ClickListener(this, 2);
    // Sets the full-refresh bit so the first bind fills every view.
    this.invalidateAll();
  }

  @Override
  public void setSelection(@Nullable GeofenceEditFragment.EditMode selection) {
    this.selection = selection;
    synchronized(this) {
        this.pendingFlags |= 4;
    }
    this.notifyPropertyChanged(80);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String title) {
    // setTitle fills titleText and setSubtitle fills the field named title. executeBindings reads
    // them back under those same names, so the pairing has to stay as it is.
    this.titleText = title;
    synchronized(this) {
        this.pendingFlags |= 16;
    }
    this.notifyPropertyChanged(102);
    super.requestRebind();
  }

  @Override
  public void setCounter(@Nullable CounterModel counter) {
    // No block in executeBindings tests bit 32, so a new counter changes no view. The click
    // handlers read whichever counter is current when a button is pressed.
    this.counter = counter;
    synchronized(this) {
        this.pendingFlags |= 32;
    }
    this.notifyPropertyChanged(265);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(@Nullable String subtitle) {
    this.title = subtitle;
    synchronized(this) {
        this.pendingFlags |= 8;
    }
    this.notifyPropertyChanged(267);
    super.requestRebind();
  }

  @Override
  public final Unit onActionClick(int sourceId) {
    CounterModel counter = this.counter;
    if (counter != null) {
        counter.onSaveClicked();
    }
    return null;
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    CounterModel counter = this.counter;
    if (counter != null) {
        counter.onCancelClicked();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The flags are taken and zeroed under the lock, so a setter that runs during this pass sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = this.pendingFlags;
        this.pendingFlags = 0;
    }
    // Fields are copied to locals once, so every view updated in this pass sees the same values.
    GeofenceEditFragment.EditMode selection = this.selection;
    String subtitle = this.title;
    String titleText = this.titleText;
    int selectionNewInt0 = 0;
    int subtitleIsEmpty = 0;
    String titleTextFormat = null;
    boolean subtitleIsNull = false;
    int titleColor = 0;
    // Example: setSelection(NEW) sets bit 4, and 68 & 4 is nonzero, so the action button's
    // visibility becomes 4 (INVISIBLE). Any other mode, or null, leaves it at 0 (VISIBLE).
    if ((dirtyFlags & 68) != 0) {
        //region With Selection
        boolean selectionCheckNewEditMode = selection == GeofenceEditFragment.EditMode.NEW;
        if (selectionCheckNewEditMode) {
            dirtyFlags |= 4096;
        } else {
            dirtyFlags |= 2048;
        }
        if (selectionCheckNewEditMode) {
            // new geofences hide the action button but keep its space
            selectionNewInt0 = 4;
        }
        //endregion
    }
    if ((dirtyFlags & 72) != 0) {
        //region With Subtitle
        subtitleIsNull = subtitle == null;
        // A null subtitle gives GONE (8) for the subtitle and separator, a transparent title
        // colour and an enabled done button. A non-null subtitle, even an empty one, gives
        // VISIBLE, white title text and a disabled done button.
        if (subtitleIsNull) {
            dirtyFlags |= 1280;
            subtitleIsEmpty = 8;
        } else {
            dirtyFlags |= 640;
        }
        //endregion
        //region Color For Title
        if (subtitleIsNull) {
            titleColor = ViewDataBinding.getColorFromResource(this.titleView, R.color.android_color_transparent);
        } else {
            titleColor = ViewDataBinding.getColorFromResource(this.titleView, R.color.android_color_white);
        }
        //endregion
    }
    // The title is passed as the format argument of geofence_map_text_visible. The formatted text
    // goes to the detail card's note, and the raw title goes to the search input.
    if ((dirtyFlags & 80) != 0) {
        titleTextFormat = this.getRoot().getResources().getString(R.string.geofence_map_text_visible, titleText);
    }
    // Only a full refresh wires the listeners and fills the detail card's fixed strings, because
    // none of them depend on a variable. The card is also set not visible here.
    if ((dirtyFlags & 64) != 0) {
        this.actionButton.setOnClickListener(this.endClickListener);
        this.detailCard.setVisible(false);
        this.detailCard.setTitle(this.getRoot().getResources().getString(R.string.geofencing_cancel_delete));
        this.detailCard.setSubtitle(this.getRoot().getResources().getString(R.string.text_finish_cancel));
        this.detailCard.setFooter(this.getRoot().getResources().getString(R.string.clear));
        ImageBindingAdapter.setOnClick(this.doneButton, this.startClickListener);
    }
    //region Selection Changed
    if ((dirtyFlags & 68) != 0) {
        this.actionButton.setVisibility(selectionNewInt0);
    }
    //endregion
    //region Title Changed
    if ((dirtyFlags & 80) != 0) {
        this.detailCard.setNote(titleTextFormat);
        TextViewBindingAdapter.setText(this.searchInput, titleText);
    }
    //endregion
    //region Subtitle Changed
    if ((dirtyFlags & 72) != 0) {
        this.titleView.setTextColor(titleColor);
        this.doneButton.setEnabled(subtitleIsNull);
        this.separatorView.setVisibility(subtitleIsEmpty);
        TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        this.subtitleView.setVisibility(subtitleIsEmpty);
    }
    //endregion
    ViewDataBinding.executeBindingsOn(this.headerSection);
    ViewDataBinding.executeBindingsOn(this.detailCard);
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
    if (this.detailCard.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 64 already falls in every mask executeBindings tests, so the
        // other bits would add nothing.
        this.pendingFlags = 64;
    }
    this.headerSection.invalidateAll();
    this.detailCard.invalidateAll();
    this.requestRebind();
  }

  static {
    // The container in slot 1 includes the header layout at slot 8 and the floater card layout at
    // slot 9. The id-mapped views take slots 10 to 18.
    includes = new ViewDataBinding.IncludedLayouts(19);
    includes.setIncludes(1, new String[] {"fragment_level_two_header", "layout_floater_card"}, new int[] {8, 9}, new int[] {R.layout.fragment_level_two_header, R.layout.layout_floater_card});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.fl_callout_main_handler, 10);
    viewIdMap.put(R.id.fl_callout_second_handler, 11);
    viewIdMap.put(R.id.fl_secondary_layout, 12);
    viewIdMap.put(R.id.floater_mini, 13);
    viewIdMap.put(R.id.floater_main, 14);
    viewIdMap.put(R.id.handle_check, 15);
    viewIdMap.put(R.id.fab_center_floater, 16);
    viewIdMap.put(R.id.main_container, 17);
    viewIdMap.put(R.id.view_header, 18);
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
