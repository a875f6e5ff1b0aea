/*
 * Declares the login screen's button and header binding together with a LoginModel slot.
 * LoginFormBinding2 implements setLoginModel and wires the button to that model. inflate passes
 * the default component to inflateWithComponent, which returns the binding the library creates for
 * the layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import viewmodels.LoginModel;

public abstract class LoginBinding2 extends ViewDataBinding {
    public final AppCompatButton loginButton;
    /**
     * Typed as a nested binding, not a plain view. LoginFormBinding2 runs its bindings whenever
     * its own pass runs.
     */
    public final ToolbarBinding loginHeader;
    protected LoginModel loginModel;

    /**
     * obj, view and i go to ViewDataBinding. The button and the header are stored as given.
     */
    protected LoginBinding2(Object obj, View view, int i, AppCompatButton loginButton, ToolbarBinding loginHeader) {
        super(obj, view, i);
        this.loginButton = loginButton;
        this.loginHeader = loginHeader;
    }

    public static LoginBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginBinding2 inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (LoginBinding2) ViewDataBinding.inflateInternal(layoutInflater, 2131558502, viewGroup, attachToParent, obj);
    }

    public abstract void setLoginModel(LoginModel loginModel);
}
