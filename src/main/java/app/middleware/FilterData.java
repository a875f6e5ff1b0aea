/*
 * An immutable holder for a route, dealers, geofences and an optional range. Its equality, hashing
 * and text form are all built from these four fields.
 */
package app.middleware;

import com.privalio.drarorio.sdk.data.Dealer;
import com.privalio.drarorio.sdk.data.Geofence;
import com.privalio.drarorio.sdk.data.Location;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FilterData {
   /**
    * Any field may be null. The lists are stored as the references passed to the constructor, so
    * later changes a caller makes to those lists show up here and in equals and hashCode.
    */
   private final List<Location> route;
   private final List<Dealer> dealers;
   private final List<Geofence> geofence;
   private final Integer range;

   public FilterData(List<Location> route, List<Dealer> dealers, List<Geofence> geofence, Integer range) {
      this.route = route;
      this.dealers = dealers;
      this.geofence = geofence;
      this.range = range;
   }

   public final List<Dealer> getDealers() {
      return this.dealers;
   }

   public final List<Geofence> getGeofences() {
      return this.geofence;
   }

   public final Integer getRange() {
      return this.range;
   }

   public final List<Location> getRoute() {
      return this.route;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FilterData)) {
         return false;
      } else {
         FilterData that = (FilterData)other;
         if (!Intrinsics.areEqual(this.route, that.route)) {
            return false;
         } else if (!Intrinsics.areEqual(this.dealers, that.dealers)) {
            return false;
         } else if (!Intrinsics.areEqual(this.geofence, that.geofence)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.range, that.range);
         }
      }
   }

   @Override
   public int hashCode() {
      // Null fields hash as 0, and the four hashes are combined with factor 31 in field order.
      // With all four fields null the result is ((0*31+0)*31+0)*31+0 = 0.
      int routeHash = this.route == null ? 0 : this.route.hashCode();
      int dealersHash = this.dealers == null ? 0 : this.dealers.hashCode();
      int geofenceHash = this.geofence == null ? 0 : this.geofence.hashCode();
      return ((routeHash * 31 + dealersHash) * 31 + geofenceHash) * 31 + (this.range == null ? 0 : this.range.hashCode());
   }

   @Override
   public String toString() {
      // The text form names the field geofence, while its getter is getGeofences.
      return "FilterData(route="
         + this.route
         + ", dealers="
         + this.dealers
         + ", geofence="
         + this.geofence
         + ", range="
         + this.range
         + ')';
   }
}
