package app.viewholders;

import app.databinding.ImageCardBinding2;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.Presenter;
import app.listeners.WeekPickerContract;

import kotlin.text.StringsKt;

import app.model.CountProvider;

/**
 * One entry of the week picker; a click passes the bound week to the listener.
 */
public final class WeekViewHolder extends RecyclerView.ViewHolder implements Presenter {
    private ImageCardBinding2 binding;
    private WeekPickerContract listener;
    private CountProvider week;
    private String filterText;

    public WeekViewHolder(String filterText, ImageCardBinding2 binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.filterText = filterText;
        binding.setImageSource(this);
    }

    @Override
    public void onWeekClick() {
        // Clicks are ignored until both a week is bound and a listener is set.
        if (week != null && listener != null) {
            listener.onWeekSelected(week);
        }
    }

    public void bindWeek(CountProvider week) {
        this.week = week;
        if (binding != null) {
            binding.setItem(week);
            binding.setCaption(this.week.getStart() + " - " + this.week.getEnd());

            // Selected when filterText contains both the start and the end text, case-sensitive; a
            // null filterText never selects. These are substring checks, so a start of "1" also
            // matches "10".
            boolean isSelected = this.filterText != null &&
                    StringsKt.contains(this.filterText, week.getStart(), false) &&
                    StringsKt.contains(this.filterText, week.getEnd(), false);
            binding.setSelected(isSelected);

        }
    }
    public void setListener(WeekPickerContract listener) {
        this.listener = listener;
    }

}
