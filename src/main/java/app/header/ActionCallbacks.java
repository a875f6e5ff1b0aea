package app.header;

import app.listener.ActionListener;

/**
 * The edit screen's header: cancel goes back, the action reports a saved edit. As the level-two
 * header's ActionListener model, the close button cancels and the action button saves.
 */
public interface ActionCallbacks extends ActionListener {
    void onCancelEdit();

    void onSaveSuccess();

    @Override
    default void onPrimaryAction() {
        onCancelEdit();
    }

    @Override
    default void onSecondaryAction() {
        onSaveSuccess();
    }
}
