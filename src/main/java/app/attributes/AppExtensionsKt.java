/*
 * Kotlin-style extension helpers compiled to static methods, where the first parameter is the
 * receiver, which is why the null checks name it "<this>". Two helpers walk an org.json JSONArray
 * by index. One tests a Date against the start of the current local day. Two build a Mapbox
 * LatLngBounds, with locationBounds converting SDK Location values to LatLng and handing them to
 * latLngBounds. None of them keep any state between calls.
 */
package app.attributes;

import com.privalio.drarorio.sdk.data.Location;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppExtensionsKt {
    /**
     * Returns at the first element the predicate accepts, so later elements are never read; an
     * empty array gives false.
     */
    public static final boolean anyMatch(JSONArray array, Function1<Object, Boolean> predicate) throws JSONException {
        Intrinsics.checkNotNullParameter(array, "<this>");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        int length = array.length();
        for (int i = 0; i < length; i++) {
            Object obj = array.get(i);
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            if (predicate.invoke(obj).booleanValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Calls iteration on each element in index order; getJSONObject throws JSONException at the
     * first element that is not an object, after the earlier elements have already been handled.
     */
    public static final void forEachJsonObject(JSONArray array, Function1<? super JSONObject, Unit> iteration) throws JSONException {
        Intrinsics.checkNotNullParameter(array, "<this>");
        Intrinsics.checkNotNullParameter(iteration, "iteration");
        int length = array.length();
        for (int i = 0; i < length; i++) {
            JSONObject jSONObject = array.getJSONObject(i);
            Intrinsics.checkNotNullExpressionValue(jSONObject, "getJSONObject(...)");
            iteration.invoke(jSONObject);
        }
    }

    public static final boolean isNotBeforeToday(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        DateTime dateTime = new DateTime(date);
        // Calendar fields 11 to 14 are hour of day, minute, second and millisecond, so zeroing
        // them truncates the current time to midnight in the default time zone.
        Calendar instance = Calendar.getInstance();
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        // The test is not-before rather than after: a date exactly at today's midnight returns
        // true, and one a millisecond earlier returns false.
        return !dateTime.isBefore(new DateTime(instance.getTime().getTime()));
    }

    /**
     * Converts each Location's lat and lon to a LatLng and reuses latLngBounds, so an empty list
     * gives null here too.
     */
    public static final LatLngBounds locationBounds(List<Location> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        List<Location> list2 = list;
        Collection<LatLng> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list2, 10));
        for (Location item : list2) {
            arrayList.add(new LatLng(item.getLat(), item.getLon()));
        }
        return latLngBounds((List) arrayList);
    }

    /* Bounds around all points, or null when the list is empty. */
    public static final LatLngBounds latLngBounds(List<? extends LatLng> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        List<? extends LatLng> list2 = list;
        Collection<Double> latitudes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list2, 10));
        for (LatLng item : list2) {
            latitudes.add(item.getLatitude());
        }
        Collection<Double> longitudes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list2, 10));
        for (LatLng item : list2) {
            longitudes.add(item.getLongitude());
        }
        // The four extremes can only be null together, when the list is empty, because both lists
        // hold one entry per point. Example: points (10, 20) and (30, -5) give north 30, east 20,
        // south 10 and west -5, passed to from in that order.
        Double maxLatitude = CollectionsKt.maxOrNull(latitudes);
        if (maxLatitude != null) {
            double north = maxLatitude;
            Double maxLongitude = CollectionsKt.maxOrNull(longitudes);
            if (maxLongitude != null) {
                double east = maxLongitude;
                Double minLatitude = CollectionsKt.minOrNull(latitudes);
                if (minLatitude != null) {
                    double south = minLatitude;
                    Double minLongitude = CollectionsKt.minOrNull(longitudes);
                    if (minLongitude != null) {
                        return LatLngBounds.from(north, east, south, minLongitude);
                    }
                }
            }
        }
        return null;
    }
}
