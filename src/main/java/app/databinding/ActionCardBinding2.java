/*
 * Abstract binding base for a card with a button and a text view. The static inflate methods
 * inflate one fixed layout through the data-binding runtime and cast the result to this type. The
 * class declares two label setters for subclasses to implement, with protected fields for the
 * labels.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActionCardBinding2 extends ViewDataBinding {

    /**
     * Keeps the three view references in final fields; the component, root and local field count
     * go straight to ViewDataBinding.
     */
    protected ActionCardBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton button, CardView card, AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.card = card;
        this.text = textView;
    }

    public static ActionCardBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActionCardBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast succeeds only if inflating this layout yields a subclass of this type;
        // otherwise it throws ClassCastException.
        return (ActionCardBinding2) inflateInternal(inflater, 2131558667, root, attachToRoot, component);
    }

    public abstract void setPrimaryLabel(String text);
    public abstract void setSecondaryLabel(String textSecondary);
    protected String secondaryLabel;
    protected String primaryLabel;

    public final AppCompatButton button;
    public final CardView card;
    public final AppCompatTextView text;

}
