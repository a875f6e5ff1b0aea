/*
 * Abstract data-binding base for a layout with a header include, two buttons and a footer include.
 * A generated subclass passes the views it has already found into the constructor and implements
 * the setters for the enabled flag and the action handler. Callers get an instance from inflate,
 * which asks ViewDataBinding.inflateInternal to build the layout and then casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import actions.ActionHandler;

public abstract class ActionButtonsBinding2 extends ViewDataBinding {
    public final ProgressBarsBinding headerInclude;
    public final MaterialButton actionButton;
    public final AppCompatButton secondaryButton;
    public final TitleSubtitleBinding footerInclude;
    /**
     * Bound variables are protected so the implementing subclass can store and read them.
     */
    protected boolean enabled;
    protected ActionHandler item;

    protected ActionButtonsBinding2(Object bindingComponent, View root, int localFieldCount, ProgressBarsBinding headerInclude, MaterialButton actionButton, AppCompatButton secondaryButton, TitleSubtitleBinding footerInclude) {
        super(bindingComponent, root, localFieldCount);
        this.headerInclude = headerInclude;
        this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
        this.footerInclude = footerInclude;
    }

    public abstract void setEnabled(boolean enabled);

    public abstract void setItem(ActionHandler item);

    @Deprecated
    public static ActionButtonsBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the layout id resolves to this binding class; otherwise it throws
        // ClassCastException.
        return (ActionButtonsBinding2) ViewDataBinding.inflateInternal(inflater, 2131558567, root, attachToRoot, component);
    }

    public static ActionButtonsBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent, so most callers need only three arguments.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
