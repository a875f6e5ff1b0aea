package deleteaccount;

/**
 * The remove-bike screen: its confirm checkbox, delete and continue buttons, and the outcome of
 * the delete request.
 */
public interface DeleteAccountListener {
    void onConfirmToggled();

    void onDeleteAccount();

    /** The bike was deleted: go on to bike registration or the main screen. */
    void onContinue();

    /** The delete request failed. */
    void showErrorScreen();
}
