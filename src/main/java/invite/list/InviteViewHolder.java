/*
 * Shows one invite row and reacts to taps on it. bindFriend stores the row's invite and fills the
 * binding, including the status-change time, then calls applySelectionState. That method either
 * animates the row's root open or closed or, under one specific tag, hides the root and reports
 * the invite at once. setTag and setListener should run before bindFriend, because
 * applySelectionState reads both during the bind. onContactClicked is wired through the binding in
 * the constructor; it hides the root and reports the same invite.
 */
package invite.list;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import animation.ViewAnimations;

import app.common.utils.UiUtils;

import app.databinding.InviteItemBinding3;

import app.features.FriendRowModel;

import com.privalio.drarorio.sdk.data.InviteModel;

import invite.listener.ContactModel;
import contracts.FriendClickListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class InviteViewHolder extends RecyclerView.ViewHolder implements ContactModel {
    private InviteItemBinding3 binding;
    private CardView cardView;
    private InviteModel invite;
    private FriendClickListener listener;
    /**
     * Null until setTag is called. With no tag, applySelectionState does nothing.
     */
    private String tag;

    private final void applySelectionState(FriendRowModel rowModel) {
        boolean isRowVisible = rowModel.isRowVisible();
        String tag = this.tag;
        if (tag != null) {
            // Every tag other than this literal takes the animated branch. The literal is matched
            // exactly and case-sensitively.
            if (!Intrinsics.areEqual(tag, "com.privalio.SelectContactFragment")) {
                InviteItemBinding3 inviteItemBinding32 = this.binding;
                if (inviteItemBinding32 != null) {
                    LinearLayoutCompat root = inviteItemBinding32.root;
                    if (root != null) {
                        // The root expands when the row model reports it visible and collapses
                        // otherwise, so its open state follows rowModel on every bind.
                        if (isRowVisible) {
                            new ViewAnimations().expandView(root);
                        } else {
                            new ViewAnimations().collapseView(root);
                        }
                    }
                }
            } else {
                InviteModel inviteModel = this.invite;
                if (inviteModel != null) {
                    InviteItemBinding3 inviteItemBinding33 = this.binding;
                    if (inviteItemBinding33 != null) {
                        LinearLayoutCompat root = inviteItemBinding33.root;
                        if (root != null) {
                            // 8 is View.GONE. Under this tag, the row leaves the layout and the
                            // listener is told about the invite during the bind itself, without
                            // any tap.
                            root.setVisibility(8);
                        }
                    }
                    FriendClickListener friendClickListener = this.listener;
                    if (friendClickListener != null) {
                        friendClickListener.showFriendName(inviteModel);
                    }
                }
            }
        }
    }

    public final void bindFriend(FriendRowModel rowModel) {
        Intrinsics.checkNotNullParameter(rowModel, "friend");
        InviteModel friend = rowModel.getFriend();
        this.invite = friend;
        // With a null friend, the views keep their earlier content, and taps are ignored because
        // invite is now null.
        if (friend != null) {
            InviteItemBinding3 binding3 = this.binding;
            if (binding3 != null) {
                binding3.setInvite(friend);
                Date statusChangeDate = friend.getStatusChangeDate();
                if (statusChangeDate != null) {
                    AppCompatTextView nameView = binding3.nameView;
                    Context context = nameView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    // Called only when a status-change date exists, with nameView passed as the
                    // target view.
                    UiUtils.INSTANCE.showTimeSinceStatusChange(context, statusChangeDate, nameView);
                }
                applySelectionState(rowModel);
            }
        }
    }

    public final CardView getCardView() {
        return this.cardView;
    }

    @Override
    public void onContactClicked() {
        InviteModel inviteModel = this.invite;
        if (inviteModel != null) {
            InviteItemBinding3 inviteItemBinding3 = this.binding;
            if (inviteItemBinding3 != null) {
                LinearLayoutCompat linearLayoutCompat = inviteItemBinding3.root;
                if (linearLayoutCompat != null) {
                    // 8 is View.GONE, so the row is hidden before the listener is told about the
                    // invite.
                    linearLayoutCompat.setVisibility(8);
                }
            }
            FriendClickListener friendClickListener = this.listener;
            if (friendClickListener != null) {
                friendClickListener.showFriendName(inviteModel);
            }
        }
    }

    public final void setListener(FriendClickListener friendClickListener) {
        Intrinsics.checkNotNullParameter(friendClickListener, "listener");
        this.listener = friendClickListener;
    }

    public final void setTag(String str) {
        Intrinsics.checkNotNullParameter(str, "tag");
        this.tag = str;
    }

    public InviteViewHolder(InviteItemBinding3 inviteItemBinding3) {
        super(inviteItemBinding3.getRoot());
        Intrinsics.checkNotNullParameter(inviteItemBinding3, "binding");
        this.binding = inviteItemBinding3;
        inviteItemBinding3.setContact(this);
        InviteItemBinding3 inviteItemBinding32 = this.binding;
        // The card reference is taken once, from the binding given here, and served by
        // getCardView.
        this.cardView = inviteItemBinding32 != null ? inviteItemBinding32.card : null;
    }
}
