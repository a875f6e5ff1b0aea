/*
 * Binds a card with one action button to an on/off flag and a callback. setEnabled and setModel
 * store the value, mark a dirty bit and ask for a rebind, and executeBindings later applies only
 * the parts whose bits are set. The flag shows or hides the whole card, and a click on the button
 * is forwarded through a ClickListener to the model's onDone. Bit 0x1 is the flag, 0x2 the model
 * and 0x4 the listener setup that invalidateAll requests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bike.callback2.SimpleCallback;
import app.callback.ClickListener;

public class BooleanCardBinding extends FlagBinding implements ClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags = -1L;

  private final View.OnClickListener mCallback1;

  static {
    // Lets mapBindings find the third view by its id and put it at index 2 of the bindings array.
    sViewsWithIds.put(2131363467, 2);
  }

  public BooleanCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, 
        ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private BooleanCardBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatButton) bindings[1], 
        (CardView) bindings[0], (AppCompatTextView) bindings[2]);
        this.actionButton.setTag(null);
        this.card.setTag(null);
    setRootTag(root);
    // Source id 1 is the only id this binding creates, so onClick does not check it.
    this.mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  public void setModel(SimpleCallback model) {
    this.model = model;
    synchronized(this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(265);
    super.requestRebind();
  }
  
  @Override
  public void setEnabled(Boolean viewModel) {
    this.enabled = viewModel;
    synchronized(this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(159);
    super.requestRebind();
  }
  
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // The model is read at click time, so a model set after the listener was attached still gets
    // the click; that is why setModel changes no view.
    SimpleCallback viewModel = this.model;
    if (viewModel != null)
      viewModel.onDone(); 
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    Boolean viewModel = this.enabled;
    long enabledFlags = dirtyFlags & 0x5L;
    int cardVisibility = 0;
    if (enabledFlags != 0L) {
      boolean enabledValue = ViewDataBinding.safeUnbox(viewModel);
      if (enabledFlags != 0L) {
        dirtyFlags |= enabledValue ? 0x10L : 0x8L;
      }
      // A null flag unboxes to false, so the card is set to 8 (GONE) until a true value is bound.
      // For example, setEnabled(null) sets bit 0x1; 0x1 & 0x5 is nonzero, so the card is hidden.
      if (!enabledValue)
        cardVisibility = 8; 
    } 
    if ((0x4L & dirtyFlags) != 0L)
      this.actionButton.setOnClickListener(this.mCallback1); 
    if ((dirtyFlags & 0x5L) != 0L)
      this.card.setVisibility(cardVisibility); 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
