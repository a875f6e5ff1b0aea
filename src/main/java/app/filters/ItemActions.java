package app.filters;

/**
 * Action of the filter menu's apply button.
 */
public interface ItemActions {
    void applyFilters();
}
