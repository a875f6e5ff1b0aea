package events;

/**
 * EventBus event, posted by EventTracker when a push message says the ECU was locked.
 */
public final class EcuLockSuccessEvent {
}
