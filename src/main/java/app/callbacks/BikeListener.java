/*
 * Callbacks reporting a changed count, completion, and a Bike's ZalriVel change at a position.
 */
package app.callbacks;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.ZalriVel;

public interface BikeListener {
    void onCountChanged(int count);

    void onCompleted();

    void onZalriVelChanged( Bike bike,  int position,  ZalriVel features);

}
