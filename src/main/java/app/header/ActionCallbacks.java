package app.header;

import app.listener.ActionListener;

/**
 * Callbacks of the personal info form's level-two header, taken by the header binding as its
 * ActionListener model: the close button cancels the edit, the action button reports the save.
 */
public interface ActionCallbacks extends ActionListener {
    void onSaveSuccess();

    void onCancelEdit();

    @Override
    default void onPrimaryAction() {
        onCancelEdit();
    }

    @Override
    default void onSecondaryAction() {
        onSaveSuccess();
    }
}
