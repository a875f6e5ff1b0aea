package request;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import backend.ResultParser;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;

/**
 * One reverse-geocoding lookup: coordinates to at most maxResult addresses, in the given locale.
 */
public final class ReverseGeocodeRequest {

    private ReverseGeocodeRequest() {
    }

    /**
     * The lookup runs when subscribed, on the subscriber's scheduler; an IOException goes to
     * onError.
     */
    public static Observable<List<Address>> execute(Context context, ResultParser parser, Locale locale,
                                                    double latitude, double longitude, int maxResult) {
        return Observable.fromCallable(() -> parser.parse(new Geocoder(context, locale).getFromLocation(latitude, longitude, maxResult)));
    }
}
