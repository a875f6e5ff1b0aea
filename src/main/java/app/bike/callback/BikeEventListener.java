/*
 * Callbacks for scan, start, stop and cancel events, plus bike removal, disconnection and
 * bike-type changes.
 */
package app.bike.callback;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.BikeType;

public interface BikeEventListener {
    void onStarted();
    void onStopped();
    void onCancelled();
    void onScanFinished();
    void onBikeRemoved(Bike bike);
    void onDisconnected();
    void onBikeTypeChanged(BikeType bikeType);
}
