package app.state;

/**
 * Click handler of the profile screen's three rows.
 */
public interface StateModel {
    void onFirstClick();

    void onSecondClick();

    void onThirdClick();
}
