/*
 * Shows one pending invite with accept, decline and toggle actions. The constructor makes this
 * holder the binding's callback. bindRequestedUser stores the invite and fills the views. The
 * accept and decline handlers hide the row's root and then pass the stored invite to the listener.
 * The toggle handler animates that same root open or closed, so all three handlers share its
 * visibility.
 */
package invite.list;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import animation.ViewAnimations;

import app.common.utils.UiUtils;

import app.databinding.ItemPendingInviteBinding;

import com.privalio.drarorio.sdk.data.InviteModel;

import contracts.PendingInviteListener;
import invite.listener.RequestedUserCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class RequestedUserViewHolder extends RecyclerView.ViewHolder implements RequestedUserCallback {
    private ItemPendingInviteBinding binding;
    private InviteModel invite;
    /**
     * Set through setListener. Until then, accept and decline still hide the row but notify no
     * one.
     */
    private PendingInviteListener listener;

    public final void bindRequestedUser(InviteModel inviteModel) {
        Intrinsics.checkNotNullParameter(inviteModel, "requestedUser");
        this.invite = inviteModel;
        if (inviteModel != null) {
            ItemPendingInviteBinding itemPendingInviteBinding = this.binding;
            if (itemPendingInviteBinding != null) {
                itemPendingInviteBinding.setInvite(inviteModel);
                // A recycled holder may still hide the part an answered request hid.
                itemPendingInviteBinding.root.setVisibility(View.VISIBLE);
                AppCompatTextView appCompatTextView = itemPendingInviteBinding.statusView;
                Date statusChangeDate = inviteModel.getStatusChangeDate();
                // The date is rendered through a string resource by UiUtils.formatDate. Invites
                // without a date skip this step.
                if (statusChangeDate != null) {
                    UiUtils uiUtils = UiUtils.INSTANCE;
                    Context context = appCompatTextView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    // string resource holding the status change date text
                    appCompatTextView.setText(uiUtils.formatDate(context, 2131952179, statusChangeDate));
                }
            }
        }
    }

    @Override
    public void onAcceptClicked() {
        // Nothing happens before an invite has been bound.
        InviteModel inviteModel = this.invite;
        if (inviteModel != null) {
            ItemPendingInviteBinding itemPendingInviteBinding2 = this.binding;
            if (itemPendingInviteBinding2 != null) {
                View root = itemPendingInviteBinding2.root;
                if (root != null) {
                    // 8 is View.GONE, so the row is hidden before acceptRequest is called.
                    root.setVisibility(8);
                }
            }
            PendingInviteListener pendingInviteListener = this.listener;
            if (pendingInviteListener != null) {
                pendingInviteListener.acceptRequest(inviteModel);
            }
        }
    }

    @Override
    public void onDeclineClicked() {
        InviteModel inviteModel = this.invite;
        if (inviteModel != null) {
            ItemPendingInviteBinding itemPendingInviteBinding2 = this.binding;
            if (itemPendingInviteBinding2 != null) {
                View root = itemPendingInviteBinding2.root;
                if (root != null) {
                    root.setVisibility(8);
                }
            }
            PendingInviteListener pendingInviteListener = this.listener;
            if (pendingInviteListener != null) {
                // A decline is reported through cancelRequest.
                pendingInviteListener.cancelRequest(inviteModel);
            }
        }
    }

    @Override
    public void onToggleClicked() {
        ItemPendingInviteBinding itemPendingInviteBinding = this.binding;
        if (itemPendingInviteBinding != null) {
            View root = itemPendingInviteBinding.root;
            if (root != null) {
                // 0 is View.VISIBLE. A visible root collapses, and any other state expands, which
                // also brings back a row that accept or decline had hidden.
                if (root.getVisibility() == 0) {
                    new ViewAnimations().collapseView(root);
                } else {
                    new ViewAnimations().expandView(root);
                }
            }
        }
    }

    public final void setListener(PendingInviteListener pendingInviteListener) {
        Intrinsics.checkNotNullParameter(pendingInviteListener, "listener");
        this.listener = pendingInviteListener;
    }

    public RequestedUserViewHolder(ItemPendingInviteBinding itemPendingInviteBinding) {
        super(itemPendingInviteBinding.getRoot());
        Intrinsics.checkNotNullParameter(itemPendingInviteBinding, "binding");
        this.binding = itemPendingInviteBinding;
        itemPendingInviteBinding.setCallback(this);
    }
}
