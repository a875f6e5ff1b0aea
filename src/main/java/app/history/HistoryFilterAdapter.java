/*
 * Builds the location history filter rows once, in the constructor, from a JSON asset, keeping
 * only entries marked available and giving each an initial checked state. The route entry starts
 * checked when routeAllowed is true; every other entry, and the route entry when route is not
 * allowed, is checked if the app store's location history filter state contains its tag. Each bind
 * hands a row its model, the shared listener and the current selected date with the row's selected
 * flag. updateSelectedDate stores a new date and rebinds only the route row, and getItems returns
 * the adapter's own list rather than a copy.
 */
package app.history;

import listeners.FilterSelectionListener;

import viewholders.HistoryFilterViewHolder;

import kotlin.Unit;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.actions.AppStore;
import app.attributes.AppExtensionsKt;
import app.databinding.CheckboxRowBinding;
import app.map.MapLayerType;
import app.onboarding.FilterOnboardingModel;

import kotlin.io.TextStreamsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;

public final class HistoryFilterAdapter extends RecyclerView.Adapter<HistoryFilterViewHolder> {

    private final FilterSelectionListener listener;
    private Date selectedDate;
    private final boolean routeAllowed;
    /**
     * Initialised at declaration, so if reading or parsing fails part way the adapter keeps
     * whatever entries were added before the failure instead of a null list.
     */
    private ArrayList<FilterOnboardingModel> items = new ArrayList<>();

    public HistoryFilterAdapter(Context context, FilterSelectionListener listener,
                                Date selectedDate, boolean routeAllowed) {
        this.listener = listener;
        this.selectedDate = selectedDate;
        this.routeAllowed = routeAllowed;

        try {
            AssetManager assetManager = context.getAssets();
            InputStream inputStream = assetManager.open("location_history_filter_menu.json");
            String jsonString;
            // Closing the reader at the end of the try-with-resources also closes the asset stream
            // it wraps.
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(inputStream, Charsets.UTF_8))) {
                jsonString = TextStreamsKt.readText(reader);
            }

            AppExtensionsKt.forEachJsonObject(new JSONArray(jsonString), it -> {
                FilterOnboardingModel model = new FilterOnboardingModel(it);
                // Comparing with true treats a null available flag like false, so such entries are
                // left out and never shown.
                if (Intrinsics.areEqual(model.getAvailable(), true)) {
                    if (model.getTag() == MapLayerType.ROUTE && routeAllowed) {
                        model.setSelected(true);
                    } else {
                        // The store is read only here, so later changes to the filter state do not
                        // update these flags.
                        model.setSelected(AppStore.getStore().getState().getLocationHistoryFilterState().containsFilter(model.getTag()));
                    }
                    items.add(model);
                }
                // The callback is a Kotlin function type and must return Unit.
                return Unit.INSTANCE;
            });


        } catch (Exception e) {
            // A missing asset, malformed JSON or a failing model constructor is only printed; the
            // adapter is still created with the rows parsed so far.
            e.printStackTrace();
        }
    }

    public final ArrayList<FilterOnboardingModel> getItems() {
        return items;
    }

    @NonNull
    @Override
    public HistoryFilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CheckboxRowBinding binding = CheckboxRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HistoryFilterViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryFilterViewHolder viewHolder, int position) {
        FilterOnboardingModel model = items.get(position);
        viewHolder.bind(model);
        viewHolder.setListener(listener);
        viewHolder.bindSelectedDate(selectedDate, model.getSelected());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void updateSelectedDate(@NonNull Date date) {
        this.selectedDate = date;
        int routeIndex = -1;
        for (int i = 0; i < items.size(); ++i) {
            if (items.get(i).getTag() == MapLayerType.ROUTE) {
                routeIndex = i;
                break;
            }
        }

        // The loop finds the first row tagged ROUTE; other rows keep showing the old date until
        // they are rebound for another reason.
        notifyItemChanged(routeIndex);
    }
}
