/*
 * Callback interface that delivers a single boolean result.
 */
package callback;

public interface FlagCallback {
    void onResult(boolean result);
}
