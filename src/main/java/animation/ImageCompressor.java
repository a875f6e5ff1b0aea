/*
 * Decodes an image file. Only if it is wider than 1024 or taller than 700, it scales the image to
 * fit that box with its aspect ratio kept and rotates it by its EXIF orientation. It then encodes
 * the bitmap as PNG and wraps the bytes in an Observable that emits them once. All this work runs
 * synchronously when compressToBytes is called, not on subscription. Images already inside the box
 * are neither scaled nor rotated.
 */
package animation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import timber.log.Timber;

public final class ImageCompressor {
    /**
     * Single shared instance; the private constructor prevents any others.
     */
    public static final ImageCompressor instance = new ImageCompressor();

    /**
     * Scales an image larger than 1024x700 down and rotates it by its exif orientation,
     * then encodes the result as PNG.
     *
     * @param path the location where the image is to be found
     */
    public final Observable<byte[]> compressToBytes(String path) {

        // path must name a decodable image: decodeFile returns null otherwise, and the getHeight
        // call below then throws.
        Bitmap bitmap = BitmapFactory.decodeFile(path);

        int originalHeight = bitmap.getHeight();
        int originalWidth = bitmap.getWidth();
        int targetHeight = 700;
        int targetWidth = 1024;

        if (originalHeight > targetHeight || originalWidth > targetWidth) {
            // Float division. Whichever limit a side exceeds gives a ratio above 1, so the
            // chosen divisor is never zero.
            float targetHeightRatio = (float) originalHeight / targetHeight;
            float targetWidthRatio = (float) originalWidth / targetWidth;

            // The side with the larger ratio is pinned to its limit and the other side is divided
            // by the same ratio. Example: 3000x1000 gives ratios 1.43 (height) and 2.93 (width),
            // so the width stays 1024 and the height becomes round(1000 / 2.93) = 341. 1000x4000
            // gives a height ratio of 5.71, so the height stays 700 and the width becomes 175.
            if (targetHeightRatio > targetWidthRatio) {
                targetWidth = Math.round(originalWidth / targetHeightRatio);
            } else {
                targetHeight = Math.round(originalHeight / targetWidthRatio);
            }
            // filter false means nearest-neighbour sampling.
            bitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, false);

            try {
                Intrinsics.checkNotNull(path);
                // Read from the file on disk, because the decoded bitmap carries no EXIF data.
                // Values other than the three rotations, including mirrored ones, leave the matrix
                // as identity.
                int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

                Matrix matrix = new Matrix();
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        matrix.postRotate(90.0F);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        matrix.postRotate(180.0F);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        matrix.postRotate(270.0F);
                        break;
                }

                // A 90 or 270 rotation swaps the bitmap's width and height.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            } catch (IOException e) {
                // If EXIF cannot be read, the failure is logged and the scaled bitmap is kept
                // unrotated.
                Timber.Forest.e(e);
            }
        }

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

        Observable<byte[]> observable = Observable.just(outputStream.toByteArray());
        Intrinsics.checkNotNullExpressionValue(observable, "just(...)");
        return observable;
    }

    private ImageCompressor() {}
}
