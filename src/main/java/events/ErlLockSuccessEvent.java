package events;

/**
 * EventBus event, posted by EventTracker when a push message says the ERL was locked.
 */
public final class ErlLockSuccessEvent {
}
