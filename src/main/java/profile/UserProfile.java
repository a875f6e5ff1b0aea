package profile;

/**
 * The insurance details screen behind its layout: the card's icon or its action button was
 * clicked.
 */
public interface UserProfile {
    void onIconClick();

    void onActionButtonClick();
}
