/*
 * Turns a string key into a newly created event object and posts it on the default greenrobot
 * EventBus, where subscribers registered for that event class receive it. The switch matches keys
 * exactly and is case-sensitive; a key with no case posts nothing and returns without error. Each
 * call creates a new event instance, so subscribers get a separate object per post.
 */
package app.common.utils;

import events.MainBatteryChargingStartEvent;
import events.MainBatteryChargingStopEvent;
import events.DeviceOffEvent;
import events.DeviceOnEvent;
import events.EcuLockFailureEvent;
import events.EcuLockSuccessEvent;
import events.EcuUnlockFailureEvent;
import events.EcuUnlockSuccessEvent;
import events.ErlLockFailureEvent;
import events.ErlLockSuccessEvent;
import events.ErlUnlockFailureEvent;
import events.ErlUnlockSuccessEvent;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;

public final class EventTracker {
    public static final void trackEvent(String eventKey) {
        // A null key throws here, before the switch is reached.
        Intrinsics.checkNotNullParameter(eventKey, "eventKey");
        EventBus eventBus = EventBus.getDefault();
        // Success and failure outcomes map to separate event classes, so a subscriber can react to
        // one outcome without checking a field.
        switch (eventKey) {
            case "device_on":
                eventBus.post(new DeviceOnEvent());
                break;
            case "device_off":
                eventBus.post(new DeviceOffEvent());
                break;
            case "main_battery_charging_start":
                eventBus.post(new MainBatteryChargingStartEvent());
                break;
            case "main_battery_charging_stop":
                eventBus.post(new MainBatteryChargingStopEvent());
                break;
            case "ecu_unlock_success":
                eventBus.post(new EcuUnlockSuccessEvent());
                break;
            case "ecu_lock_success":
                eventBus.post(new EcuLockSuccessEvent());
                break;
            case "erl_unlock_succes":
                eventBus.post(new ErlUnlockSuccessEvent());
                break;
            case "erl_lock_success":
                eventBus.post(new ErlLockSuccessEvent());
                break;
            case "ecu_unlock_failure":
                eventBus.post(new EcuUnlockFailureEvent());
                break;
            case "ecu_lock_failure":
                eventBus.post(new EcuLockFailureEvent());
                break;
            case "erl_unlock_failure":
                eventBus.post(new ErlUnlockFailureEvent());
                break;
            case "erl_lock_failure":
                // This last case has no break; nothing follows it, so control simply leaves the
                // switch.
                eventBus.post(new ErlLockFailureEvent());
        }

    }
}
