package listeners;

/**
 * The geofence map's actions: add a geofence, reset the map, close the screen.
 */
public interface MapModel {
    void onAddRequested();

    void onMapReset();

    void onAddClicked();

    void onClose();
}
