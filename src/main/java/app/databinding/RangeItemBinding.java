/*
 * Binds a range item that switches between a not-set card and a map overlay. When selected, the
 * card is GONE and the map is VISIBLE; otherwise the reverse. flag, visible, position and active
 * are forwarded to the map's following-user, compass, zoom-level and show-location setters. A
 * click on the card's root is sent to the callback. Setters set one dirty bit each: position 0x4,
 * flag 0x8, visible 0x10, selected 0x20, active 0x40, callback 0x80. invalidateAll sets 0x100, and
 * executeBindings combines that bit into every mask before running both includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickListener;
import app.model.ItemModel;

public class RangeItemBinding extends RangeBinding implements ClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // Three slots: root slot 0 includes layout_range_not_set as slot 1 and item_range_map as slot
    // 2.
    sIncludes.setIncludes(0, new String[] {"layout_range_not_set", "item_range_map"}, new int[] {1, 2}, new int[] {app.R.layout.layout_range_not_set, app.R.layout.item_range_map});
  }
  /**
   * No view is located only by id, so there is no id table.
   */
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * ClickListener(this, 1) routes each click on the card root to onClick below.
   */
  private final View.OnClickListener clickListener;

  // bits of what needs rebinding; -1 marks everything dirty
  private long dirtyFlags = -1;

  public RangeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private RangeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root itself, passed up as layoutRoot.
    super(bindingComponent, root, 2
        , (LinearLayout) bindings[0]
        , (ItemCardBinding2) bindings[1]
        , (MapOverlayBinding) bindings[2]
        );
    this.layoutRoot.setTag(null);
    // Both includes are registered as contained bindings, so their pending state and invalidation
    // are tied to this binding.
    setContainedBinding(rangeView);
    setContainedBinding(itemMapView);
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
    if (rangeView.hasPendingBindings()) {
      return true;
    }
    if (itemMapView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 256 is 0x100, the full-rebind bit that every mask in executeBindings includes.
      dirtyFlags = 256;
    }
    rangeView.invalidateAll();
    itemMapView.invalidateAll();
    requestRebind();
  }

  /**
   * Bit 0x20 flips visibility; for example setSelected(true) hits mask 0x120, so the card becomes
   * GONE and the map VISIBLE.
   */
  @Override
  public void setSelected(boolean selected) {
    this.mSelected = selected;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }
  @Override
  public void setFlag(boolean flag) {
    this.mFlag = flag;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }
  @Override
  public void setVisible(boolean visible) {
    this.mVisible = visible;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(181);
    super.requestRebind();
  }
  /**
   * A null position is stored as is and passed unchanged to setZoomLevel on the next pass.
   */
  @Override
  public void setPosition(Integer position) {
    this.mPosition = position;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(204);
    super.requestRebind();
  }
  @Override
  public void setActive(boolean active) {
    this.mActive = active;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(213);
    super.requestRebind();
  }
  /**
   * Bit 0x80 appears in no mask: the callback is only read when a click arrives.
   */
  @Override
  public void setCallback(ItemModel callback) {
    this.mCallback = callback;
    synchronized(this) {
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(265);
    super.requestRebind();
  }

  /**
   * Reads mCallback at click time and skips the call when it is null.
   */
  @Override
  public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
    // callback != null
    boolean callbackJavaLangObjectNull = false;
    // callback
    ItemModel callback = mCallback;



    callbackJavaLangObjectNull = (callback) != (null);
    if (callbackJavaLangObjectNull) {







      callback.refreshMilaTra();
    }
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock, so setters running concurrently mark fresh work
    // for a later pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // position
    java.lang.Integer position = mPosition;
    // flag
    boolean flag = mFlag;
    // visible
    boolean visible = mVisible;
    // selected
    boolean selected = mSelected;
    // selected ? View.VISIBLE : View.GONE
    int selectedViewVISIBLEViewGONE = 0;
    // active
    boolean active = mActive;
    // selected ? View.GONE : View.VISIBLE
    int selectedViewGONEViewVISIBLE = 0;

    if ((dirtyFlags & 0x120L) != 0) {
      if (selected) {
          dirtyFlags |= 0x400L;
          dirtyFlags |= 0x1000L;
      }
      else {
          dirtyFlags |= 0x200L;
          dirtyFlags |= 0x800L;
      }
    }

        // read selected ? View.VISIBLE : View.GONE
        selectedViewVISIBLEViewGONE = ((selected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read selected ? View.GONE : View.VISIBLE
        selectedViewGONEViewVISIBLE = ((selected) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    // The click listener is attached only on a full rebind (0x100).
    if ((dirtyFlags & 0x100L) != 0) {

      this.rangeView.getRoot().setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x120L) != 0) {

      // The two visibilities are always opposite, so exactly one include is shown.
      this.rangeView.getRoot().setVisibility(selectedViewGONEViewVISIBLE);
      this.itemMapView.getRoot().setVisibility(selectedViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x108L) != 0) {

      this.itemMapView.setFollowingUser(flag);
    }
    if ((dirtyFlags & 0x110L) != 0) {

      this.itemMapView.setCompassEnabled(visible);
    }
    // 0x104 is the position bit 0x4 plus the full bit 0x100.
    if ((dirtyFlags & 0x104L) != 0) {

      this.itemMapView.setZoomLevel(position);
    }
    if ((dirtyFlags & 0x140L) != 0) {

      this.itemMapView.setShowLocation(active);
    }
    // The included bindings run last, after their setters have been called in this pass.
    executeBindingsOn(rangeView);
    executeBindingsOn(itemMapView);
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
