/*
 * Abstract binding base for a card with name, value and note text views, plus three string
 * variables whose setters a subclass implements. It has no inflate helpers.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.customviews.TextViewNoClipping;

public abstract class CardTextBinding extends ViewDataBinding {
    public final AppCompatTextView nameText;
    public final CardView card;
    public final AppCompatTextView valueText;
    public final TextViewNoClipping noteText;
    /**
     * Protected string variables that stay null until a subclass setter assigns them.
     */
    protected String title;
    protected String subtitle;
    protected String caption;

    /**
     * Keeps the views exactly as passed; the subclass decides which mapped view fills each
     * parameter.
     */
    protected CardTextBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView nameText, CardView card, AppCompatTextView valueText, TextViewNoClipping noteText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.card = card;
        this.valueText = valueText;
        this.noteText = noteText;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setCaption(String caption);
}
