/*
 * Exposes reverse geocoding as an RxJava Observable of Android address lists. Each constructor
 * builds one provider from a config, using an unmodified builder's defaults when none is given,
 * and shares that provider with a result parser. Each reverseGeocode call hands both to a request,
 * using the device's default locale at call time.
 */
package app.geocoding;

import android.content.Context;
import android.location.Address;

import backend.GeocoderProvider;
import backend.ResultParser;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;

public class Geocoder2 {

  private final GeocoderProvider geocoder;
  private final ResultParser resultParser;

  public Geocoder2(Context context) {
    // An unmodified builder gives no callback handler and debug turned off.
    this(context, GeocoderConfig.builder().build());
  }

  public Geocoder2(Context context, GeocoderConfig config) {
    this.geocoder = new GeocoderProvider(context, config);
    this.resultParser = new ResultParser(geocoder);
  }

  public Observable<List<Address>> reverseGeocode(double latitude, double longitude, int maxResult) {
    return request.ReverseGeocodeRequest.execute(geocoder.get(), resultParser, Locale.getDefault(), latitude, longitude, maxResult);
  }
}
