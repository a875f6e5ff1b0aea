/*
 * Singleton that downloads two optional images from Firebase Storage and publishes their bytes
 * through two shared BehaviorSubjects. loadImages reads both URLs from the bike registration
 * feature and starts one download per non-null URL. Each successful download pushes its bytes into
 * the matching subject; a failure is only logged, so the subjects never receive an error. Because
 * a BehaviorSubject replays its latest value, subscribers that arrive after a download has
 * finished still get the image. Each call to loadImages starts fresh downloads.
 */
package app.dorretia;

import app.features.BikeRegistrationFeature;
import app.features.FeatureManager;

import kotlin.Unit;

import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FirebaseStorage;

import kotlin.jvm.functions.Function1;

import logging.Logger;
import io.reactivex.subjects.BehaviorSubject;

public final class StorageImageLoader {

    public static final StorageImageLoader instance = new StorageImageLoader();
    /**
     * Receives the activation-code example image bytes; it holds no value until a download
     * succeeds.
     */
    private static final BehaviorSubject<byte[]> primaryImages;
    /**
     * Receives the activation-code location image bytes.
     */
    private static final BehaviorSubject<byte[]> secondaryImages;
    private static final FirebaseStorage storage;

    private StorageImageLoader() {
    }

    public final BehaviorSubject<byte[]> getPrimaryImages() {
        return primaryImages;
    }

    public final BehaviorSubject<byte[]> getSecondaryImages() {
        return secondaryImages;
    }

    public final void loadImages() {
        // Each URL stays null when the feature manager or its bike registration feature is
        // missing, and a null URL skips that download entirely.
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
            Task task = storage.getReferenceFromUrl(locationImageUrl).getBytes(1048576L);
            // Location image bytes go to secondaryImages, while the example image below goes to
            // primaryImages.
            Function1 callback = (Function1<byte[], Unit>) bytes -> onSecondaryImageLoaded(bytes);
            // The listeners are only registered here; they run once the download task completes,
            // not during this call.
            task.addOnSuccessListener(result -> invokeSecondarySuccess(callback, result)).addOnFailureListener(e -> logSecondaryError(e));
        }

        if (exampleImageUrl != null) {
            Task task = storage.getReferenceFromUrl(exampleImageUrl).getBytes(1048576L);
            Function1 callback = (Function1<byte[], Unit>) bytes -> onPrimaryImageLoaded(bytes);
            task.addOnSuccessListener(result -> invokePrimarySuccess(callback, result)).addOnFailureListener(e -> logPrimaryError(e));
        }

    }

    private static final Unit onSecondaryImageLoaded(byte[] bytes) {
        // onNext replaces the cached latest value, so a later successful load overwrites the
        // earlier bytes for new subscribers.
        secondaryImages.onNext(bytes);
        return Unit.INSTANCE;
    }

    private static final void invokeSecondarySuccess(Function1 callback, Object result) {
        callback.invoke(result);
    }

    private static final void logSecondaryError(Exception it) {
        Logger.INSTANCE.error(it);
    }

    private static final Unit onPrimaryImageLoaded(byte[] bytes) {
        primaryImages.onNext(bytes);
        return Unit.INSTANCE;
    }

    private static final void invokePrimarySuccess(Function1 callback, Object result) {
        callback.invoke(result);
    }

    private static final void logPrimaryError(Exception it) {
        Logger.INSTANCE.error(it);
    }

    static {
        // The subjects and the storage instance are created once, when the class is loaded, so
        // every caller of the getters shares the same two streams.
        BehaviorSubject primarySubject = BehaviorSubject.create();
        primaryImages = primarySubject;
        BehaviorSubject secondarySubject = BehaviorSubject.create();
        secondaryImages = secondarySubject;
        FirebaseStorage firebaseStorage = FirebaseStorage.getInstance();
        storage = firebaseStorage;
    }

}
