package detail;

/**
 * Receives the clicks of the switch rows and cards bound to it.
 */
public interface DetailModel {
    void onItemClick();

    void onDetailClick();
}
