package events;

/**
 * EventBus event, posted by EventTracker when a push message says unlocking the ERL failed.
 */
public final class ErlUnlockFailureEvent {
}
