package listeners;

/**
 * The geofence pages: move to the next or previous geofence, or edit the one shown.
 */
public interface GeofenceSelectionListener {
    void onEditGeofence(int geofenceId);

    void onNextClicked();

    void onPreviousClicked();
}
