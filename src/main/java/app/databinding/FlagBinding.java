/*
 * Declares a card with an action button and a label, bound to a SimpleCallback model and a Boolean
 * enabled value that subclasses set through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.bike.callback2.SimpleCallback;

public abstract class FlagBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;

    protected SimpleCallback model;
    public final AppCompatTextView label;
    public final CardView card;
    /**
     * Boxed, so it can be null until setEnabled runs, rather than starting false like a primitive
     * would.
     */
    protected Boolean enabled;

    protected FlagBinding(Object obj, View view, int i, AppCompatButton actionButton, CardView card, AppCompatTextView label) {
        super(obj, view, i);
        this.actionButton = actionButton;
        this.card = card;
        this.label = label;
    }

    public abstract void setEnabled(Boolean enabled);

    public abstract void setModel(SimpleCallback model);
}
