/*
 * Holds the six views of a thumbnail card and three plain fields, data, selected and active, that
 * an implementation subclass sets and applies. Unlike the screen bindings here, it has no inflate
 * method and no dirty-bit logic of its own, so creating the binding and applying the values are
 * left to that subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.customviews.ForegroundImageView;

/**
 * Base binding for an image card with a badge that marks the selected one. The subclass
 * implements the setters.
 */
public abstract class FooterBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;

    @NonNull
    public final ForegroundImageView thumbnail;

    @NonNull
    public final AppCompatImageView badge;

    @NonNull
    public final View overlay;

    @NonNull
    public final View border;

    @NonNull
    public final AppCompatImageView arrow;

    protected String data;

    protected boolean selected;

    protected boolean active;

    /**
     * The views arrive already mapped; the constructor only stores them.
     */
    protected FooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView card, ForegroundImageView thumbnail, AppCompatImageView badge, View overlay,
            View border, AppCompatImageView arrow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.thumbnail = thumbnail;
        this.badge = badge;
        this.overlay = overlay;
        this.border = border;
        this.arrow = arrow;
    }

    public abstract void setData(@Nullable String data);

    public abstract void setSelected(boolean selected);

    public abstract void setActive(boolean active);
}
