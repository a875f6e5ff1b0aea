/*
 * Holds the views of a dialog card (a negative button, a positive button and a message text),
 * together with a loading flag and a LifecycleListener model. Concrete subclasses bind these
 * through the two abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.bike.callback2.LifecycleListener;

public abstract class DialogButtonsBinding3 extends ViewDataBinding {
    public final AppCompatButton negativeButton;

    public final AppCompatButton positiveButton;

    public final CardView card;

    public final AppCompatTextView messageView;

    protected boolean loading;

    protected LifecycleListener dialogModel;

    /**
     * The views arrive already looked up by the subclass and are stored as given, in the same
     * order as the fields.
     */
    protected DialogButtonsBinding3(Object bindingComponent, View root, int localFieldCount, AppCompatButton negativeButton, AppCompatButton positiveButton, CardView card, AppCompatTextView messageView) {
        super(bindingComponent, root, localFieldCount);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.card = card;
        this.messageView = messageView;
    }

    public abstract void setLoading(boolean loading);

    public abstract void setDialogModel(LifecycleListener dialogModel);
}
