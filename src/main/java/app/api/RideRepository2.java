/*
 * Thin wrapper over the RestKit ride calls: create, delete, fetch one, fetch a page and patch. It
 * also builds a ride name key from the start date's weekday and time of day. Only buildRideName
 * depends on the two private helpers; every other method forwards straight to
 * RestKit.accessor.getCalls().
 */
package app.api;

import com.privalio.drarorio.sdk.data.ActiveState;
import com.privalio.drarorio.sdk.data.Ride;
import com.privalio.drarorio.sdk.data.pagination.Envelope;

import kotlin.jvm.functions.Function1;

import io.reactivex.Observable;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

import ranges.DayRange;

import drarorio.facade.RestKit;

public final class RideRepository2 {
   /**
    * Returns the id given to deleteRide2, not a value read from the returned Ride, so callers get
    * back the id they asked to delete.
    */
   private static final Integer rideIdOf(int id, Ride it) {
      return id;
   }

   private static final Integer applyRideId(Function1 function, Object value) {
      return (Integer)function.invoke(value);
   }

   /**
    * A null date gives "unknown", which becomes the day part of the name key.
    */
   private final String weekdayName(Date date) {
      if (date == null) {
         return "unknown";
      } else {
         Calendar cal = Calendar.getInstance();
         cal.setTime(date);
         String[] days = new String[]{"sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"};
         // Calendar field 7 is DAY_OF_WEEK, which runs from 1 for Sunday to 7 for Saturday, so
         // subtracting 1 indexes the array. For example, Wednesday is 4, giving index 3,
         // "wednesday".
         return days[cal.get(7) - 1];
      }
   }

   /**
    * Tests the hour against the night, morning, afternoon and evening ranges in that order and
    * takes the first that contains it. For example, hour 14 matches only 12 to 17, giving
    * "afternoon". A null hour, or one in no range, gives "day".
    */
   private final String timeOfDayLabel(DateTime dateTime) {
      Integer hour;
      if (dateTime != null) {
         hour = dateTime.getHourOfDay();
      } else {
         hour = null;
      }

      String label;
      DayRange nightRange = new DayRange(0, 5);
      if (hour != null && nightRange.contains(hour)) {
         label = "night";
      } else {
         DayRange morningRange = new DayRange(6, 11);
         if (hour != null && morningRange.contains(hour)) {
            label = "morning";
         } else {
            DayRange afternoonRange = new DayRange(12, 17);
            if (hour != null && afternoonRange.contains(hour)) {
               label = "afternoon";
            } else {
               DayRange eveningRange = new DayRange(18, 23);
               label = hour != null && eveningRange.contains(hour) ? "evening" : "day";
            }
         }
      }

      return label;
   }

   public final Observable<Ride> createRide2(int bikeId, Date startDate, Date endDate, String name, String type) {
      Ride newRide = new Ride();
      newRide.setBikeId(bikeId);
      newRide.setStartDate(startDate);
      newRide.setEndDate(endDate);
      newRide.setName(name);
      newRide.setRideType(type);
      return RestKit.accessor.getCalls().createRide(bikeId, newRide);
   }

   public final Observable<Integer> deleteRide2(int id) {
      Observable deleted = RestKit.accessor.getCalls().deleteRide(id, new ActiveState(2));
      Function1 toId = (Function1<Ride, Integer>) ride -> rideIdOf(id, ride);
      Observable rideId = deleted.map(item -> applyRideId(toId, item));
      return rideId;
   }

   public final Observable<Envelope<List<Ride>>> fetchRidesPage(int bikeId, int pageIndex, int pageSize) {
      // pageIndex counts from 1 and becomes an item offset: page 3 with a page size of 20 gives (3
      // - 1) * 20 = 40. Rides are sorted by start_date descending.
      return RestKit.accessor.getCalls().fetchAllRidesPaginated(bikeId, (pageIndex - 1) * pageSize, pageSize, new String[]{"start_date;desc"});
   }

   public final Observable<Ride> fetchRide(int rideId) {
      return RestKit.accessor.getCalls().fetchRideWithId(rideId);
   }

   /**
    * Produces a key of the form "ride_name_<day>_<label>". For example, a Monday start at hour 8
    * gives "ride_name_monday_morning".
    */
   public final String buildRideName(Ride ride) {
      String day = this.weekdayName(ride.getStartDate());
      String tod = this.timeOfDayLabel(new DateTime(ride.getStartDate()));
      return "ride_name_" + day + "_" + tod;
   }

   public final Observable<Ride> updateRide(Ride ride) {
      return RestKit.accessor.getCalls().patchRide(ride.getId(), ride);
   }

   /**
    * Unlike updateRide, this call also passes the bike id along with the ride's own id.
    */
   public final Observable<Ride> updatePhoneRide(int bikeId, Ride ride) {
      return RestKit.accessor.getCalls().patchPhoneRide(bikeId, ride.getId(), ride);
   }
}
