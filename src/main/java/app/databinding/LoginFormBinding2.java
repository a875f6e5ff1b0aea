/*
 * Binds the login screen: the button forwards clicks to the current LoginModel's onLoginClick, and
 * the included header gets its title and subtitle from string resources. The header is a nested
 * binding, so invalidateAll, hasPendingBindings and executeBindings each pass through to it,
 * keeping both in step. The model setter only marks a bit. The click listener is created once and
 * reads the model at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import handlers.ClickListener;
import viewmodels.LoginModel;

public class LoginFormBinding2 extends LoginBinding2 implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener clickListener;
    /**
     * Bit 2 marks a new model and bit 4 a full rebind.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;

    static {
        // There are three slots: the root, the button and the header. The header layout is
        // included into the root view at slot 2.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_login_header"}, new int[]{2}, new int[]{2131558665});
    }

    public LoginFormBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private LoginFormBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the count of observed local fields given to ViewDataBinding. Slot 2 arrives as
        // the header's own binding object.
        super(bindingComponent, view, 1, (AppCompatButton) bindings[1], (ToolbarBinding) bindings[2]);
        this.loginButton.setTag(null);
        // Makes the header route its rebind requests through this binding, so the two stay in one
        // binding pass.
        setContainedBinding(this.loginHeader);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setLoginModel(LoginModel loginModel) {
        this.loginModel = loginModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        LoginModel loginModel = this.loginModel;
        if (loginModel != null) {
            loginModel.onLoginClick();
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs only on a full rebind. The listener and the header strings do not change
        // afterwards, so setLoginModel (j = 2) skips this block.
        if ((j & 4) != 0) {
            this.loginButton.setOnClickListener(this.clickListener);
            // The strings come from the root view's resources, so they follow the current
            // configuration.
            this.loginHeader.setTitle(getRoot().getResources().getString(2131952261));
            this.loginHeader.setSubtitle(getRoot().getResources().getString(2131952262));
        }
        // Runs every pass, so changes made through the header's own setters are applied even when
        // this binding had no bits set.
        ViewDataBinding.executeBindingsOn(this.loginHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, because the header guards its own flags.
        if (this.loginHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // Cascades the full rebind so the header's views are rewritten too.
        this.loginHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (265 == variableId) {
            setLoginModel((LoginModel) variable);
        }
        else {
            // An unknown id returns false. A value of the wrong type for id 265 throws
            // ClassCastException.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
