/*
 * Declares a card with a submit button and error text, plus three bound values: email, password
 * and a MapModel. The abstract setters are where a subclass stores each value and schedules its
 * views' update. No inflate helper is declared here.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import listeners.MapModel;

public abstract class CredentialsBinding extends ViewDataBinding {
    public final CardView card;
    public final AppCompatTextView errorText;

    protected String email;

    protected MapModel model;
    protected String password;
    public final AppCompatButton submitButton;

    /**
     * The button comes before the card and the error text. obj, view and i pass straight to
     * ViewDataBinding.
     */
    protected CredentialsBinding(Object obj, View view, int i, AppCompatButton submitButton, CardView card, AppCompatTextView errorText) {
        super(obj, view, i);
        this.submitButton = submitButton;
        this.card = card;
        this.errorText = errorText;
    }

    public abstract void setEmail(String email);

    public abstract void setPassword(String password);

    public abstract void setModel(MapModel model);
}
