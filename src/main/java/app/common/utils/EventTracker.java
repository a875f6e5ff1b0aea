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

import d9.c_2;

import j8.m_2;

public final class EventTracker {
    /**
     * Keys must match exactly. An unknown key posts nothing. Every match posts a newly created
     * event object.
     */
    public static final void trackEvent(String eventKey) {
        m_2.g(eventKey, "eventKey");
        c_2 eventBus = c_2.b();
        switch (eventKey) {
            case "device_on":
                eventBus.i(new DeviceOnEvent());
                break;
            case "device_off":
                eventBus.i(new DeviceOffEvent());
                break;
            case "main_battery_charging_start":
                eventBus.i(new MainBatteryChargingStartEvent());
                break;
            case "main_battery_charging_stop":
                eventBus.i(new MainBatteryChargingStopEvent());
                break;
            case "ecu_unlock_success":
                eventBus.i(new EcuUnlockSuccessEvent());
                break;
            case "ecu_lock_success":
                eventBus.i(new EcuLockSuccessEvent());
                break;
            // This key is spelled "erl_unlock_succes". Only that exact string produces
            // ErlUnlockSuccessEvent.
            case "erl_unlock_succes":
                eventBus.i(new ErlUnlockSuccessEvent());
                break;
            case "erl_lock_success":
                eventBus.i(new ErlLockSuccessEvent());
                break;
            case "ecu_unlock_failure":
                eventBus.i(new EcuUnlockFailureEvent());
                break;
            case "ecu_lock_failure":
                eventBus.i(new EcuLockFailureEvent());
                break;
            case "erl_unlock_failure":
                eventBus.i(new ErlUnlockFailureEvent());
                break;
            case "erl_lock_failure":
                eventBus.i(new ErlLockFailureEvent());
        }

    }
}
