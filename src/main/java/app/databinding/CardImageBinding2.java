/*
 * Exposes a card, an icon and two text views of a small card layout as final fields of a binding
 * that has no bindable variables. A subclass locates the views and passes them into the
 * constructor, and ViewDataBinding runs the rebinding cycle.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardImageBinding2 extends ViewDataBinding {
    public final CardView cardView;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    protected CardImageBinding2(Object obj, View view, int i, CardView cardView, AppCompatImageView iconView, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        super(obj, view, i);
        this.cardView = cardView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
