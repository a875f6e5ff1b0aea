/*
 * Store action carrying a single CTCurrentBatteryStateModel; the reference is stored as given in a
 * final field and returned by getBattery.
 */
package app.action;

import com.privalio.drarorio.sdk.data.CTCurrentBatteryStateModel;

import app.store.AppAction;

public final class BatteryState implements AppAction {

    private final CTCurrentBatteryStateModel battery;

    public BatteryState(CTCurrentBatteryStateModel battery) {
        super();
        this.battery = battery;
    }

    public final CTCurrentBatteryStateModel getBattery() {
        return battery;
    }
}
