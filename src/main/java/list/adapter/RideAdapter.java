/*
 * Feeds a list of rides to a RecyclerView, one RideViewHolder per item. Each bound holder is
 * passed the shared page-change callback.
 */
package list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RideDetailBinding;

import app.ride.callbacks.PageChangeCallback;

import app.ui.holder.RideViewHolder;

import com.privalio.drarorio.sdk.data.Ride;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class RideAdapter extends RecyclerView.Adapter<RideViewHolder> {
    /**
     * Keeps the caller's list by reference, so getItemCount follows it, and the adapter must be
     * notified after the list changes.
     */
    private final ArrayList<Ride> rides;
    private final PageChangeCallback listener;

    public RideAdapter(ArrayList<Ride> mRides, PageChangeCallback mListener) {
        Intrinsics.checkNotNullParameter(mRides, "mRides");
        Intrinsics.checkNotNullParameter(mListener, "mListener");
        this.rides = mRides;
        this.listener = mListener;
    }

    @Override
    public void onBindViewHolder(RideViewHolder rideViewHolder, int position) {
        Intrinsics.checkNotNullParameter(rideViewHolder, "viewHolder");
        // There is no empty check here. position must be below getItemCount, otherwise get throws
        // IndexOutOfBoundsException.
        Object obj = this.rides.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        rideViewHolder.bindRide((Ride) obj);
        rideViewHolder.setListener(this.listener);
    }

    @Override
    public RideViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds item views itself; the parent only
        // supplies layout params.
        RideDetailBinding inflate = RideDetailBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new RideViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.rides.size();
    }
}
