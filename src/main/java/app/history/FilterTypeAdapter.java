/*
 * Shows a fixed set of three map types, built from string resources and icons in the constructor,
 * as rows of a RecyclerView; each row is bound through a view holder that also receives the one
 * listener passed in. selectType sets every entry's selected flag by comparing its map type with
 * the given string, then redraws all rows.
 */
package app.history;

import listeners.MapTypeListener;

import viewholders.FilterTypeViewHolder;

import app.R;
import app.onboarding.MapTypeModel;
import app.databinding.ConstraintItemBinding;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FilterTypeAdapter extends RecyclerView.Adapter<FilterTypeViewHolder> {
    private final List<MapTypeModel> filterTypes;
    private final MapTypeListener listener;

    public FilterTypeAdapter(Context context, MapTypeListener listener) {
        this.listener = listener;

        // The list order fixes the row positions: overview at 0, route at 1 and events at 2.
        filterTypes = CollectionsKt.arrayListOf(
                new MapTypeModel(context.getString(R.string.type_overview), R.drawable.ic_dashboard_24dp),
                new MapTypeModel(context.getString(R.string.type_route), R.drawable.ic_route_24dp),
                new MapTypeModel(context.getResources().getString(R.string.type_events), R.drawable.ic_echt_24dp)
        );
    }

    @NonNull
    @Override
    public FilterTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ConstraintItemBinding binding = ConstraintItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FilterTypeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterTypeViewHolder viewHolder, int position) {
        viewHolder.bind(filterTypes.get(position));
        // The listener is set again on each bind because view holders are recycled between
        // positions.
        viewHolder.setListener(listener);
    }

    @Override
    public int getItemCount() {
        return filterTypes.size();
    }

    public final void selectType(String type) {
        for (int i = 0; i < filterTypes.size(); ++i) {
            // areEqual is a null-safe equals, so an unknown or null type leaves every entry
            // deselected unless an entry's map type is also null.
            filterTypes.get(i).setSelected(Intrinsics.areEqual(type, filterTypes.get(i).getMapType()));
        }

        // Any row's selection may have changed, so all rows are rebound rather than one.
        notifyDataSetChanged();
    }
}
