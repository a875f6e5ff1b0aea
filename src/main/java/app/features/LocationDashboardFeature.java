/*
 * Gson-mapped flags for the four location dashboard parts: dealer, geofence, range and route.
 * Defaults from the no-arg or bitmask constructor enable all four. Only dealer and range can be
 * changed later, through their setters, and isFieldEnabled lets callers check a flag by its string
 * name instead of through a getter.
 */
package app.features;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LocationDashboardFeature {
  @SerializedName("dealer")
  private boolean dealer;

  @SerializedName("geofence")
  private final boolean geofence;

  @SerializedName("range")
  private boolean range;

  @SerializedName("route")
  private final boolean route;

  public LocationDashboardFeature(boolean dealer, boolean geofence, boolean range, boolean route) {
    this.dealer = dealer;
    this.geofence = geofence;
    this.range = range;
    this.route = route;
  }

  // Constructor with default values
  public LocationDashboardFeature() {
    // Mask 15 sets all four bits, so every flag defaults to true whatever false values are passed.
    this(false, false, false, false, 15, null);
  }

  public LocationDashboardFeature(
  boolean dealer,
  boolean geofence,
  boolean range,
  boolean route,
        int i,
        DefaultConstructorMarker defaultConstructorMarker) {
    // Bit 1 maps to dealer, 2 to geofence, 4 to range and 8 to route; a set bit forces that flag
    // to true. For example, i = 6 enables geofence and range, and dealer and route keep their
    // arguments.
    this(
      (i & 1) != 0 ? true : dealer,
      (i & 2) != 0 ? true : geofence,
      (i & 4) != 0 ? true : range,
      (i & 8) != 0 ? true : route
    );
  }


  public final boolean isRange() {
    return range;
  }

  /**
   * Checks if a specific field is enabled in the LocationDashboardFeature model.
   *
   * @param field The name of the field to check.
   * @return `true` if the field is enabled, `false` otherwise.
   */
  public final boolean isFieldEnabled(String field) {
    Intrinsics.checkNotNullParameter(field, "field");
    // The name must match one of the four literals exactly, including case. For example, "range"
    // returns the range flag, while "Range", "" or any unknown name returns false without an
    // error. A known name whose flag is off also returns false, so callers cannot tell an unknown
    // name from a disabled one.
    return Intrinsics.areEqual(field, "dealer") && dealer ||
      Intrinsics.areEqual(field, "range") && range ||
      Intrinsics.areEqual(field, "geofence") && geofence ||
      Intrinsics.areEqual(field, "route") && route;
  }


  /**
   * dealer and range are the only flags here that are not final, which is why only they have
   * setters.
   */
  public final void setDealer(boolean z) {
    dealer = z;
  }

  public final void setRange(boolean z) {
    range = z;
  }

  public String toString() {
    return "LocationDashboardFeature(dealer=" + dealer + ", geofence=" + geofence + ", range=" + range + ", route=" + route + ")";
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof LocationDashboardFeature)) {
      return false;
    }
    LocationDashboardFeature locationDashboardFeature = (LocationDashboardFeature) obj;
    // All four flags must match; equals does not look at which fields were set through the
    // setters.
    return dealer == locationDashboardFeature.dealer && geofence == locationDashboardFeature.geofence && range == locationDashboardFeature.range && route == locationDashboardFeature.route;
  }

  public int hashCode() {
    return (((((Boolean.hashCode(dealer) * 31) + Boolean.hashCode(geofence)) * 31) + Boolean.hashCode(range)) * 31) + Boolean.hashCode(route);
  }
}
