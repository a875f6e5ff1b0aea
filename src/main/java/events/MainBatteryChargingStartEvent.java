package events;

/**
 * EventBus event, posted by EventTracker when a push message says the main battery started charging.
 */
public final class MainBatteryChargingStartEvent {
}
