/*
 * Binds a submit button and a text view to an email string, a password string and a MapModel. Each
 * setter stores its value, sets a dirty bit and requests a rebind, and executeBindings applies
 * only the changed parts. The email becomes the button's text, and whether it is null decides the
 * button's visibility. The password string is shown in the text view, and a button click calls the
 * model's onAddRequested. Bit 0x1 is email, 0x2 model, 0x4 password and 0x8 the listener setup
 * requested by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback.ClickListener;
import listeners.MapModel;

public class ButtonCardBinding2 extends CredentialsBinding implements ClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  private final View.OnClickListener mCallback1;

  public ButtonCardBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, 
        ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ButtonCardBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatButton) bindings[1], 
        (CardView) bindings[0], (AppCompatTextView) bindings[2]);
        this.submitButton.setTag(null);
        this.card.setTag(null);
        this.errorText.setTag(null);
    setRootTag(root);
    this.mCallback1 = new ClickListener(this, 1);
    // invalidateAll sets only bit 0x8, but every mask in executeBindings includes that bit, so the
    // first pass fills all views.
    invalidateAll();
  }
  
  @Override
  public void setModel(MapModel model) {
    this.model = model;
    synchronized(this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(265);
    super.requestRebind();
  }
  
  @Override
  public void setEmail(String viewModel) {
    this.email = viewModel;
    synchronized(this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(44);
    super.requestRebind();
  }
  
  @Override
  public void setPassword(String viewModel) {
    this.password = viewModel;
    synchronized(this) {
      this.mDirtyFlags |= 0x4L;
    } 
    notifyPropertyChanged(241);
    super.requestRebind();
  }
  
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Read at click time, so replacing the model needs no rebind of the listener.
    MapModel viewModel = this.model;
    if (viewModel != null)
      viewModel.onAddRequested(); 
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    String viewModel = this.email;
    String viewModelPassword = this.password;
    // An email change or a full invalidation (0x1 or 0x8) recomputes the button's text and
    // visibility.
    long emailFlags = dirtyFlags & 0x9L;
    int submitVisibility = 0;
    if (emailFlags != 0L) {
      boolean emailIsNull = viewModel == null;
      if (emailFlags != 0L) {
        dirtyFlags |= emailIsNull ? 0x20L : 0x10L;
      }
      // the button is hidden while there is no email text
      if (emailIsNull) {
        // Only null hides the button; an empty string leaves it visible with no text.
        submitVisibility = 8;
      }
    } 
    // The text view follows the password value on a password change or a full invalidation, mask
    // 0x4 | 0x8.
    long passwordFlags = 0xCL & dirtyFlags;
    if ((0x8L & dirtyFlags) != 0L)
      this.submitButton.setOnClickListener(this.mCallback1); 
    if ((dirtyFlags & 0x9L) != 0L) {
      TextViewBindingAdapter.setText(this.submitButton, viewModel);
      this.submitButton.setVisibility(submitVisibility);
    } 
    if (passwordFlags != 0L)
      TextViewBindingAdapter.setText(this.errorText, viewModelPassword); 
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
      this.mDirtyFlags = 8L;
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
