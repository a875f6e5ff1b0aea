package app.toolbar;

import app.listener.ActionListener;

/**
 * Callbacks of a screen's header toolbar: its back button and its action. As the level-two
 * header's ActionListener model, the close button goes back and the action button acts.
 */
public interface ActionCallbacks extends ActionListener {
    void onBackClicked();

    default void onActionClicked() {
    }

    @Override
    default void onPrimaryAction() {
        onBackClicked();
    }

    @Override
    default void onSecondaryAction() {
        onActionClicked();
    }
}
