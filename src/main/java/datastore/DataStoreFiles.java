/*
 * Builds the path to a named file in a "datastore" folder under the app's private files directory,
 * for example filesDir/datastore/prefs for "prefs".
 */
package datastore;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class DataStoreFiles {
    public static final File dataStoreFile(Context context, String fileName) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        return new File(context.getApplicationContext().getFilesDir(), Intrinsics.stringPlus("datastore/", fileName));
    }
}
