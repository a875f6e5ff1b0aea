/*
 * Builds the next LocationHistoryFilterState from a rekotlin action. FilterQuery and ClearedState
 * each set one of the two flags on a copy, ClearAction resets to the initial state, and
 * DateFilterQuery rebuilds the whole filter from its payload. Each optional part of that payload
 * is replaced by a default, so that branch stores no null list, date or range.
 */
package app.state.reducers;

import app.action.ClearAction;
import app.action.ClearedState;
import app.action.DateFilterQuery;
import app.action.FilterQuery;

import app.middleware.FilterData;

import app.state.LocationHistoryFilterState;
import app.state.LocationHistoryFilterStateFactory;

import com.privalio.drarorio.sdk.data.Dealer;
import com.privalio.drarorio.sdk.data.Geofence;
import com.privalio.drarorio.sdk.data.Location;

import org.rekotlin.Action;

import kotlin.collections.CollectionsKt;

import java.util.Date;
import java.util.List;

public final class LocationsReducer {
   public static final LocationHistoryFilterState reduce(Action action, LocationHistoryFilterState state) {
      LocationHistoryFilterState result = state == null ? LocationHistoryFilterStateFactory.initialState() : state;
      if (action instanceof FilterQuery) {
         result = LocationHistoryFilterState.copy$default(result, (List)null, true, false, (Date)null, (List)null, (List)null, (List)null, 0, 249, (Object)null);
      } else if (action instanceof ClearAction) {
         result = LocationHistoryFilterStateFactory.initialState();
      } else if (action instanceof DateFilterQuery) {
         DateFilterQuery query = (DateFilterQuery)action;
         // distinct keeps the first occurrence of each filter in order, so [A, B, A] becomes [A,
         // B].
         List types = CollectionsKt.distinct((Iterable)query.getFilters());
         Date since = query.getSince();
         // With no since date, the filter starts at the current time, as read by new Date() when
         // the action is reduced.
         if (since == null) {
            since = new Date();
         }

         // Missing range data falls back to empty lists and a zero range
         FilterData routeData = query.getRange();
         List<Location> route;
         if (routeData == null || (route = routeData.getRoute()) == null) {
            route = CollectionsKt.emptyList();
         }

         // getRange() is read again for each field, and each field falls back on its own, so a
         // range that has dealers but no route still keeps its dealers.
         FilterData dealerData = query.getRange();
         List<Dealer> dealers;
         if (dealerData == null || (dealers = dealerData.getDealers()) == null) {
            dealers = CollectionsKt.emptyList();
         }

         FilterData geofenceData = query.getRange();
         List<Geofence> geofences;
         if (geofenceData == null || (geofences = geofenceData.getGeofences()) == null) {
            geofences = CollectionsKt.emptyList();
         }

         FilterData rangeData = query.getRange();
         Integer rangeBoxed;
         int rangeValue;
         // A null range, or a FilterData whose getRange() is null, gives 0, while a range of 5 is
         // unboxed to 5.
         if (rangeData != null && (rangeBoxed = rangeData.getRange()) != null) {
            rangeValue = rangeBoxed;
         } else {
            rangeValue = 0;
         }

         result = result.copy(types, false, true, since, route, dealers, geofences, rangeValue);
      } else if (action instanceof ClearedState) {
         result = LocationHistoryFilterState.copy$default(result, (List)null, false, true, (Date)null, (List)null, (List)null, (List)null, 0, 249, (Object)null);
      }

      return result;
   }
}
