package app.listeners;

/**
 * Click handler of a statistic chart card, opening its details.
 */
public interface DetailClickListener {
    void onDetailClick();
}
