package app.credentials;

/**
 * Model of the credentials card: runs its action when the card's button is clicked.
 */
public interface ActionCallback {
    void onAction();
}
