package listeners;

import model.WeekPickerModel;

/**
 * Told which week was picked from the week list.
 */
public interface WeekSelectionListener {
    void onWeekSelected(WeekPickerModel week);
}
