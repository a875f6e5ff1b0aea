/*
 * Kinds of map layer, each paired with a fixed lowercase tag string returned by getTag.
 */
package app.map;

public enum MapLayerType {
    ROUTE("route"),
    GEOFENCE("geofence"),
    DEALER("dealer"),
    RANGE("range");

    private String tag;
    MapLayerType(String tag) {
        this.tag = tag;
    }

    public final String getTag() {
        return tag;
    }
}
