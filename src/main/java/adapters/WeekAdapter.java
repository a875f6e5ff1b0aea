/*
 * Lists WeekPickerModel weeks, one WeekViewHolder each. Every holder is created with the same
 * selected range label and listener, and bindWeek then gives it its week by position.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.databinding.ImageCardBinding2;
import app.viewholders.WeekViewHolder;
import listeners.WeekSelectionListener;
import model.WeekPickerModel;

/**
 * The weeks of the week picker; the week whose labels are in the selected range label is shown selected.
 */
public final class WeekAdapter extends RecyclerView.Adapter<WeekViewHolder> {
    private final ArrayList<WeekPickerModel> weeks;
    private final WeekSelectionListener listener;
    /**
     * Fixed for the adapter's life; holders get this label only when created, so a new selection
     * needs a new adapter.
     */
    private final String selectedRangeLabel;

    public WeekAdapter(ArrayList<WeekPickerModel> weeks, WeekSelectionListener listener, String selectedRangeLabel) {
        this.weeks = weeks;
        this.listener = listener;
        this.selectedRangeLabel = selectedRangeLabel;
    }

    @NonNull
    @Override
    public WeekViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        WeekViewHolder holder = new WeekViewHolder(selectedRangeLabel,
                ImageCardBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        // Set at creation only, since the same listener serves every position.
        holder.setListener(listener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull WeekViewHolder holder, int position) {
        holder.bindWeek(weeks.get(position));
    }

    @Override
    public int getItemCount() {
        return weeks.size();
    }
}
