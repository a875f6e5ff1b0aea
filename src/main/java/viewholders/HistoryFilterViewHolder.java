/*
 * Binds a filter model into a check box row whose data binding sends its clicks back to this
 * holder. A check box change writes the new state into the model, enables or disables the date
 * label and icon, and notifies the listener. The date action asks the listener to open the picker.
 */
package viewholders;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.common.utils.UiUtils;
import app.databinding.CheckboxRowBinding;
import app.onboarding.FilterOnboardingModel;

import handlers.ItemActionHandler;

import java.text.DateFormat;
import java.util.Date;

import listeners.FilterSelectionListener;

/**
 * Row of the location history filter list: a check box per filter. The route row also shows the
 * picked date, which opens the date picker when tapped.
 */
public final class HistoryFilterViewHolder extends RecyclerView.ViewHolder implements ItemActionHandler {
    private final CheckboxRowBinding binding;
    private FilterOnboardingModel model;
    private FilterSelectionListener listener;

    public HistoryFilterViewHolder(CheckboxRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // The row's binding gets this holder as its toggle model, so the binding's clicks land in
        // onItemClick and onItemAction.
        binding.setToggleModel(this);
    }

    public final void bind(FilterOnboardingModel model) {
        this.model = model;
        this.binding.checkBox.setText(UiUtils.INSTANCE.resolveNotificationText(model.getCheckBoxText(), this.binding.checkBox.getContext()));
        this.binding.setOptionModel(model);
        // The pending bindings run now, so a recycled row shows the new model straight away.
        this.binding.executePendingBindings();
    }

    public final void setListener(FilterSelectionListener listener) {
        this.listener = listener;
    }

    // The date shows in the label; it is enabled only while the filter is checked.
    public final void bindSelectedDate(Date date, boolean selected) {
        // A null date clears the label.
        this.binding.label.setText(date != null ? DateFormat.getDateInstance(DateFormat.MEDIUM).format(date) : "");
        this.binding.label.setEnabled(selected);
        this.binding.icon.setEnabled(selected);
    }

    @Override
    public void onItemClick(View view) {
        // Only check box clicks carry a state to copy; clicks from any other view are ignored.
        if (this.model != null && view instanceof CompoundButton) {
            this.model.setSelected(((CompoundButton) view).isChecked());
            this.binding.label.setEnabled(this.model.getSelected());
            this.binding.icon.setEnabled(this.model.getSelected());
            if (this.listener != null) {
                this.listener.onSelectionChanged();
            }
        }
    }

    @Override
    public void onItemAction() {
        if (this.listener != null) {
            this.listener.onOpenDatePicker();
        }
    }
}
