/*
 * Shows a list of bikes in a RecyclerView: each row is inflated from the bike card layout and
 * bound to the bike at its position, along with the shared update listener. The adapter keeps the
 * caller's list itself rather than a copy, so changes to that list appear only after the caller
 * notifies the adapter.
 */
package app.bike.list;

import app.databinding.BikeCardBinding3;

import bike.listener.BikeUpdateListener;

import bike.selection.BikeViewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.drarorio.sdk.data.Bike;

import java.util.ArrayList;

public final class BikeListAdapter extends RecyclerView.Adapter<BikeViewHolder> {
    private final ArrayList<Bike> bikes;
    private final BikeUpdateListener listener;
    private final int itemMode;

    public BikeListAdapter(ArrayList<Bike> mBikes, BikeUpdateListener mListener, int itemMode) {
        this.bikes = mBikes;
        this.listener = mListener;
        this.itemMode = itemMode;
    }

    @Override
    public void onBindViewHolder(BikeViewHolder viewHolder, int position) {
        Bike bike = bikes.get(position);
        viewHolder.bindBike(bike);
        viewHolder.setListener(listener);
    }

    @Override
    public BikeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BikeCardBinding3 binding = BikeCardBinding3.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Every holder gets the same mode, the one given when the adapter was built.
        return new BikeViewHolder(itemMode, binding);
    }

    @Override
    public int getItemCount() {
        return bikes.size();
    }
}
