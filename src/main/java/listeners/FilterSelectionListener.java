package listeners;

/**
 * Told by the rows of the location history filter list that a filter was checked or unchecked,
 * or that the date of the route filter should be picked.
 */
public interface FilterSelectionListener {
    void onSelectionChanged();

    void onOpenDatePicker();
}
