package events;

/**
 * EventBus event, posted by EventTracker when a push message says unlocking the ECU failed.
 */
public final class EcuUnlockFailureEvent {
}
