/*
 * Exposes a card, an icon, a title and an arrow image of a card layout, with one bindable string.
 * setLabel is abstract, and the protected label field is available to the subclass that implements
 * it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageCardBinding extends ViewDataBinding {
    protected String label;
    public final CardView cardView;

    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;

    public final AppCompatImageView arrowView;

    public abstract void setLabel(String str);

    protected ImageCardBinding(Object obj, View view, int i, CardView cardView, AppCompatImageView iconView, AppCompatTextView titleView, AppCompatImageView arrowView) {
        super(obj, view, i);
        this.cardView = cardView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.arrowView = arrowView;
    }
}
