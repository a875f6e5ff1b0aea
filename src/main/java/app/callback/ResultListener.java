/*
 * Callback for an operation that yields a local image path: onResult receives the path, onError
 * the failure.
 */
package app.callback;

public interface ResultListener {

    void onResult(String imageLocalPath);

    void onError(Throwable e);
}
