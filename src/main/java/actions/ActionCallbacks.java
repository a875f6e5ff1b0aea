package actions;

import app.listener.ActionListener;

/**
 * Callbacks of a screen's level-two header: its close button goes back, its action button edits.
 * The header binding takes them as its ActionListener model.
 */
public interface ActionCallbacks extends ActionListener {
    default void popBackStack() {
    }

    default void onEditClicked() {
    }

    default void onRefresh() {
    }

    default void initialize() {
    }

    default void onSaveClicked() {
    }

    default void onCrashDetectionToggled() {
    }

    default void onSelfContactToggled() {
    }

    default void onCleared() {
    }

    @Override
    default void onPrimaryAction() {
        popBackStack();
    }

    @Override
    default void onSecondaryAction() {
        onEditClicked();
        initialize();
    }
}
