package app.model;

/**
 * The bike's location map: sets the location update interval and refreshes the shown location.
 */
public interface ItemModel {
    void setUpdateInterval(Integer value);

    void refreshMilaTra();
}
