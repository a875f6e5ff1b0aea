/*
 * Abstract binding that keeps final references to a card's title and subtitle texts, icon,
 * CardView and action button. A subclass constructor sets them once from the views it maps. It
 * declares no bindable variables and leaves executeBindings to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardActionBinding2 extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatButton actionButton;

    protected CardActionBinding2(Object component, View root, int fieldId, AppCompatTextView titleText,
                                 AppCompatTextView subtitleText, AppCompatImageView iconImage,
                                 CardView cardView, AppCompatButton actionButton) {
        // fieldId is forwarded to ViewDataBinding as its local field count.
        super(component, root, fieldId);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.cardView = cardView;
        this.actionButton = actionButton;
    }
}
