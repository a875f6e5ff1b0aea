package events;

/**
 * EventBus event, posted by EventTracker when a push message says the device was switched off.
 */
public final class DeviceOffEvent {
}
