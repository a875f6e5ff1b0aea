package app.callbacks;

/**
 * Receives the photo the camera screen produced: the download URL of an uploaded photo, whether
 * taken or picked from the gallery.
 */
public interface PhotoCallback {
    void onPhotoReady(String url);
}
