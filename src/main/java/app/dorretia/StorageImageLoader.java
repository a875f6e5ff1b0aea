package app.dorretia;

import app.features.BikeRegistrationFeature;
import app.features.FeatureManager;

import W7.u_2;

import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FirebaseStorage;

import i8.l_2;

import logging.Logger;

/**
 * Downloads the two activation-code images once per loadImages call and pushes their bytes through
 * onNext to the two holders exposed by the getters.
 */
public final class StorageImageLoader {

    public static final StorageImageLoader instance = new StorageImageLoader();
    private static final U7.b_2<byte[]> primaryImages;
    private static final U7.b_2<byte[]> secondaryImages;
    private static final FirebaseStorage storage;

    private StorageImageLoader() {
    }

    public final U7.b_2<byte[]> getPrimaryImages() {
        return primaryImages;
    }

    public final U7.b_2<byte[]> getSecondaryImages() {
        return secondaryImages;
    }

    /**
     * Each URL is resolved on its own. A missing manager, feature or URL skips only that download,
     * and the other still runs.
     */
    public final void loadImages() {
        FeatureManager featureManager = FeatureManager.Companion.getInstance();
        String locationImageUrl;
        if (featureManager != null) {
            BikeRegistrationFeature feature = featureManager.getBikeRegistrationFeature();
            if (feature != null) {
                locationImageUrl = feature.getActivationCodeLocationImageUrl();
            } else {
                locationImageUrl = null;
            }
        } else {
            locationImageUrl = null;
        }

        FeatureManager exampleFeatureManager = FeatureManager.Companion.getInstance();
        String exampleImageUrl = null;
        if (exampleFeatureManager != null) {
            BikeRegistrationFeature feature = exampleFeatureManager.getBikeRegistrationFeature();
            if (feature != null) {
                exampleImageUrl = feature.getActivationCodeExampleImageUrl();
            }
        }

        // Downloads are limited to 1 MiB each
        if (locationImageUrl != null) {
            Task task = storage.m(locationImageUrl).f(1048576L);
            // The location image feeds secondaryImages, while the example image feeds
            // primaryImages.
            l_2 callback = (l_2<byte[], u_2>) bytes -> onSecondaryImageLoaded(bytes);
            // A failure is only logged. Nothing is emitted, so subscribers get no value for that
            // image.
            task.addOnSuccessListener(result -> invokeSecondarySuccess(callback, result)).addOnFailureListener(e -> logSecondaryError(e));
        }

        if (exampleImageUrl != null) {
            Task task = storage.m(exampleImageUrl).f(1048576L);
            l_2 callback = (l_2<byte[], u_2>) bytes -> onPrimaryImageLoaded(bytes);
            task.addOnSuccessListener(result -> invokePrimarySuccess(callback, result)).addOnFailureListener(e -> logPrimaryError(e));
        }

    }

    private static final u_2 onSecondaryImageLoaded(byte[] bytes) {
        secondaryImages.onNext(bytes);
        return u_2.a;
    }

    private static final void invokeSecondarySuccess(l_2 callback, Object result) {
        callback.invoke(result);
    }

    private static final void logSecondaryError(Exception it) {
        Logger.instance.logException(it);
    }

    private static final u_2 onPrimaryImageLoaded(byte[] bytes) {
        primaryImages.onNext(bytes);
        return u_2.a;
    }

    private static final void invokePrimarySuccess(l_2 callback, Object result) {
        callback.invoke(result);
    }

    private static final void logPrimaryError(Exception it) {
        Logger.instance.logException(it);
    }

    static {
        // Created once at class load. FirebaseStorage.getInstance() needs the default Firebase app
        // to be initialised before this class is first used.
        U7.b_2 primarySubject = U7.b_2.g();
        primaryImages = primarySubject;
        U7.b_2 secondarySubject = U7.b_2.g();
        secondaryImages = secondarySubject;
        FirebaseStorage firebaseStorage = FirebaseStorage.getInstance();
        storage = firebaseStorage;
    }

}
