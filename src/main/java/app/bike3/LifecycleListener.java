package app.bike3;

/**
 * Three lifecycle notifications, none with default bodies, so all must be implemented.
 */
public interface LifecycleListener {
    void onCreate();

    void onPause();

    void onDestroy();
}
