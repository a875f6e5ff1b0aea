/*
 * Copies the bytes behind a content Uri into a new IMG_*.jpg temp file in the app's external
 * Pictures directory and returns that file. It opens the input stream, creates the file and then
 * copies in 1024-byte chunks. Any failure in these steps is rethrown through rethrow, so checked
 * exceptions reach the caller undeclared. Both streams are closed in finally, and errors while
 * closing are only printed.
 */
package animation;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Copies the content behind a uri into a temporary image file.
 *
 */

public final class UriFileCopier {
    public final File copyUriToFile(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        InputStream inputStream = null;
        try {
            // If the uri cannot be opened, the exception reaches the caller.
            inputStream = context.getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
            throw rethrow(e);
        }

        // May be null if external storage is not available. createTempFile then falls back to the
        // default temporary directory.
        File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File tempFile;
        try {
            // The .jpg suffix is used whatever the content type.
            tempFile = File.createTempFile("IMG_", ".jpg", externalFilesDir);
        } catch (IOException e) {
            // Failing to create the file reaches the caller.
            throw rethrow(e);
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(tempFile);
            byte[] buffer = new byte[1024];
            while (true) {
                // openInputStream can return null. In that case readCount is null, checkNotNull
                // throws, and the catch below passes the exception on.
                Integer readCount = inputStream != null ? Integer.valueOf(inputStream.read(buffer)) : null;
                Intrinsics.checkNotNull(readCount);
                // read returns -1 at end of stream; a zero-byte read also ends the copy.
                if (readCount.intValue() <= 0) {
                    break;
                }
                Intrinsics.checkNotNull(readCount);
                fileOutputStream.write(buffer, 0, readCount.intValue());
            }
        } catch (Exception e) {
            // A copy error reaches the caller.
            throw rethrow(e);
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Intrinsics.checkNotNull(tempFile);
        return tempFile;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler accepts the throw.
        // Generic erasure removes the cast at runtime, so the original checked exception
        // propagates unchanged. The RuntimeException return type lets callers write throw
        // rethrow(e), which marks that path as ending.
        throw (T) thrown;
    }
}
