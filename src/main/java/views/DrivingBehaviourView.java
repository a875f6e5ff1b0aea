package views;

import actions.ActionCallbacks;

import com.privalio.drarorio.sdk.data.CTDrivingBehaviourReportModel;

/**
 * The weekly driving behaviour report screen: the loaded reports or the error, and its week picker and back buttons.
 */
public interface DrivingBehaviourView extends ActionCallbacks {
    void onReportLoaded(CTDrivingBehaviourReportModel averageDrivingBehaviour, CTDrivingBehaviourReportModel userDrivingBehaviour,
                        CTDrivingBehaviourReportModel averageDailyDrivingBehaviour, CTDrivingBehaviourReportModel userDailyDrivingBehaviour);

    void onError(Throwable t);

    void openWeekPicker();

    void onNavigateBack();

    /** The level-two header's back button. */
    @Override
    default void onPrimaryAction() {
        onNavigateBack();
    }
}
