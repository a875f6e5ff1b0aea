package location;

/**
 * Click handler of the bike location map card.
 */
public interface BikeLocationHandler {
    void onMapClick();
}
