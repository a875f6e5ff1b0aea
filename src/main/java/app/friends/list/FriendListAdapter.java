/*
 * Shows friend rows where opening one row closes the others. Clicking a row's card hides every
 * other row, toggles the clicked one and then rebinds all rows. Each bound holder gets the row
 * model, the shared click listener and the adapter's tag. The list belongs to the caller, and row
 * visibility is kept on the models themselves.
 */
package app.friends.list;

import app.databinding.InviteItemBinding3;

import app.features.FriendRowModel;

import invite.list.InviteViewHolder;

import contracts.FriendClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class FriendListAdapter extends RecyclerView.Adapter<InviteViewHolder> {
    private final ArrayList<FriendRowModel> friends;
    private final FriendClickListener listener;
    private final String tag;

    public FriendListAdapter(ArrayList<FriendRowModel> mFriends, FriendClickListener mListener, String tag) {
        this.friends = mFriends;
        this.listener = mListener;
        this.tag = tag;
    }

    // Hides every other row and toggles the clicked one
    private static void onFriendClicked(FriendListAdapter adapter, FriendRowModel item, View v) {
        Iterable allFriends = adapter.friends;
        ArrayList otherFriends = new ArrayList();
        for (Object element : allFriends) {
            // Rows equal to the clicked one are skipped and keep their visibility. Example: with A
            // expanded, clicking B collapses A and expands B; clicking B again collapses it, which
            // leaves no row expanded.
            if (!Objects.equals((FriendRowModel) element, item)) {
                otherFriends.add(element);
            }
        }
        Iterator iterator = otherFriends.iterator();
        while (iterator.hasNext()) {
            FriendRowModel other = (FriendRowModel) iterator.next();
            other.setRowVisible(false);
        }
        item.setRowVisible(!item.isRowVisible());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(InviteViewHolder viewHolder, int position) {
        Object item = this.friends.get(position);

        FriendRowModel friend = (FriendRowModel) item;
        viewHolder.bindFriend(friend);
        viewHolder.setListener(this.listener);
        viewHolder.setTag(this.tag);

        View cardView = viewHolder.getCardView();
        if (cardView != null) {
            // The handler is set on every bind because holders are recycled and must act on the
            // row that is bound now.
            cardView.setOnClickListener((View v) -> {
                onFriendClicked(FriendListAdapter.this, friend, v);
            });
        }
    }

    @Override
    public InviteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        InviteItemBinding3 binding = InviteItemBinding3.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new InviteViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.friends.size();
    }
}
