/*
 * Callback interface that delivers a single int index.
 */
package callback;

public interface IndexCallback {
    void onResult(int index);
}
