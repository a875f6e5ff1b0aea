package invite.listener;

/**
 * Click handler of a pending invite row: accept, decline, and the expand toggle.
 */
public interface RequestedUserCallback {
    void onAcceptClicked();

    void onDeclineClicked();

    void onToggleClicked();
}
