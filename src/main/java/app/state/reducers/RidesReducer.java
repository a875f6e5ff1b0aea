/*
 * Builds the next RidesListState, which holds two flags, a page number, a ride list, pagination
 * metadata and an error, from a rekotlin action. RefreshBikeRequestAction, RideRefreshAction,
 * RideNextPageAction and CountRequestAction set the first flag, while the error actions clear both
 * flags and store their error. ConfirmAction and RefreshAction reset to the initial state.
 * RidesLoadedAction merges a loaded page into the ride list by id, and RideSummaryLoadedAction,
 * RideReplaceAction and CountLoadedAction update or drop single rides. Where metadata is present,
 * the page number is recomputed from the list size and the metadata's limit.
 */
package app.state.reducers;

import app.action.CountErrorAction;
import app.action.CountLoadedAction;
import app.action.CountRequestAction;
import app.action.ConfirmAction;
import app.action.LoadDealersFailedAction;
import app.action.RefreshAction;
import app.action.RefreshBikeRequestAction;
import app.action.RideErrorAction;
import app.action.RideFetchErrorAction;
import app.action.RideNextPageAction;
import app.action.RideRefreshAction;
import app.action.RideReplaceAction;
import app.action.RideSummaryLoadedAction;
import app.action.RidesLoadedAction;

import app.state.RidesListState;
import app.state.RidesListStateFactory;

import com.privalio.drarorio.sdk.data.Ride;
import com.privalio.drarorio.sdk.data.pagination.CTMeta;

