/*
 * A single callback reporting the new locked or unlocked state.
 */
package app.bike.callback;

public interface LockStateListener {
    void onLockChanged(boolean isLocked);
}
