package app.header;

/**
 * The edit screen's header: cancel goes back, the action reports a saved edit.
 */
public interface ActionCallbacks {
    void onCancelEdit();

    void onSaveSuccess();
}
