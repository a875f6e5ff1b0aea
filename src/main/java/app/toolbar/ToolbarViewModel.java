package app.toolbar;

/**
 * Model of a toolbar binding: told when the toolbar's action is clicked.
 */
public interface ToolbarViewModel {
    void onAction();
}
