package events;

/**
 * EventBus event, posted by EventTracker when a push message says the main battery stopped charging.
 */
public final class MainBatteryChargingStopEvent {
}
