package listeners;

import app.listener.ActionListener;

/**
 * The card header of the location history map: its close button closes the top card, its action
 * button opens the filter card.
 */
public interface CardListener extends ActionListener {
    void closeCard();

    void showHistoryCard();

    @Override
    default void onPrimaryAction() {
        closeCard();
    }

    @Override
    default void onSecondaryAction() {
        showHistoryCard();
    }
}
