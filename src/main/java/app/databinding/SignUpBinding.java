/*
 * Declares the sign-up screen binding type. It holds the header binding and the listener that the
 * concrete class wires to the buttons, with an abstract setter for that listener and an inflate
 * factory.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.R;

import handlers.SignUpHandler;

/**
 * Base binding for fragment_login_with: the header, and the listener its sign-in buttons call.
 */
public abstract class SignUpBinding extends ViewDataBinding {
    /**
     * Built by the concrete constructor from the login_header view, not taken from the binding
     * array.
     */
    @NonNull
    public final LoginHeaderBinding header;

    @Nullable
    protected SignUpHandler mListener;

    protected SignUpBinding(Object _bindingComponent, View _root, int _localFieldCount, LoginHeaderBinding header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
    }

    /**
     * Implementations rewire every button handler on the next rebind.
     */
    public abstract void setListener(@Nullable SignUpHandler listener);

    @NonNull
    public static SignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_login_with with the default binding component.
        return ViewDataBinding.<SignUpBinding>inflateInternal(inflater, R.layout.fragment_login_with, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
