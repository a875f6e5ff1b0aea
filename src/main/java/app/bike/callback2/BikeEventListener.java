/*
 * Callbacks that a bike connection reports to its listeners. They cover connecting and
 * disconnecting, bike and activity updates, sync state, reset and bike type changes.
 */
package app.bike.callback2;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.ZalriVel;
import com.privalio.drarorio.sdk.data.BikeType;
import com.privalio.drarorio.sdk.data.CTActivityModel;

import java.util.ArrayList;

public interface BikeEventListener {

    void onDisconnected();

    void onBikeUpdated(Bike bike, ZalriVel zalriVel);

    void onConnected();

    void onSyncChanged(boolean isSyncing);

    void onActivitiesUpdated(ArrayList<CTActivityModel> activities);

    void onReset();

    void onBikeTypeChanged(BikeType bikeType);
}
