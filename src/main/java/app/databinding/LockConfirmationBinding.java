/*
 * Typed binding for the lock-confirmation panel. The implementation's constructor hands over the
 * mapped container, text views and buttons, which are kept here in public final fields, and the
 * title, message and listener setters are left abstract. The stored values sit in protected fields
 * so that the implementation's binding pass and click handler can read them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.views.BikeLockView;

/**
 * Base binding for layout_lock_confirmation: the panel that asks to confirm a lock change, with a
 * title, a message and the confirm and cancel buttons.
 */
public abstract class LockConfirmationBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView messageView;

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final AppCompatButton cancelButton;

    /**
     * Set only through setListener. The implementation reads it on each tap rather than keeping it
     * in the button callbacks.
     */
    protected BikeLockView mListener;

    protected String mTitle;

    protected String mMessage;

    /**
     * Takes the views in mapping order, with the container first as the root.
     */
    protected LockConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container, AppCompatTextView titleView, AppCompatTextView messageView,
            AppCompatButton confirmButton, AppCompatButton cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.messageView = messageView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    public abstract void setListener(@Nullable BikeLockView listener);

    public abstract void setTitle(@Nullable String title);

    public abstract void setMessage(@Nullable String message);
}
