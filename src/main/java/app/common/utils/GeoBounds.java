/*
 * Computes map geometry with the Mapbox SDK: a circle around a centre as a polygon or as a
 * bounding box, boxes enclosing dealers or geofences, a fixed box, and a point shifted in
 * latitude. Every circle goes through circlePoints, which places points at equal bearings on a
 * sphere of mean Earth radius. The caller's step sets the sampling: 3 degrees for polygons and 90
 * for bounds. The only state is the single INSTANCE, and initMapbox starts the Mapbox SDK from a
 * string resource.
 */
package app.common.utils;

import android.content.Context;

import com.privalio.drarorio.sdk.data.Dealer;
import com.privalio.drarorio.sdk.data.Geofence;
import com.privalio.drarorio.sdk.data.LatLong;
import com.privalio.drarorio.sdk.data.Location;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class GeoBounds {
    public static final GeoBounds INSTANCE = new GeoBounds();

    private GeoBounds() {
    }

    // Points on a circle of the given radius (meters) around a center, one every stepDegrees of bearing.
    private final ArrayList<LatLng> circlePoints(double radiusInMeters, double centerLatDegrees, double centerLongDegrees, int stepDegrees) {
        double nStep = stepDegrees;
        // The point count is floor(360 / step). A step of 3 gives 120 points and a step of 90
        // gives 4 (north, east, south, west); a step that does not divide 360 drops the remainder,
        // so 7 gives 51.
        int n_steps = (int) Math.floor(360 / nStep);
        // Turns metres into an angular distance in radians by dividing by the mean Earth radius;
        // for example, 6371.009 m gives 0.001 rad, about 0.0573 degrees.
        double radiusRad = radiusInMeters / 6371009.0; // Earth's Radius
        double radianCenterLatitude = (centerLatDegrees * Math.PI) / 180;
        double radianCenterLongitude = (centerLongDegrees * Math.PI) / 180;

        ArrayList<LatLng> pointArray = new ArrayList<>();
        for (int i_step = 0; i_step < n_steps; i_step++) {
            double currentRad = (i_step * nStep * Math.PI) / 180;
            // Destination-point formula on a sphere: the latitude reached by travelling radiusRad
            // along bearing currentRad from the centre. For a centre at latitude 0 and bearing 0,
            // this reduces to asin(sin(radiusRad)), which is radiusRad itself.
            double lat = Math.asin(Math.sin(radianCenterLatitude) * Math.cos(radiusRad) + Math.cos(radianCenterLatitude) * Math.sin(radiusRad) * Math.cos(currentRad));
            // The longitude offset from the same formula is added to the centre longitude and is
            // not wrapped into -180..180, so circles crossing the antimeridian give longitudes
            // outside that range.
            double lon = Math.atan2(
                    Math.sin(currentRad) * Math.sin(radiusRad) * Math.cos(radianCenterLatitude),
                    Math.cos(radiusRad) - Math.sin(radianCenterLatitude) * Math.sin(lat)) + radianCenterLongitude;
            // Converts back to degrees; LatLng takes latitude first.
            pointArray.add(new LatLng((lat * 180) / Math.PI, (lon * 180) / Math.PI));
        }

        return pointArray;
    }


    /**
     * Builds a polygon with one ring of 120 points, 3 degrees of bearing apart, around the centre;
     * radius is in metres.
     */
    public final Polygon toPolygon(double radius, double latitude, double longitude) {
        ArrayList<Point> ring = new ArrayList<>();
        List<List<Point>> rings = new ArrayList<>();
        ArrayList<LatLng> points = circlePoints(radius, latitude, longitude, 3);
        for (final LatLng point : points) {
            // GeoJSON points take longitude first, so the LatLng order is swapped here.
            ring.add(Point.fromLngLat(point.getLongitude(), point.getLatitude()));
        }

        // The ring list holds one outer ring and no holes.
        rings.add(ring);
        Polygon polygon = Polygon.fromLngLats(rings);
        Intrinsics.checkNotNullExpressionValue(polygon, "fromLngLats(...)");
        return polygon;
    }

    /**
     * Returns the box enclosing the 4 cardinal points of the circle, which reach about
     * radiusInMeters north, south, east and west of the centre.
     */
    public final LatLngBounds boundsAround(double radiusInMeters, double centerLatDegrees, double centerLongDegrees) {
        ArrayList<LatLng> points = circlePoints(radiusInMeters, centerLatDegrees, centerLongDegrees, 90);
        LatLngBounds bounds = new LatLngBounds.Builder().includes(points).build();
        Intrinsics.checkNotNullExpressionValue(bounds, "build(...)");
        return bounds;
    }

    /**
     * Same as boundsAround, with the centre taken from a LatLng.
     */
    public final LatLngBounds boundsAroundLatLng(double radiusInMeters, LatLng latLng) {
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        ArrayList<LatLng> points = circlePoints(radiusInMeters, latLng.getLatitude(), latLng.getLongitude(), 90);
        LatLngBounds bounds = new LatLngBounds.Builder().includes(points).build();
        Intrinsics.checkNotNullExpressionValue(bounds, "build(...)");
        return bounds;
    }

    /**
     * Returns null for an empty list, for a list in which no dealer has a location, and when
     * either corner ends up without coordinates.
     */
    public final LatLngBounds dealerBounds(List<Dealer> dealers) {
        LatLng southwest;
        LatLng northeast;
        Intrinsics.checkNotNullParameter(dealers, "dealers");

        if (dealers.isEmpty()) {
            return null;
        }

        // Filtering first means the comparators never see a null location, so the ends of each
        // ordering hold real coordinates.
        ArrayList<Dealer> dealersWithLocation = new ArrayList<>();
        for (final Dealer dealer : dealers) {
            if (dealer.getLocation() != null) dealersWithLocation.add(dealer);
        }

        if (dealersWithLocation.isEmpty()) {
            return null;
        }

        // Sorting reorders only this filtered copy, so the caller's list keeps its order. A single
        // dealer needs no sorting and supplies both corners.
        if (dealersWithLocation.size() > 1) {
            CollectionsKt.sortWith(dealersWithLocation, new DealerLatitudeComparator());
        }
        // Read from the ends of the latitude ordering, before the list is reordered by longitude.
        LatLong minLatEntry = dealersWithLocation.get(0).component10();
        LatLong maxLatEntry = dealersWithLocation.get(dealersWithLocation.size() - 1).component10();

        if (dealersWithLocation.size() > 1) {
            CollectionsKt.sortWith(dealersWithLocation, new DealerLongitudeComparator());
        }

        // Latitudes come from the ends after the latitude reordering, longitudes from the ends
        // after the longitude reordering.
        Dealer minLatDealer = dealersWithLocation.get(0);
        Intrinsics.checkNotNullExpressionValue(minLatDealer, "get(...)");
        LatLong minLatLocation = minLatDealer.component10();
        Dealer maxLatDealer = dealersWithLocation.get(dealersWithLocation.size() - 1);
        Intrinsics.checkNotNullExpressionValue(maxLatDealer, "get(...)");
        LatLong maxLatLocation = maxLatDealer.component10();

        if (minLatLocation != null && minLatEntry != null) {
            southwest = new LatLng(minLatEntry.getLat(), minLatLocation.getLon());
        } else {
            southwest = null;
        }

        if (maxLatLocation != null && maxLatEntry != null) {
            northeast = new LatLng(maxLatEntry.getLat(), maxLatLocation.getLon());
        } else {
            northeast = null;
        }

        if ((southwest == null) || (northeast == null))
            return null;

        // The builder derives the box from the two corners alone.
        LatLngBounds latLngBounds = new LatLngBounds.Builder()
                .include(southwest)
                .include(northeast)
                .build();

        return latLngBounds;
    }

    /**
     * A null or empty list gives null. sortedWith returns new lists, so the caller's list is never
     * reordered.
     */
    public final LatLngBounds geofenceBounds(List<Geofence> geofences) {
        List<Geofence> safeGeofences;
        if (geofences != null) {
            safeGeofences = CollectionsKt.toMutableList(geofences);
        } else {
            safeGeofences = new ArrayList<>();
        }

        if (safeGeofences.isEmpty()) {
            return null;
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // A single geofence yields the box around the 4 cardinal points of its circle, or null
        // when center is null.
        if (safeGeofences.size() == 1) {
            int radius = safeGeofences.get(0).component5();
            LatLong center = safeGeofences.get(0).component6();

            LatLngBounds bounds;
            if (center != null) {
                ArrayList<LatLng> points = INSTANCE.circlePoints(radius, center.getLat(), center.getLon(), 90);
                bounds = (points != null) ? new LatLngBounds.Builder().includes(points).build() : null;
            } else
                bounds = null;
   
            return bounds;
        }

        safeGeofences = CollectionsKt.sortedWith(safeGeofences, new GeofenceLatitudeComparator());
        // A geofence with no centre at either end of an ordering contributes 0 for that
        // coordinate; nulls sort first, so it lands at index 0. For example, centres (52, 4) and
        // (51, 6) give minLat 51 and maxLat 52, and the longitude ordering then gives minLong 4
        // and maxLong 6.
        double minLat = safeGeofences.get(0).getCenter() != null ? safeGeofences.get(0).getCenter().getLat() : 0;
        double maxLat = safeGeofences.get((safeGeofences.size() - 1)).getCenter() != null ? safeGeofences.get((safeGeofences.size() - 1)).getCenter().getLat() : 0;

        safeGeofences = CollectionsKt.sortedWith(safeGeofences, new GeofenceLongitudeComparator());
        double minLong = safeGeofences.get(0).getCenter() != null ? safeGeofences.get(0).getCenter().getLon() : 0;
        double maxLong = safeGeofences.get((safeGeofences.size() - 1)).getCenter() != null ? safeGeofences.get((safeGeofences.size() - 1)).getCenter().getLon() : 0;

        safeGeofences = CollectionsKt.sortedWith(safeGeofences, new GeofenceRadiusComparator());
        // The last entry of the ascending radius ordering holds the largest radius.
        double maxRadius = safeGeofences.get((safeGeofences.size() - 1)).getRadius();
        double minRadius = maxRadius;

        // The circle points around (minLat, minLong) and (maxLat, maxLong) go into one builder, so
        // the final box covers both corners plus the radius beyond them.
        ArrayList<LatLng> minPoints = circlePoints(minRadius, minLat, minLong, 90);
        builder.includes(minPoints).build();
        ArrayList<LatLng> maxPoints = circlePoints(maxRadius, maxLat, maxLong, 90);
        builder.includes(maxPoints).build();

        LatLngBounds latLngBounds = builder.build();
        return latLngBounds;
    }

    /**
     * Returns the same fixed box on every call, built from the corner coordinates below and
     * independent of any input.
     */
    public final LatLngBounds netherlandsBounds() {
        LatLng northEast = new LatLng();
        northEast.setLongitude(7.223510742200);
        northEast.setLatitude(53.571307377400);
        LatLng southWest = new LatLng();
        southWest.setLongitude(3.273925781200);
        southWest.setLatitude(50.741669686200);
        LatLngBounds latLngBounds = new LatLngBounds.Builder()
                .include(northEast)
                .include(southWest)
                .build();
        Intrinsics.checkNotNullExpressionValue(latLngBounds, "build(...)");

        return latLngBounds;
    }

    /**
     * Mapbox.getInstance sets up the SDK with the application context and the token read from
     * resources.
     */
    public final void initMapbox(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // string resource holding the Mapbox access token
        Mapbox.getInstance(context, context.getString(2131952558));
    }

    /**
     * Shifts only the latitude, by offset / 500 degrees; for example, an offset of 10 moves the
     * point 0.02 degrees north.
     */
    public final LatLng offsetLatLng(Location location, Float offset) {
        Intrinsics.checkNotNullParameter(location, "location");
        // A null offset counts as 0, so the point keeps its latitude.
        float safeOffset = (offset != null) ? offset : 0.0f;

        LatLng latLng = new LatLng();
        latLng.setLongitude(location.getLon());
        latLng.setLatitude(location.getLat() + (safeOffset / 500));

        return latLng;
    }
}
