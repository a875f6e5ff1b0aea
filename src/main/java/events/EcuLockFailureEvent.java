package events;

/**
 * EventBus event, posted by EventTracker when a push message says locking the ECU failed.
 */
public final class EcuLockFailureEvent {
}
