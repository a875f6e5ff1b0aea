package app.bike3;

/**
 * Three click notifications of the theft-report consent screen, none with default bodies, so all
 * must be implemented.
 */
public interface LifecycleListener {
    void onAgreeClicked();

    void onDeleteClicked();

    void onBackClicked();
}
