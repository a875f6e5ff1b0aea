/*
 * Abstract binding that keeps final references to a card's CardView and its title and value text
 * views, assigned once by a subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardTitleBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatTextView valueText;

    protected CardTitleBinding(Object component, View root, int fieldId, AppCompatTextView titleText,
                               CardView cardView, AppCompatTextView valueText) {
        // fieldId is forwarded to ViewDataBinding as its local field count.
        super(component, root, fieldId);
        this.titleText = titleText;
        this.cardView = cardView;
        this.valueText = valueText;
    }
}
