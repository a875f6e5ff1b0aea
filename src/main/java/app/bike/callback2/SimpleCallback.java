package app.bike.callback2;

/**
 * A callback without additional result details.
 */
public interface SimpleCallback {

    /**
     * A notification method to let the caller know the operation is done
     */
    void onDone();

}
