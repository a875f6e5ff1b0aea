package listeners;

/**
 * The delete-account screen as its AppStatePresenter sees it: told once the account is deleted, or
 * of the error that stopped it.
 */
public interface NotificationSettingsView {

    void onAccountDeleted();

    void onError(Throwable throwable);
}
