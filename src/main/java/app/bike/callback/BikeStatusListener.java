/*
 * BaseView callbacks for battery, location, ride start and ride stop updates, all without
 * arguments.
 */
package app.bike.callback;

import app.base2.BaseView;

public interface BikeStatusListener extends BaseView {
    void onBatteryUpdated();
    void onLocationUpdated();
    void onRideStarted();
    void onRideStopped();
}
