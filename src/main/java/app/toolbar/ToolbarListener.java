package app.toolbar;

/**
 * A screen that handles the tap on its toolbar's action.
 */
public interface ToolbarListener {
    void onToolbarAction();
}
