/*
 * Shows one week in a week-picker list and reports taps on it. The holder registers itself as the
 * binding's click presenter, bindWeek stores the week and fills the card, and onWeekClick hands
 * the stored week to the listener.
 */
package app.viewholders;

import app.databinding.ImageCardBinding2;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.Presenter;
import listeners.WeekSelectionListener;

import kotlin.text.StringsKt;

import model.WeekPickerModel;

public final class WeekViewHolder extends RecyclerView.ViewHolder implements Presenter {
    private ImageCardBinding2 binding;
    private WeekSelectionListener listener;
    private WeekPickerModel week;
    /**
     * Fixed at construction and compared against every week bound later.
     */
    private String filterText;

    public WeekViewHolder(String filterText, ImageCardBinding2 binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.filterText = filterText;
        binding.setImageSource(this);
    }

    @Override
    public void onWeekClick() {
        // A tap before bindWeek or setListener is ignored.
        if (week != null && listener != null) {
            listener.onWeekSelected(week);
        }
    }

    public void bindWeek(WeekPickerModel week) {
        this.week = week;
        if (binding != null) {
            binding.setItem(week);
            // The caption joins the two labels with a spaced dash, so labels "A" and "B" show as
            // "A - B".
            binding.setCaption(this.week.getStartLabel() + " - " + this.week.getEndLabel());

            // A week is marked selected only when the filter text contains both its start and end
            // labels, compared case-sensitively; a null filter selects nothing, so a filter "A -
            // B" selects the week labelled A and B.
            boolean isSelected = this.filterText != null &&
                    StringsKt.contains(this.filterText, week.getStartLabel(), false) &&
                    StringsKt.contains(this.filterText, week.getEndLabel(), false);
            binding.setSelected(isSelected);

        }
    }
    public void setListener(WeekSelectionListener listener) {
        this.listener = listener;
    }

}
