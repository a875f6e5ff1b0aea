/*
 * Looks up three buttons under the root by id on each rebind that has a bit set, and points each
 * click handler at a method of the current listener. With no listener, all three handlers are
 * cleared. The header is a separate binding built from its own view, and nothing here refreshes
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import handlers.SignUpHandler;

/**
 * Binding of fragment_login_with: the root is the only view it maps. Dirty bits are 0x1 listener and 0x2 full
 * rebind: the e-mail log-in, e-mail sign-up and Google buttons call the listener.
 */
public class SignUpBindingImpl extends SignUpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final View mboundView0;
    private long mDirtyFlags = -1L;

    public SignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, the root. The buttons and the header are found by id instead of through the
        // binding array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The header binding wraps whatever the root's findViewById returns for login_header.
        super(bindingComponent, root, 0, new LoginHeaderBinding(root.findViewById(com.privalio.R.id.login_header)));
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setListener(@Nullable SignUpHandler listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three lambdas below capture this local, so a later setListener takes effect only on
        // the following rebind.
        SignUpHandler listener = mListener;
        // Either bit rewires all three buttons; there is no finer split.
        if ((dirtyFlags & 0x3L) != 0) {
            // The mapping as written: the log-in button calls navigateToLogin, the sign-up button
            // calls navigateToSignIn, and the Google button calls onAccountCreated.
            mboundView0.findViewById(com.privalio.R.id.login_email_button).setOnClickListener(listener == null ? null : v -> listener.navigateToLogin());
            mboundView0.findViewById(com.privalio.R.id.sign_up_email_button).setOnClickListener(listener == null ? null : v -> listener.navigateToSignIn());
            mboundView0.findViewById(com.privalio.R.id.google_button).setOnClickListener(listener == null ? null : v -> listener.onAccountCreated());
        }
    }
}
