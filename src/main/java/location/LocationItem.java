package location;

/**
 * The camera screen behind the camera layout: the capture button takes a photo, the first frame
 * runs the screen's action (upload or torch) and the second opens the gallery or clears the
 * preview.
 */
public interface LocationItem {
    void takePhoto();

    void onActionClick();

    void onGalleryClick();
}
