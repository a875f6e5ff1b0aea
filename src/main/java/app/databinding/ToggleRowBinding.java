/*
 * Declares a toggle row with an action button, a close button and a label inside a constraint
 * layout. It holds an ActionListener model and title, subtitle, checked and enabled values, which
 * subclasses bind through the five abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.listener.ActionListener;

public abstract class ToggleRowBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView label;

    public final AppCompatImageButton closeButton;

    protected ActionListener model;

    protected String title;

    protected String subtitle;

    /**
     * checked and enabled are boxed Booleans and can be null as well as true or false.
     */
    protected Boolean checked;

    protected Boolean enabled;

    /**
     * Arguments come in the order action, close, root, label, which differs from the field
     * declaration order; each is assigned by name.
     */
    protected ToggleRowBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton actionButton, AppCompatImageButton closeButton, ConstraintLayout rootLayout, AppCompatTextView label) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.label = label;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setChecked(Boolean checked);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setModel(ActionListener model);
}
