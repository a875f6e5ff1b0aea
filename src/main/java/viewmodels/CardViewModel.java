package viewmodels;

/**
 * Click handler of a clickable card.
 */
public interface CardViewModel {
    void onCardClick();
}
