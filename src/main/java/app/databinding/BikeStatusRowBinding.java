/*
 * Base for a data-binding class over a card holding two text views. It declares three variables, a
 * Boolean flag, a text and a BikeModel, whose abstract setters a concrete subclass implements. It
 * has no inflate helpers.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.bike.BikeModel;

public abstract class BikeStatusRowBinding extends ViewDataBinding {

    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;
    public final CardView card;
    /**
     * flag is a boxed Boolean, so it can be null as well as true or false.
     */
    protected Boolean flag;
    protected String text;
    protected BikeModel bikeModel;

    protected BikeStatusRowBinding(final Object o, final View view, final int n, final AppCompatTextView firstText, final AppCompatTextView secondText, final CardView card) {
        super(o, view, n);
        this.firstText = firstText;
        this.secondText = secondText;
        this.card = card;
    }

    public abstract void setFlag(final Boolean p0);

    public abstract void setText(final String p0);

    public abstract void setBikeModel(final BikeModel p0);
}
