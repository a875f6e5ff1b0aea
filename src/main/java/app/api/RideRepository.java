/*
 * Sends phone-ride events to the REST client for a given bike: ending a ride, posting active time
 * and registering a location.
 */
package app.api;

import com.privalio.drarorio.sdk.data.CTPhoneRide;
import com.privalio.drarorio.sdk.data.CTPhoneRideMeta;
import com.privalio.drarorio.sdk.data.Ride;

import drarorio.facade.RestKit;

import io.reactivex.Completable;
import io.reactivex.Observable;

public final class RideRepository {
    public final Observable<Ride> endRide2(int bikeId, Integer lat, Integer lon) {
        // Latitude and longitude are boxed Integers and may be null; they fill the two constructor
        // slots of the ride metadata.
        CTPhoneRideMeta phoneRideMeta = new CTPhoneRideMeta(lat, lon);
        return RestKit.accessor.getCalls().endRide(bikeId, phoneRideMeta);
    }

    public final Completable postActiveTime(int bikeId, Integer seconds, Integer rideSeconds) {
        // The same metadata type is reused here, with total seconds and ride seconds in its two
        // constructor slots.
        CTPhoneRideMeta phoneRideMeta = new CTPhoneRideMeta(seconds, rideSeconds);
        return RestKit.accessor.getCalls().postActiveTimeOrError(bikeId, phoneRideMeta);
    }

    public final Completable registerLocation2(int bikeId, CTPhoneRide phoneRide) {
        // Emits no value; it only signals completion or an error.
        return RestKit.accessor.getCalls().registerLocation(bikeId, phoneRide);
    }
}
