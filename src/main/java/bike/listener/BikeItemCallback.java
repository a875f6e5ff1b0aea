package bike.listener;

/**
 * Click handler of a bike card in the bike selection list.
 */
public interface BikeItemCallback {
    void onClick();
}
