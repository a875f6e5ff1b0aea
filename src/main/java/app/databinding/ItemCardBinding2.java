/*
 * Exposes a card, image and label, with one item model variable that concrete subclasses set
 * through the abstract setter and map onto those views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.ItemModel;

public abstract class ItemCardBinding2 extends ViewDataBinding {
    public final CardView card;
    public final AppCompatImageView image;
    public final AppCompatTextView label;
    /**
     * Null until a subclass setter assigns it.
     */
    protected ItemModel itemModel;

    protected ItemCardBinding2(Object bindingComponent, View root, int localFieldCount, CardView card, AppCompatImageView image, AppCompatTextView label) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.image = image;
        this.label = label;
    }

    public abstract void setItemModel(ItemModel itemModel);
}
