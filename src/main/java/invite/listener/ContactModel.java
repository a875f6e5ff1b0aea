package invite.listener;

/**
 * Click handler of a contact row.
 */
public interface ContactModel {
    void onContactClicked();
}
