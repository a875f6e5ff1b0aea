/*
 * Declares the views of an information card (text views for headline, caption, value, title,
 * subtitle and label, a badge icon, a divider, containers, and two nested bindings for included
 * layouts) and holds the strings and flags bound to them. Subclasses implement the eight setters.
 * The getters here return the protected fields directly, so each returns null or false until its
 * field is assigned. A static helper inflates the card layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lb.auto_fit_textview.AutoResizeTextView;

import app.ui.listener.LifecycleListener;

public abstract class ItemInfoBinding3 extends ViewDataBinding {
    public final CardView container;

    public final AppCompatTextView headlineView;

    public final TextView captionView;

    public final AutoResizeTextView titleView;

    /**
     * iconHolder and the avatar field below are nested bindings of included layouts, so their
     * views are reached through them rather than through fields here.
     */
    public final ActionsBinding iconHolder;

    public final CardBinding avatar;

    public final TextView valueView;

    public final AppCompatImageView badgeIcon;

    public final View divider;

    public final CardView card;

    public final ConstraintLayout content;

    public final AutoResizeTextView subtitleView;

    public final AppCompatTextView labelView;

    public final ConstraintLayout footer;

    protected String headline;

    protected String caption;

    protected LifecycleListener badge;

    protected boolean enabled;

    protected boolean expanded;

    protected boolean selected;

    protected String detail;

    protected String value;

    protected String subtitle;

    protected String label;

    /**
     * Fourteen arguments follow localFieldCount, each stored in the field of the same name; two
     * are nested bindings and the rest are views.
     */
    protected ItemInfoBinding3(Object bindingComponent, View root, int localFieldCount, CardView container, AppCompatTextView headlineView, TextView captionView, AutoResizeTextView titleView, ActionsBinding iconHolder, CardBinding avatar, TextView valueView, AppCompatImageView badgeIcon, View divider, CardView card, ConstraintLayout content, AutoResizeTextView subtitleView, AppCompatTextView labelView, ConstraintLayout footer) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.headlineView = headlineView;
        this.captionView = captionView;
        this.titleView = titleView;
        this.iconHolder = iconHolder;
        this.avatar = avatar;
        this.valueView = valueView;
        this.badgeIcon = badgeIcon;
        this.divider = divider;
        this.card = card;
        this.content = content;
        this.subtitleView = subtitleView;
        this.labelView = labelView;
        this.footer = footer;
    }

    public abstract void setHeadline(String headline);

    public abstract void setCaption(String caption);

    public abstract void setLabel(String label);

    public abstract void setValue(String value);

    public abstract void setDetail(String detail);

    public abstract void setEnabled(boolean enabled);

    public abstract void setSubtitle(String subtitle);

    public abstract void setBadge(LifecycleListener badge);

    /**
     * Short form that passes the default binding component to the deprecated overload.
     */
    public static ItemInfoBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemInfoBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (ItemInfoBinding3)ViewDataBinding.inflateInternal(inflater, 2131558555, parent, attachToParent, bindingComponent);
    }

    /**
     * Returns the field as stored, with no formatting; null before a label is assigned.
     */
    public String getLabel() {
        return this.label;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    /**
     * Returns the primitive field, so the value is false before any assignment.
     */
    public boolean getEnabled() {
        return this.enabled;
    }

    public String getHeadline() {
        return this.headline;
    }

    public String getCaption() {
        return this.caption;
    }

    public String getValue() {
        return this.value;
    }

    public String getDetail() {
        return this.detail;
    }

    /**
     * May return null, which is the field's initial value.
     */
    public LifecycleListener getBadge() {
        return this.badge;
    }
}
