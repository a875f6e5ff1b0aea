/*
 * Binds a scrolling screen with no variables. It maps ten slots: slots 2 to 9 are found by id
 * only, and slot 1 is the one view with a binding expression. Its single dirty bit is set by
 * invalidateAll. executeBindings then formats a string resource with a fixed argument into the
 * detail view. Because nothing can mark the bit again, that text is written once after
 * construction and again only on a later invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScrollBinding extends ProfileBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The layout has no included layouts.
    sIncludes = null;
    // Eight views carry no binding expression and are mapped by id into slots 2 to 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.project, 2);
    sViewsWithIds.put(app.R.id.title_about, 3);
    sViewsWithIds.put(app.R.id.action_preview, 4);
    sViewsWithIds.put(app.R.id.iv_logo, 5);
    sViewsWithIds.put(app.R.id.title_credits, 6);
    sViewsWithIds.put(app.R.id.title_licence, 7);
    sViewsWithIds.put(app.R.id.licence, 8);
    sViewsWithIds.put(app.R.id.credits, 9);
  }

  // views
  @NonNull
  private final ScrollView mboundView0;

  // bits of what needs rebinding; -1 marks everything dirty
  private long dirtyFlags = -1;

  public ScrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order, not id, decides which field each view lands in; for example the credits view
    // (slot 9) becomes title and project (slot 2) becomes container.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatButton) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    // Only detail (slot 1) has a binding, so only its tag and the root's are cleared.
    this.detail.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only bit this binding uses.
      dirtyFlags = 1;
    }
    requestRebind();
  }



  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {

      // Passes "Example Mobility" as the format argument to the string resource with this id.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detail, this.detail.getResources().getString(2131952915, "Example Mobility"));
    }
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
