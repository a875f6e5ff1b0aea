package app.presenter;

import animation.ImageCompressor;
import app.api.ImageUploadRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import location.LocationItem;

/**
 * Uploads the camera screen's photo: compressed off the main thread, then sent as POST upload. The
 * uploaded file, or the error, goes back to the view on the main thread.
 */
public final class BikeActionView {
    private LocationItem view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public final void attachView(LocationItem view) {
        this.view = view;
    }

    public final void detachView() {
        disposables.clear();
        this.view = null;
    }

    public final void uploadImage(File file) {
        disposables.add(Observable.just(file)
                .subscribeOn(Schedulers.io())
                .flatMap(image -> ImageCompressor.instance.compressToBytes(image.getPath()))
                .flatMap(bytes -> new ImageUploadRepository().uploadImage(bytes, "file.png"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uploadedFile -> {
                    if (view != null) {
                        view.onFileUploaded(uploadedFile);
                    }
                }, error -> {
                    if (view != null) {
                        view.onError(error);
                    }
                }));
    }
}
