/*
 * Single-method callback that delivers a BikeColor together with an int value.
 */
package app.bike3;

import app.ride.model.BikeColor;

public interface DataCallback {
    void onDataReady(BikeColor bikeColor, int value);
}
