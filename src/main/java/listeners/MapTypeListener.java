package listeners;

/**
 * A map type was picked from the map type list.
 */
public interface MapTypeListener {
    void onMapTypeSelected(String mapType);
}
