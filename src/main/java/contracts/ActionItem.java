package contracts;

/**
 * The two buttons of the friend list's action card: remove the selected friend, or close the card.
 */
public interface ActionItem {
    void retryInvite();

    void startAnimation();
}
