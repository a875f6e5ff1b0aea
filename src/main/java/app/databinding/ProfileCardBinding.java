/*
 * Declares the views of a profile card (an avatar, name and role texts, an action button, a help
 * pages button, a troubleshooting section, and background and divider views) and holds the profile
 * values bound to them. Subclasses implement the seven setters for the LoadingListener model and
 * its strings and flags, and the getters return three of those fields unchanged. Two static
 * helpers inflate the card layout; the short one uses the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.listener.LoadingListener;

public abstract class ProfileCardBinding extends ViewDataBinding {
    public final AppCompatImageView avatar;

    public final AppCompatButton actionButton;

    public final View divider;

    public final ConstraintLayout helpPagesButton;

    public final View background;

    public final AppCompatTextView nameView;

    public final ConstraintLayout body;

    public final AppCompatTextView roleView;

    public final LinearLayoutCompat troubleshootingLayout;

    public final CardView card;

    protected LoadingListener profile;

    /**
     * A boxed Boolean, so it can be null as well as true or false; readers must handle null before
     * unboxing.
     */
    protected Boolean premium;

    protected Boolean verified;

    protected String name;

    protected String email;

    protected String phone;

    protected String role;

    /**
     * Ten views follow localFieldCount, and each is kept in the final field of the same name.
     */
    protected ProfileCardBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView avatar, AppCompatButton actionButton, View divider, ConstraintLayout helpPagesButton, View background, AppCompatTextView nameView, ConstraintLayout body, AppCompatTextView roleView, LinearLayoutCompat troubleshootingLayout, CardView card) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.actionButton = actionButton;
        this.divider = divider;
        this.helpPagesButton = helpPagesButton;
        this.background = background;
        this.nameView = nameView;
        this.body = body;
        this.roleView = roleView;
        this.troubleshootingLayout = troubleshootingLayout;
        this.card = card;
    }

    public abstract void setName(String name);

    public abstract void setEmail(String email);

    public abstract void setPhone(String phone);

    public abstract void setPremium(Boolean premium);

    public abstract void setVerified(Boolean verified);

    public abstract void setRole(String role);

    public abstract void setProfile(LoadingListener profile);

    public static ProfileCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The bindingComponent argument is passed to inflateInternal as given.
     */
    @Deprecated
    public static ProfileCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (ProfileCardBinding)ViewDataBinding.inflateInternal(inflater, 2131558581, parent, attachToParent, bindingComponent);
    }

    /**
     * Returns the boxed value, which is null until set; unboxing a null value throws
     * NullPointerException.
     */
    public Boolean getVerified() {
        return this.verified;
    }

    public Boolean getPremium() {
        return this.premium;
    }

    /**
     * Returns the stored role string, or null before one is set.
     */
    public String getRole() {
        return this.role;
    }
}
