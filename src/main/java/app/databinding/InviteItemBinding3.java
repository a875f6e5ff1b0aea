/*
 * Declares the views of an invitation list item (an avatar, name and status texts, an invite
 * button, and their card and layout containers) and binds an InviteModel and a ContactModel
 * through two abstract setters. The static inflate helpers create a subclass instance from the
 * item layout; the short form passes the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.drarorio.sdk.data.InviteModel;

import invite.listener.ContactModel;

public abstract class InviteItemBinding3 extends ViewDataBinding {
    public final LinearLayoutCompat root;

    public final View divider;

    public final AppCompatTextView nameView;

    public final AppCompatImageView avatar;

    public final LinearLayoutCompat actions;

    public final AppCompatTextView statusView;

    public final CardView card;

    public final ConstraintLayout content;

    public final AppCompatTextView inviteButton;

    protected InviteModel invite;

    protected ContactModel contact;

    /**
     * rootView is the binding's root and goes to the superclass, while rootLayout is a layout view
     * stored in the field root. The two are passed as separate arguments.
     */
    protected InviteItemBinding3(Object bindingComponent, View rootView, int localFieldCount, LinearLayoutCompat rootLayout, View divider, AppCompatTextView nameView, AppCompatImageView avatar, LinearLayoutCompat actions, AppCompatTextView statusView, CardView card, ConstraintLayout content, AppCompatTextView inviteButton) {
        super(bindingComponent, rootView, localFieldCount);
        this.root = rootLayout;
        this.divider = divider;
        this.nameView = nameView;
        this.avatar = avatar;
        this.actions = actions;
        this.statusView = statusView;
        this.card = card;
        this.content = content;
        this.inviteButton = inviteButton;
    }

    public abstract void setInvite(InviteModel invite);

    public abstract void setContact(ContactModel contact);

    public static InviteItemBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated in favour of the three-argument form; bindingComponent is forwarded unchanged to
     * inflateInternal.
     */
    @Deprecated
    public static InviteItemBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (InviteItemBinding3)ViewDataBinding.inflateInternal(inflater, 2131558643, parent, attachToParent, bindingComponent);
    }
}
