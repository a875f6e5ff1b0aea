/*
 * Binds each TimeLineItem to a framed text row with no listeners, so the rows are display only.
 * Items are read by position from the shared list, so a change shows only once the adapter is
 * notified.
 */
package app.bike.ui;

import app.databinding.FramedTextBinding;

import app.ride.model.TimeLineItem;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Shows the steps of a theft case as timeline rows: title, date, time and an optional description;
 * an active step is highlighted. The list is held by reference.
 */
public final class TimeLineAdapter extends RecyclerView.Adapter<TimeLineAdapter.ViewHolder> {
    private final ArrayList<TimeLineItem> items;

    public TimeLineAdapter(ArrayList<TimeLineItem> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is used, so rows take the RecyclerView's theme and the adapter
        // keeps no context.
        FramedTextBinding binding = FramedTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TimeLineItem item = this.items.get(position);
        FramedTextBinding binding = holder.binding;
        binding.titleText.setText(item.getTitle());
        // The time stamp is set on the view directly, while the description goes through the
        // binding variable.
        binding.subtitleText.setText(item.getTimeStamp());
        binding.setSubtitle(item.getDescription());
        // The selected flag is what highlights the active step.
        binding.setSelected(item.isActive());
        // Applies the variables now, so a recycled row does not show the previous step.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final FramedTextBinding binding;

        ViewHolder(FramedTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
