/*
 * Binds a header layout whose root holds two included layouts and a button. A label set through
 * setLabel becomes the footer include's title. A click on the action button is sent to the detail
 * listener's onRideStopped. Setters record dirty bits under a lock and request a rebind.
 * executeBindings later consumes those bits, pushes the label, attaches the click listener on a
 * full rebind and then runs both included bindings. The constructor ends with invalidateAll, so
 * the first frame pushes every value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bike.callback.BikeStatusListener;
import app.listeners.ClickListener;

public class HeaderBinding extends LoadingButtonBinding implements ClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // Five slots in total; root slot 0 contains two includes whose bindings are placed in slots 2
    // and 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"fragment_level_two_header", "layout_bike_registration_lottie_top_view"}, new int[] {2, 3}, new int[] {app.R.layout.fragment_level_two_header, app.R.layout.layout_bike_registration_lottie_top_view});
  }
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // action_start has no binding expression, so mapBindings finds it by id and puts it in slot 4.
    sViewsWithIds.put(app.R.id.action_start, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * A single listener object; ClickListener(this, 1) forwards each click to onClick below with id
   * 1.
   */
  private final View.OnClickListener clickListener;

  // bits of what needs rebinding; -1 marks everything dirty
  private long dirtyFlags = -1;

  public HeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private HeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 2 is passed up; slots 1 to 4 are cast to the types the superclass
    // constructor expects.
    super(bindingComponent, root, 2
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (ToggleRowBinding) bindings[2]
        , (com.airbnb.lottie.LottieAnimationView) bindings[4]
        , (InfoTextBinding) bindings[3]
        );
    // Clears the tag that the binding layout used to locate this view during mapping.
    this.actionButton.setTag(null);
    setContainedBinding(infoPanel);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(footerView);
    // Stores this binding on the root view so it can be looked up from the root later.
    setRootTag(root);
    // listeners
    this.clickListener = new app.listeners.ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (infoPanel.hasPendingBindings()) {
      return true;
    }
    if (footerView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 32 is 0x20, the full-rebind bit. Both masks in executeBindings include it, so the listener
      // and the title are both applied.
      dirtyFlags = 32;
    }
    infoPanel.invalidateAll();
    footerView.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLabel(String label) {
    this.label = label;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(186);
    super.requestRebind();
  }
  /**
   * Bit 0x8 is never tested in executeBindings: detail is only read when a click arrives, so
   * changing it updates no view.
   */
  @Override
  public void setDetail(BikeStatusListener detail) {
    this.detail = detail;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(265);
    super.requestRebind();
  }

  /**
   * Reads the current detail at click time and does nothing when it is null.
   */
  @Override
  public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
    // detail
    app.bike.callback.BikeStatusListener detail = this.detail;
    // detail != null
    boolean detailJavaLangObjectNull = false;



    detailJavaLangObjectNull = (detail) != (null);
    if (detailJavaLangObjectNull) {




      detail.onRideStopped();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock, so a setter called during binding marks new work
    // instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // label
    java.lang.String label = this.label;

    if ((dirtyFlags & 0x20L) != 0) {

      this.actionButton.setOnClickListener(clickListener);
    }
    // 0x30 is the label bit 0x10 plus the full bit 0x20; for example setLabel("x") sets 0x10, and
    // 0x10 & 0x30 != 0, so the title is updated.
    if ((dirtyFlags & 0x30L) != 0) {

      this.footerView.setTitle(label);
    }
    // The included bindings run after this one, so they apply values that were just pushed into
    // them in the same pass.
    executeBindingsOn(infoPanel);
    executeBindingsOn(footerView);
  }

    /**
     * No variable id is accepted here, so this returns false for every id.
     */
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
