package model;

import actions.ActionCallbacks;

import com.privalio.drarorio.sdk.data.Geofence;

/**
 * The geofence editor: its presenter reports a loaded geofence and the outcome of a create, update
 * or delete; its card binding passes on the add, save and cancel buttons and the back navigation.
 */
public interface CounterModel extends ActionCallbacks {
    void onGeofenceUpdated(Geofence geofence);

    void onSelectionChanged(int id);

    void onNameEdited();

    void onDeleteRequested();

    void onAddRequested();

    void onSaveClicked();

    void onCancelClicked();

    void navigateBack();

    /** The level-two header's back button. */
    @Override
    default void onPrimaryAction() {
        navigateBack();
    }
}
