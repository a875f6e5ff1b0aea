/*
 * Holds the four views of a card layout (a button, an icon, a title and a subtitle) plus the two
 * bound values that concrete bindings such as StatusTextBinding read when they refresh those
 * views. Subclasses implement the two setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.detail.DetailModel;

public abstract class BaseCardBinding extends ViewDataBinding {
    public final AppCompatButton button;

    public final AppCompatImageView icon;

    public final AppCompatTextView subtitle;

    public final AppCompatTextView title;

    protected DetailModel handler;

    /**
     * Written by setVisibleFlag in StatusTextBinding, where a null value is treated as false.
     */
    protected Boolean enabledFlag;

    protected BaseCardBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton button, AppCompatImageView icon, AppCompatTextView title, AppCompatTextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    public abstract void setVisibleFlag(Boolean visibleFlag);

    public abstract void setHandler(DetailModel handler);
}
