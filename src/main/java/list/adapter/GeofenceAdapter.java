/*
 * Feeds a list of geofences to a RecyclerView, one GeofenceViewHolder per item. Each bound holder
 * is handed the shared selection listener.
 */
package list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.GeofenceItemBinding;

import app.ui.holder.GeofenceViewHolder;

import com.privalio.drarorio.sdk.data.Geofence;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.geofence.listener.GeofenceSelectionListener;

public final class GeofenceAdapter extends RecyclerView.Adapter<GeofenceViewHolder> {
    /**
     * Holds the caller's own list, not a copy, so changes to it appear here once the adapter is
     * notified.
     */
    private final ArrayList<Geofence> geofences;
    private final GeofenceSelectionListener listener;

    public GeofenceAdapter(ArrayList<Geofence> mGeofences, GeofenceSelectionListener mListener) {
        Intrinsics.checkNotNullParameter(mGeofences, "mGeofences");
        Intrinsics.checkNotNullParameter(mListener, "mListener");
        this.geofences = mGeofences;
        this.listener = mListener;
    }

    @Override
    public void onBindViewHolder(GeofenceViewHolder geofenceViewHolder, int position) {
        Intrinsics.checkNotNullParameter(geofenceViewHolder, "viewHolder");
        // Skips binding when the list is empty. A position past the end of a non-empty list still
        // throws.
        if (!this.geofences.isEmpty()) {
            Object obj = this.geofences.get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            geofenceViewHolder.bindGeofence((Geofence) obj);
            // Set again on every bind, so each holder, whether new or recycled, reports to this
            // listener.
            geofenceViewHolder.setListener(this.listener);
        }
    }

    @Override
    public GeofenceViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Passing the parent with attachToRoot false gives the item the parent's layout params and
        // leaves attaching to RecyclerView. viewType is ignored because there is only one kind of
        // row.
        GeofenceItemBinding inflate = GeofenceItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new GeofenceViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.geofences.size();
    }
}