import org.rekotlin.Action;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class RidesReducer {
   public static final RidesListState reduce(Action action, RidesListState state) {
      RidesListState result = state == null ? RidesListStateFactory.initialState() : state;
      if (action instanceof RefreshBikeRequestAction) {
         // Keeps the page number and the rides, and clears the metadata and the error.
         result = result.copy(true, false, result.getPageNo(), result.getRides(), null, null);
      } else if (action instanceof ConfirmAction) {
         result = RidesListStateFactory.initialState();
      } else if (action instanceof LoadDealersFailedAction) {
         // Keeps the rides and the page number but drops the metadata, storing the dealers-load
         // error.
         result = result.copy(false, false, result.getPageNo(), result.getRides(), null, ((LoadDealersFailedAction)action).getError());
      } else {
         if (action instanceof RidesLoadedAction) {
            // New rides are added to the list returned by getRides(), and that same list object is
            // passed to the copy below.
            ArrayList<Ride> rides = result.getRides();
            RidesLoadedAction loaded = (RidesLoadedAction)action;

            // Merge the loaded page: add unknown rides, replace changed ones with the same id
            for (Ride ride : (List<Ride>)(List)loaded.getEnvelope().getData()) {
               boolean exists = false;
               // The emptiness check only skips the scan: for an empty list, exists stays false
               // and the ride is appended.
               if (!((Collection)rides).isEmpty()) {
                  for (Ride existing : rides) {
                     if (existing.getId() == ride.getId()) {
                        exists = true;
                        break;
                     }
                  }
               }

               if (!exists) {
                  rides.add(ride);
               }

               // The lookup runs again after the add, so a ride added just above is found here
               // too. When Intrinsics.areEqual returns false, the stored ride is removed and the loaded one is
               // appended at the end.
               Ride foundRide = null;
               for (Ride existing : rides) {
                  if (existing.getId() == ride.getId()) {
                     foundRide = existing;
                     break;
                  }
               }

               // Because a changed ride moves to the end, ids [1, 2, 3] with a changed ride 2
               // become [1, 3, 2], while a ride equal to the stored one keeps its place.
               if (foundRide != null && !Intrinsics.areEqual(foundRide, ride)) {
                  rides.remove(foundRide);
                  rides.add(ride);
               }
            }

            // The page number is the ride count divided by the limit in the loaded metadata; for
            // example, 20 rides with a limit of 10 give 2. That metadata is then stored as the new
            // meta.
            result = result.copy(false, true, (int)Math.ceil((double)(rides.size() / loaded.getEnvelope().getMeta().getLimit())), rides, loaded.getEnvelope().getMeta(), null);
         } else if (action instanceof RideRefreshAction) {
            result = RidesListState.copy$default(result, true, false, 0, result.getRides(), (CTMeta)null, (Throwable)null, 20, (Object)null);
         } else if (action instanceof RideSummaryLoadedAction) {
            // The summary replaces the ride with the same id at its current position. A ride that
            // is not in the list is ignored, though the second flag is still set.
            Ride rideLoaded = ((RideSummaryLoadedAction)action).getRide();
            ArrayList<Ride> rides = result.getRides();
            int rideIndex = -1;
            for (int i = 0; i < rides.size(); i++) {
               if (rides.get(i).getId() == rideLoaded.getId()) {
                  rideIndex = i;
                  break;
               }
            }

            if (rideIndex >= 0) {
               rides.set(rideIndex, rideLoaded);
            }

            int pageNo = result.getPageNo();
            CTMeta meta = result.getMeta();
            // Without stored metadata, the current page number is passed on; with metadata, the
            // page number is recomputed from the list size and its limit.
            result = RidesListState.copy$default(result, false, true, meta != null ? (int)Math.ceil((double)(rides.size() / meta.getLimit())) : pageNo, rides, (CTMeta)null, (Throwable)null, 16, (Object)null);
         } else if (action instanceof RideErrorAction) {
            result = RidesListState.copy$default(result, false, false, 0, result.getRides(), (CTMeta)null, ((RideErrorAction)action).getError(), 20, (Object)null);
         } else if (action instanceof RideNextPageAction) {
            result = RidesListState.copy$default(result, true, false, 0, result.getRides(), (CTMeta)null, (Throwable)null, 20, (Object)null);
         } else if (action instanceof RideReplaceAction) {
            ArrayList<Ride> rides = result.getRides();
            Iterator<Ride> iterator = result.getRides().iterator();
            // The loop counts from 0 up to the first ride whose id matches the action's ride, and
            // leaves -1 when no ride matches.
            int index = 0;

            while (true) {
               if (!iterator.hasNext()) {
                  index = -1;
                  break;
               }

               if (iterator.next().getId() == ((RideReplaceAction)action).getRide().getId()) {
                  break;
               }

               ++index;
            }

            rides.set(index, ((RideReplaceAction)action).getRide());
            return RidesListState.copy$default(result, false, true, 0, rides, (CTMeta)null, (Throwable)null, 20, (Object)null);
         } else if (action instanceof RideFetchErrorAction) {
            result = RidesListState.copy$default(result, false, false, 0, result.getRides(), (CTMeta)null, ((RideFetchErrorAction)action).getError(), 20, (Object)null);
         } else if (action instanceof CountRequestAction) {
            result = RidesListState.copy$default(result, true, false, 0, result.getRides(), (CTMeta)null, (Throwable)null, 20, (Object)null);
         } else if (action instanceof CountLoadedAction) {
            // Builds a new list without every ride whose id equals the action's ride id, so all
            // entries with that id go, and the previous state's list is only read, never changed.
            Collection<Ride> remaining = new ArrayList<>();

            for (Ride ride : result.getRides()) {
               if (ride.getId() != ((CountLoadedAction)action).getRideId()) {
                  remaining.add(ride);
               }
            }

            ArrayList<Ride> rides = new ArrayList<>(remaining);
            int pageNo = result.getPageNo();
            CTMeta meta = result.getMeta();
            result = RidesListState.copy$default(result, false, true, meta != null ? (int)Math.ceil((double)(rides.size() / meta.getLimit())) : pageNo, rides, (CTMeta)null, (Throwable)null, 16, (Object)null);
         } else if (action instanceof CountErrorAction) {
            result = RidesListState.copy$default(result, false, false, 0, result.getRides(), (CTMeta)null, ((CountErrorAction)action).getError(), 20, (Object)null);
         } else if (action instanceof RefreshAction) {
            // RefreshAction, like ConfirmAction, discards the rides, page and metadata by
            // returning the initial state.
            result = RidesListStateFactory.initialState();
         }
      }

      return result;
   }
}
