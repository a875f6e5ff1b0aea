package callbacks;

/**
 * The bike photo options card: take a photo with the camera, pick one from the gallery, or close
 * the card.
 */
public interface ChoiceCallbacks {
    void onCameraClicked();

    void onGalleryClicked();

    void showSelectionDialog();
}
