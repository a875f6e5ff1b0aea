/*
 * Binds a screen with one included header and one action button whose clicks go to a listener. The
 * constructor maps the views, registers the header as contained, creates a ClickListener with
 * source id 1 and calls invalidateAll, which sets the full-refresh bit 0x4. executeBindings then
 * attaches that click listener to actionButton and rebinds the header. A click reads mListener at
 * that moment and calls onActionClicked if the listener is non-null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;

import app.bike.callback.LevelTwoListener;

public class LevelTwoActionsBinding extends LevelTwoActionsBaseBinding implements ClickListener.ClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    includes = new ViewDataBinding.IncludedLayouts(6);
    // One include fills slot 2 of the mapped bindings array, and the constructor casts it to
    // ToggleRowBinding.
    includes.setIncludes(0, new String[] {"fragment_level_two_header"}, new int[] {2}, new int[] {2131558529});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(2131363467, 3);
    viewsWithIds.put(2131362408, 4);
    viewsWithIds.put(2131362678, 5);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final android.view.View.OnClickListener clickListener;

  /**
   * Bit 0x2 marks a listener change and 0x4 a full refresh. It starts with every bit set until
   * invalidateAll replaces it with 0x4.
   */
  private long dirtyFlags = -1L;

  public LevelTwoActionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }

  private LevelTwoActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (ToggleRowBinding) bindings[2]
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.setContainedBinding(headerInclude);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.actionButton.setTag(null);
    this.setRootTag(root);
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    headerInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (headerInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // The click listener is attached only on a full refresh. A listener change (bit 0x2) does not
    // need it, because onClick reads mListener on each click.
    if ((dirtyFlags & 0x4L) != 0) {

        this.actionButton.setOnClickListener(this.clickListener);
    }
    ViewDataBinding.executeBindingsOn(this.headerInclude);
  }

  // Listener Stub Implementations
  // callback impls
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    LevelTwoListener listener = mListener;
    // listener != null
    boolean listenerJavaLangObjectNull = false;



    // No switch on sourceId is needed, because this binding creates only one ClickListener, so
    // every click comes from the action button.
    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {


      listener.onActionClicked();
    }
  }
  /**
   * Stores the listener and marks bit 0x2 under the lock, then notifies observers and requests a
   * rebind.
   */
  @Override
  public void setListener(@Nullable LevelTwoListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(265);
    super.requestRebind();
  }

    /**
     * Returns false for every id, so the listener can be set only through setListener.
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
