package app.views;

import actions.ActionCallbacks;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.CTBatteryStatisticsModel;
import com.privalio.drarorio.sdk.data.CTCurrentBatteryStateModel;

import java.util.List;

/**
 * The battery statistics screen, as its presenter and its level-two header see it: the bike, the battery
 * statistics, the current battery state and the biking, charging and idle times in seconds; the header's back
 * action goes back.
 */
public interface Theme extends ActionCallbacks {
    void setBike(Bike bike);

    void setBatteryDetails(List<CTBatteryStatisticsModel> batteryDetails);

    void updateBatteryState(CTCurrentBatteryStateModel batteryCurrentState);

    void showChargeHours(int seconds);

    void showChargeMinutes(int seconds);

    void showRemainingTime(int seconds);

    void clearData();

    void goBack();

    @Override
    default void onPrimaryAction() {
        goBack();
    }
}
