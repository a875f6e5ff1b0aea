/*
 * Wraps Android Geocoder reverse lookups (coordinates to addresses) in RxJava Observables.
 * fromCallable defers each lookup until subscription, and reverseGeocodeDefault fills in a
 * one-result limit when the mask asks for it.
 */
package app.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.List;

public final class AddressGeocoder {
    private Geocoder geocoder;

    public AddressGeocoder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.geocoder = new Geocoder(context);
    }

    // Bit 4 of the mask selects the default of one result.
    public static io.reactivex.Observable reverseGeocodeDefault(AddressGeocoder addressGeocoder, double latitude, double longitude, int maxResults, int mask, Object unused) {
        // Example: mask 5 gives 5 & 4 = 4, so maxResults becomes 1 whatever was passed; mask 0
        // keeps the caller's value.
        if ((mask & 4) != 0) {
            maxResults = 1;
        }
        return addressGeocoder.reverseGeocode(latitude, longitude, maxResults);
    }

    private static final List lookupAddresses(AddressGeocoder addressGeocoder, double latitude, double longitude, int maxResults) throws IOException {
        Intrinsics.checkNotNullParameter(addressGeocoder, "this$0");
        Geocoder geocoder = addressGeocoder.geocoder;
        // RxJava's fromCallable treats a null return as an error, and an IOException from
        // getFromLocation also reaches subscribers through onError.
        if (geocoder == null) {
            return null;
        }
        return geocoder.getFromLocation(latitude, longitude, maxResults);
    }

    public final io.reactivex.Observable<List<Address>> reverseGeocode(double latitude, double longitude, int maxResults) {
        // Nothing runs until subscription, and each subscription does a fresh lookup.
        // getFromLocation can block on the network, so subscribers should pick a background
        // scheduler.
        io.reactivex.Observable<List<Address>> fromCallable = io.reactivex.Observable.fromCallable(() -> lookupAddresses(this, latitude, longitude, maxResults));
        Intrinsics.checkNotNullExpressionValue(fromCallable, "fromCallable(...)");
        return fromCallable;
    }
}
