/*
 * Shows pending invites in a RecyclerView, inflating one item layout per row and binding the
 * invite at each position together with the shared listener. The adapter keeps the caller's list
 * itself, so it shows that list's current size and contents once it is notified of changes.
 */
package app.friends.list;

import app.databinding.ItemPendingInviteBinding;

import contracts.PendingInviteListener;

import invite.list.RequestedUserViewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.drarorio.sdk.data.InviteModel;

import java.util.ArrayList;

public final class PendingInviteAdapter extends RecyclerView.Adapter<RequestedUserViewHolder> {
    private final ArrayList<InviteModel> invites;
    private final PendingInviteListener listener;


    public PendingInviteAdapter(ArrayList<InviteModel> mPendingFriends, PendingInviteListener mListener) {
        this.invites = mPendingFriends;
        this.listener = mListener;
    }

    @Override
    public void onBindViewHolder(RequestedUserViewHolder viewHolder, int position) {
        InviteModel item = this.invites.get(position);
        viewHolder.bindRequestedUser(item);
        // The listener is set on every bind, since a recycled holder may have come from any row.
        viewHolder.setListener(this.listener);
    }

    @Override
    public RequestedUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPendingInviteBinding binding = ItemPendingInviteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RequestedUserViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.invites.size();
    }
}
