package app.bike;

/**
 * Click handler of a bike status card.
 */
public interface BikeModel {
    void onCardClicked();
}
