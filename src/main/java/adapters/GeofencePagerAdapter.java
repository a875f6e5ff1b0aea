/*
 * Shows one GeofenceDetailsBinding page per geofence in a ViewPager. setItems swaps the list and
 * notifies. Because getItemPosition returns POSITION_NONE, every existing page is then destroyed
 * and rebuilt through instantiateItem, which reads the stats from the store at build time. The
 * page's root view is the key object, so isViewFromObject compares identity and destroyItem
 * removes that same view.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.actions.AppStore;
import app.databinding.GeofenceDetailsBinding;

import com.privalio.drarorio.sdk.data.Geofence;
import com.privalio.drarorio.sdk.data.GeofenceStats;

import java.util.ArrayList;
import java.util.List;

import listeners.GeofenceSelectionListener;

/**
 * Pages of the geofence map, one details card per geofence, with the month's stats the store holds
 * for it. The card's edit button opens the editor for that geofence.
 */
public final class GeofencePagerAdapter extends PagerAdapter {
    private final Context context;
    private final GeofenceSelectionListener listener;
    private List<Geofence> items = new ArrayList<>();

    public GeofencePagerAdapter(Context context, GeofenceSelectionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The list is stored as given, not copied.
     */
    public final void setItems(List<Geofence> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Geofence geofence = this.items.get(position);
        GeofenceDetailsBinding binding = GeofenceDetailsBinding.inflate(LayoutInflater.from(this.context), container, false);
        binding.setGeofence(geofence);
        binding.setRadius(geofence.getRadius());
        // When several stats entries share the id, the last match wins; with none, no stats are
        // set on the binding.
        for (GeofenceStats stats : AppStore.getStore().getState().getGeofenceStatsState().getStats()) {
            if (stats.getGeofenceId() == geofence.getId()) binding.setGeofenceStats(stats);
        }
        // The click handler captures this page's geofence id, so each page edits its own geofence.
        binding.editButton.setOnClickListener(view -> this.listener.onEditGeofence(geofence.getId()));
        // Running pending bindings now fills the views before the page is added to the container.
        binding.executePendingBindings();
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    // Pages are rebuilt whenever the list changes.
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
