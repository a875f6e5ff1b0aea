/*
 * Feeds a RecyclerView from a list of ListRow entries, each shown as either a ride card or a month
 * title. getItemViewType tags each position, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder fills that holder from the same row. Holders stop their animations when
 * detached from the window.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.RideViewHolder;
import app.adapters.TitleViewHolder;
import app.databinding.RideDetailBinding;
import app.databinding.TextPairBinding;
import app.ride.callbacks.PageChangeCallback;
import app.rides.ListRow;

import java.util.List;

/**
 * Rows of the ride list: month headers and rides. The list is the caller's, so changes to it only
 * need a notify.
 */
public final class RideListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_RIDE = 1;

    private final List<ListRow> rows;
    private final PageChangeCallback listener;

    public RideListAdapter(List<ListRow> rows, PageChangeCallback listener) {
        this.rows = rows;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Any row whose isRideRow is false is treated as a header, so a new kind of row would fall
        // into the title layout.
        return rows.get(position).isRideRow() ? TYPE_RIDE : TYPE_HEADER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_RIDE) {
            return new RideViewHolder(RideDetailBinding.inflate(inflater, parent, false));
        }
        return new TitleViewHolder(TextPairBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListRow row = rows.get(position);
        // Dispatch is by holder class, not view type; a holder of any other class is left unbound.
        if (holder instanceof RideViewHolder) {
            RideViewHolder rideHolder = (RideViewHolder) holder;
            rideHolder.bindRide(row.getRide());
            // The listener is set on every bind because a recycled holder can come from any
            // position.
            rideHolder.setListener(listener);
        } else if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).bindTitle(row.getHeaderText());
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // This stops a holder's animation while it waits off screen to be recycled or rebound.
        if (holder instanceof RideViewHolder) {
            ((RideViewHolder) holder).stopAnimation();
        } else if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).stopAnimation();
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
