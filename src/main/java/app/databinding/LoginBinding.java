/*
 * Binds a login screen to a click handler and to state fields held by the superclass. The screen
 * has two included child bindings, a submit button, an email field and a content frame. Setters
 * mark dirty bits and request a rebind. executeBindings snapshots and clears the bits, writes the
 * affected views, and then runs both children. setVariable accepts no id, so state reaches this
 * binding only through the typed setters.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.click.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import resources2.ResourceHelper;

/**
 * Binds the login form onto the views declared by FormLayoutBinding. Click ids 1 and 2 come from
 * the two ClickListener instances; handleClick passes id 2 on to the handler.
 */
public class LoginBinding extends FormLayoutBinding implements ClickListener.HandlerHolder {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are twelve slots. The root at index 0 includes one layout bound into slot 5, which
        // is passed on as avatar, and index 1 includes another bound into slot 6, which is passed
        // on as header.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"layout_login_header" }, new int[] {5 }, new int[] {R.layout.layout_login_header });
        sIncludes.setIncludes(1, new String[] {"layout_error" }, new int[] {6 }, new int[] {R.layout.layout_error });
        // The views in slots 7 to 11 are found by view id and carry no bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362280, 7);
        sViewsWithIds.put(2131362844, 8);
        sViewsWithIds.put(2131362275, 9);
        sViewsWithIds.put(2131362278, 10);
        sViewsWithIds.put(2131362276, 11);
    }

    // views
    private final android.view.View.OnClickListener mClickCallback2;
    private final android.view.View.OnClickListener mClickCallback1;
    private long mDirtyFlags = -1L;

    public LoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (app.databinding.HeaderView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (app.databinding.ToolbarBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            );
        setContainedBinding(this.header);
        this.submitButton.setTag(null);
        setContainedBinding(this.avatar);
        this.emailInput.setTag(null);
        this.titleView.setTag(null);
        this.contentFrame.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback2 = new app.click.ClickListener(this, 2);
        mClickCallback1 = new app.click.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending, since executeBindings runs both children
        // at its end.
        if (avatar.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit, and every view-writing mask below includes it; both
                // children are reset as well.
                mDirtyFlags = 0x40L;
        }
        avatar.invalidateAll();
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // Only the submit button (id 2) reaches the handler; id 1 is ignored.
        handlers.NetworkCheckHandler handler = this.handler;
        // The handler was read into a local first, so a concurrent setHandler call cannot make it
        // null between this check and the call.
        if (sourceId == 2 && handler != null) {
            handler.checkNetworkAndSubmit();
        }
    }

    @Override
    public void setErrorVisible(boolean errorVisible) {
        // The value is kept in the enabled field, and bit 0x10 then sets the visibility of
        // header's root view.
        this.enabled = errorVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setHandler(handlers.NetworkCheckHandler handler) {
        // Read at click time, so no view write depends on it.
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together under the lock means a setter running during
            // this pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // message
        java.lang.String message = this.message;
        // loading
        boolean loading = this.loading;
        // enabled
        boolean enabled = this.enabled;
        // loading ? spinner drawable : login drawable
        Drawable loadingDrawable = null;
        // enabled ? View.INVISIBLE : View.GONE
        int enabledViewINVISIBLEViewGONE = 0;

        // Bit 0x8 or a full rebind picks the drawable shown at the right of emailInput: loading
        // true selects the first resource id and false the second.
        if ((dirtyFlags & 0x48L) != 0) {
                dirtyFlags |= (loading) ?
                        0x100L
                        : 0x80L
                        ;
            loadingDrawable = ResourceHelper.getDrawable(this.emailInput.getContext(), (loading) ? 2131231338 : 2131231337);
        }
        if ((dirtyFlags & 0x50L) != 0) {
                dirtyFlags |= (enabled) ?
                        0x400L
                        : 0x200L
                        ;
            // For example, true leaves header's root INVISIBLE, so it still takes up its space,
            // while false makes it GONE and collapses it.
            enabledViewINVISIBLEViewGONE = ((enabled) ? (android.view.View.INVISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.header.getRoot().setVisibility(enabledViewINVISIBLEViewGONE);
        }
        // Runs on a full rebind only. It attaches both click callbacks and gives avatar a title
        // and subtitle from string resources.
        if ((dirtyFlags & 0x40) != 0) {
            this.submitButton.setOnClickListener(mClickCallback2);
            this.avatar.setTitle(this.getRoot().getResources().getString(2131953397));
            this.avatar.setSubtitle(this.getRoot().getResources().getString(2131953396));
            this.titleView.setOnClickListener(mClickCallback1);
        }
        // 0x44 covers the full-rebind bit plus 0x04, the bit that guards message.
        // A message that nothing set keeps the layout's label.
        if ((dirtyFlags & 0x44) != 0 && message != null) {
            TextViewBindingAdapter.setText(this.submitButton, message);
        }
        if ((dirtyFlags & 0x48) != 0) {
            TextViewBindingAdapter.setDrawableRight(this.emailInput, loadingDrawable);
        }
        // The children run last, so the title and subtitle just set on avatar are applied in this
        // same pass.
        executeBindingsOn(this.avatar);
        executeBindingsOn(this.header);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for every id, including when the variable is null, so none of this
        // binding's state can be reached through setVariable.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
