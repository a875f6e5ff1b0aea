/*
 * Declares the card, image and label view handles and the title, subtitle, image-visibility and
 * click-handler variables for a card item. It also inflates the concrete binding through the data
 * binding library, whose subclass setters fill those variables and refresh the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import items.ItemActions;

public abstract class CardItemBinding extends ViewDataBinding {
    public final CardView card;
    public final AppCompatImageView image;
    public final AppCompatTextView label;
    protected String subtitle;
    protected String title;
    /**
     * Boxed Boolean, so it can be null; CardItemBindingImpl unboxes null to false.
     */
    protected Boolean imageVisible;
    protected ItemActions clickHandler;

    protected CardItemBinding(Object bindingComponent, View root, int localFieldCount, CardView card, AppCompatImageView image, AppCompatTextView label) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.image = image;
        this.label = label;
    }

    /**
     * Uses the library's default binding component, so callers need not supply one.
     */
    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardItemBinding inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The cast assumes the given layout resource produces a CardItemBinding; any other layout
        // throws ClassCastException here.
        return (CardItemBinding)ViewDataBinding.inflateInternal(inflater, 2131558480, parent, attachToParent, bindingComponent);
    }

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);

    public abstract void setImageVisible(Boolean imageVisible);

    public abstract void setClickHandler(ItemActions clickHandler);
}
