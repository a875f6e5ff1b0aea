package app.listeners;

/**
 * Click handler of a week picker item.
 */
public interface Presenter {
    void onWeekClick();
}
