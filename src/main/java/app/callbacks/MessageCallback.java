/*
 * Callback that hands a single message string to its implementer.
 */
package app.callbacks;

public interface MessageCallback {
    void onMessage(String message);

}
