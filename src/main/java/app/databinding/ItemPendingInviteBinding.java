/*
 * Declares the typed base of the pending request row. It exposes five views as final fields, holds
 * the invite and callback for the subclass, and declares abstract setters through which callers
 * supply them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.R;
import com.privalio.drarorio.sdk.data.InviteModel;

import invite.listener.RequestedUserCallback;

/**
 * Base binding for layout_item_pending_friend_request: the requester's name, the expandable part
 * (root) with the status text and the accept/decline buttons, and the row's callback.
 */
public abstract class ItemPendingInviteBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView nameView;

    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final AppCompatTextView statusView;

    @NonNull
    public final AppCompatTextView acceptButton;

    @NonNull
    public final AppCompatTextView declineButton;

    /**
     * Set only through setInvite, and null until then.
     */
    protected InviteModel invite;

    /**
     * Read by ItemPendingInviteBindingImpl when the row or a button is tapped.
     */
    protected RequestedUserCallback callback;

    /**
     * The views arrive already mapped, in this order. Here root is a mapped child for the
     * expandable part, separate from the view that getRoot returns.
     */
    protected ItemPendingInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       AppCompatTextView nameView, LinearLayoutCompat root, AppCompatTextView statusView,
                                       AppCompatTextView acceptButton, AppCompatTextView declineButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.root = root;
        this.statusView = statusView;
        this.acceptButton = acceptButton;
        this.declineButton = declineButton;
    }

    public abstract void setInvite(@Nullable InviteModel invite);

    /**
     * Implementations may take null; ItemPendingInviteBindingImpl then ignores taps.
     */
    public abstract void setCallback(@Nullable RequestedUserCallback callback);

    @NonNull
    public static ItemPendingInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Builds the binding registered for this layout with the default component.
        return ViewDataBinding.<ItemPendingInviteBinding>inflateInternal(inflater, R.layout.layout_item_pending_friend_request, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
