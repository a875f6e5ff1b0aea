package listeners;

import actions.ActionCallbacks;

/**
 * The geofence map's actions: add a geofence, reset the map, close the screen.
 */
public interface MapModel extends ActionCallbacks {
    void onAddRequested();

    void onMapReset();

    void onAddClicked();

    void onClose();

    /** The level-two header's back button. */
    @Override
    default void onPrimaryAction() {
        onClose();
    }
}
