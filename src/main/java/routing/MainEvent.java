package routing;

/**
 * Where the start screen routes next, as MainPresenter decides it from the session and the store.
 */
public enum MainEvent {
    Authentication,
    UserFound,
    Forward,
    SendToPrivacyStatement,
    BikeCreate,
    CheckToken
}
