package app.toolbar;

/**
 * Callbacks of a screen's header toolbar: its back button and its action.
 */
public interface ActionCallbacks {
    void onBackClicked();

    default void onActionClicked() {
    }
}
