package events;

/**
 * EventBus event, posted by EventTracker when a push message says locking the ERL failed.
 */
public final class ErlLockFailureEvent {
}
