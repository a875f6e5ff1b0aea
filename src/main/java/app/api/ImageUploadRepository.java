package app.api;

import drarorio.facade.RestKit;

import com.privalio.drarorio.sdk.data.UploadedFile;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads raw image bytes as one multipart form part named "file", with the given name as its
 * filename and a fixed image/png type. It emits the first entry of what the RestKit upload call
 * returns.
 */
public final class ImageUploadRepository {
    public Observable<UploadedFile> uploadImage(final byte[] bytes, final String name) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        Intrinsics.checkNotNullParameter(name, "name");

        final RequestBody requestFile = RequestBody.Companion.create(MediaType.Companion.parse("image/png"), bytes);
        final MultipartBody.Part body = MultipartBody.Part.Companion.createFormData("file", name, requestFile);
        // Takes index 0 of the returned collection; if the collection is empty, get throws and the
        // stream ends with that error.
        return RestKit.accessor.getCalls().uploadContent(body).map(files -> files.get(0));
    }
}
