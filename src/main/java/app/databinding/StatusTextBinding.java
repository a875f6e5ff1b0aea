/*
 * Binds a status card to a DetailModel and a Boolean flag. The flag chooses between two sets of
 * title text, title color and subtitle text, and shows or hides the icon. Clicks on the card and
 * on the button go through two ClickListener instances to the model's primary and secondary
 * actions. Setters store a value, set a dirty bit and request a rebind; executeBindings clears the
 * bits under the lock and updates only the affected views. Bit 0x1 is the flag, 0x2 the handler
 * and 0x4 the listener setup requested by invalidateAll.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback.ClickListener;
import app.detail.DetailModel;

public class StatusTextBinding extends BaseCardBinding implements ClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds = null;
  
  /**
   * Kept here because the base class has no card field; it is taken from bindings[0].
   */
  private final CardView card;
  
  private long mDirtyFlags = -1L;
  
  private final View.OnClickListener clickListener1;
  
  private final View.OnClickListener clickListener2;
  
  public StatusTextBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  
  private StatusTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // mapBindings returns five views; indices 4, 2, 1 and 3 become the button, icon, title and
    // subtitle, in the base constructor's parameter order.
    super(bindingComponent, root, 0, (AppCompatButton)bindings[4], (AppCompatImageView)bindings[2], (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[3]);
    this.button.setTag(null);
    this.icon.setTag(null);
    this.title.setTag(null);
    this.subtitle.setTag(null);
    this.card = (CardView)bindings[0];
    this.card.setTag(null);
    setRootTag(root);
    this.clickListener1 = new ClickListener(this, 2);
    this.clickListener2 = new ClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  public void setHandler(DetailModel handler) {
    this.handler = handler;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(265);
    super.requestRebind();
  }
  
  @Override
  public void setVisibleFlag(Boolean visibleFlag) {
    // The value is stored in the base field enabledFlag, which executeBindings reads.
    this.enabledFlag = visibleFlag;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(149);
    super.requestRebind();
  }
  
  // source id 1 comes from the card, source id 2 from the button
  @Override
  public final void onClick(int sourceId, View view) {
    DetailModel detailModel;
    if (sourceId != 1) {
      if (sourceId == 2) {
        detailModel = this.handler;
        if (detailModel != null)
          detailModel.onSecondaryAction(); 
      } 
    } else {
      detailModel = this.handler;
      if (detailModel != null)
        detailModel.onPrimaryAction(); 
    } 
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    Boolean flag = this.enabledFlag;
    long flagChanged = dirtyFlags & 0x5L;
    int iconVisibility = 0;
    String titleText;
    int titleColor;
    String subtitleText;
    if (flagChanged != 0L) {
      // A null flag unboxes to false, so setVisibleFlag(null) takes the hidden branch: the icon is
      // set to 8 (GONE) and the second string and color resources are used.
      boolean visible = ViewDataBinding.safeUnbox(flag);
      if (flagChanged != 0L) {
        dirtyFlags |= visible ? 0x550L : 0x2A8L;
      } 
      if (!visible) {
        iconVisibility = 8;
      } 
      titleText = this.title.getResources().getString(visible ? 2131951774 : 2131952236);
      titleColor = ViewDataBinding.getColorFromResource(this.title, visible ? 2131099961 : 2131099812);
      Resources resources;
      int subtitleRes;
      if (visible) {
        resources = this.subtitle.getResources();
        subtitleRes = 2131951809;
      } else {
        resources = this.subtitle.getResources();
        subtitleRes = 2131952862;
      } 
      subtitleText = resources.getString(subtitleRes);
    } else {
      // These nulls are never applied, because the view updates below run under the same 0x5 mask
      // that guards this branch.
      titleText = null;
      subtitleText = null;
      titleColor = 0;
    } 
    // Only the 0x4 bit from invalidateAll attaches the listeners, so setHandler alone never
    // re-attaches them; onClick reads the handler at click time instead.
    if ((0x4L & dirtyFlags) != 0L) {
      this.button.setOnClickListener(this.clickListener1);
      this.card.setOnClickListener(this.clickListener2);
    } 
    if ((dirtyFlags & 0x5L) != 0L) {
      this.icon.setVisibility(iconVisibility);
      this.title.setTextColor(titleColor);
      TextViewBindingAdapter.setText(this.title, titleText);
      TextViewBindingAdapter.setText(this.subtitle, subtitleText);
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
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
