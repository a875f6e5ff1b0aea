package app.callbacks;

import app.listener.ActionListener;

/**
 * Callbacks of a registration screen's level-two header, taken by the header binding as its
 * ActionListener model: the primary action goes back or closes the screen, the secondary one is the
 * header's close/skip button.
 */
public interface ActionCallbacks extends ActionListener {
    default void handleBackPress() {
    }

    default void closeScreen() {
    }

    default void onCloseClicked() {
    }

    default void onSkip() {
    }

    default void onBackPressed() {
    }

    default void onCloseRequested() {
    }

    default void onDismissed() {
    }

    default void checkBluetoothPermission() {
    }

    default void postBusEvent() {
    }

    @Override
    default void onPrimaryAction() {
        handleBackPress();
        closeScreen();
        onBackPressed();
        onCloseRequested();
    }

    @Override
    default void onSecondaryAction() {
        onCloseClicked();
        onSkip();
        onDismissed();
        checkBluetoothPermission();
        postBusEvent();
    }
}
