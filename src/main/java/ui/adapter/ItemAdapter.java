/*
 * Backs a RecyclerView of ActivityState rows held in a replaceable ArrayList. Each bind pushes the
 * item and the shared action callback into the holder and registers the row's swipe layout with
 * the swipe helper by position. Removing a row closes every open swipe before the list shifts,
 * then refreshes.
 */
package ui.adapter;

import app.activity.ActivityState;
import app.activity2.ActivityViewHolder;
import app.callbacks3.ActivityActionCallback;
import app.databinding.ExpandableItemBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;

import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Lists activity states as swipeable rows. Swipe handling is delegated to a SwipeItemRecyclerMangerImpl bound to
 * this adapter.
 */
public final class ItemAdapter extends RecyclerView.Adapter<ActivityViewHolder>
        implements SwipeAdapterInterface, SwipeItemMangerInterface {

    @NonNull
    private final ActivityActionCallback mListener;
    @NonNull
    private final Context context;
    @NonNull
    private ArrayList<ActivityState> items;
    @NonNull
    private SwipeItemRecyclerMangerImpl swipeHelper;


    public ItemAdapter(@NonNull ActivityActionCallback listener, @NonNull Context context) {
        super();
        Intrinsics.checkNotNullParameter(listener, "mListener");
        Intrinsics.checkNotNullParameter(context, "context");
        this.mListener = listener;
        this.context = context;
        // Starts empty, so getItemCount is 0 until setItems is called.
        this.items = new ArrayList();
        this.swipeHelper = new SwipeItemRecyclerMangerImpl(this);
    }

    @NonNull
    public final ArrayList<ActivityState> getItems() {
        // Returns the live list; changing it directly notifies nothing, so the RecyclerView only
        // sees those changes after a later notify.
        return this.items;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setItems(@NonNull ArrayList<ActivityState> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // The list is kept by reference, not copied, and every row is rebound because no finer
        // change is computed.
        this.items = value;
        notifyDataSetChanged();
    }

    public void onBindViewHolder(@NonNull ActivityViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        ActivityState item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        viewHolder.bind(item);
        viewHolder.setListener(this.mListener);
        // Registers the swipe layout under this position; rows rebound after a removal register
        // again under their new positions.
        swipeHelper.bindView(viewHolder.swipeLayout, position);
    }

    public int getItemCount() {
        return this.items.size();
    }

    private final void resetHelper() {
        this.swipeHelper.closeAllItems();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void removeItem(int position) {
        // Closing every open swipe first means no row is left open after the rows below shift up
        // by one. An out-of-range position makes remove throw IndexOutOfBoundsException.
        resetHelper();
        items.remove(position);
        notifyItemRemoved(position);
        // The full refresh rebinds the remaining rows, so each one gets its new position.
        notifyDataSetChanged();
    }

    @NonNull
    public ActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching; RecyclerView adds the view itself.
        ExpandableItemBinding binding = ExpandableItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new ActivityViewHolder(binding, context);
    }

    public int getItemViewType(int position) {
        // Single view type, keyed by a resource id
        return 2131361969;
    }

}
