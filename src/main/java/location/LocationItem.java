package location;

import com.privalio.drarorio.sdk.data.UploadedFile;

/**
 * The camera screen behind the camera layout: the capture button takes a photo, the first frame
 * runs the screen's action (upload or torch) and the second opens the gallery or clears the
 * preview. The upload of the photo reports back with the uploaded file or the error.
 */
public interface LocationItem {
    void takePhoto();

    void onActionClick();

    void onGalleryClick();

    void onFileUploaded(UploadedFile uploadedFile);

    void onError(Object error);
}
