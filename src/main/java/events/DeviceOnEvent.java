package events;

/**
 * EventBus event, posted by EventTracker when a push message says the device was switched on.
 */
public final class DeviceOnEvent {
}
