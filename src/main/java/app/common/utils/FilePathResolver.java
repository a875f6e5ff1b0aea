/*
 * Turns an Android content or file Uri into a filesystem path string, or null when no path can be
 * found. getPath chooses a branch from the Uri. Document Uris from the external storage provider
 * are mapped straight to a path. Downloads and media document Uris are turned into a content Uri
 * that queryDataPath looks up. A plain content Uri is queried as given, and a file Uri returns its
 * own path. queryDataPath reads the "_data" column of the first row and closes its cursor on every
 * exit.
 */
package app.common.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class FilePathResolver {

    /**
     * Returns the "_data" column of the first matching row. It returns null when the uri is null,
     * when the query gives no cursor, or when the cursor is empty. The finally block closes the
     * cursor whether the read returns or throws. getColumnIndexOrThrow throws when the provider
     * has no such column, instead of reading with index -1.
     */
    private final String queryDataPath(Context ctx, Uri uri, String where, String[] args) {
        Cursor cursor = null;
        try {
            String[] projection = {"_data"};
            if (uri != null) {
                cursor = ctx.getContentResolver().query(uri, projection, where, args, null);
            }
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
            return null;
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    /**
     * Providers are told apart only by exact authority string, so a Uri with a null authority
     * fails all three of these checks.
     */
    private boolean isExternalStorageDocument(Uri uri) {
        return Intrinsics.areEqual("com.android.externalstorage.documents", uri.getAuthority());
    }

    private boolean isDownloadsDocument(Uri uri) {
        return Intrinsics.areEqual("com.android.providers.downloads.documents", uri.getAuthority());
    }

    private boolean isMediaDocument(Uri uri) {
        return Intrinsics.areEqual("com.android.providers.media.documents", uri.getAuthority());
    }

    public final String getPath(Context context, Uri uri) {
        Uri contentUri;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");

        // Document Uris are tested before the scheme checks below because they also use the
        // content scheme. Without this order they would fall into the generic "_data" query.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                Intrinsics.checkNotNull(docId);
                // Ids here have the form volume:path. For example, "primary:DCIM/a.jpg" splits
                // into ["primary", "DCIM/a.jpg"] and gives the external storage directory followed
                // by "/DCIM/a.jpg".
                String[] parts = (String[]) new Regex(":").split(docId, 0).toArray(new String[0]);
                // The volume name is compared case-insensitively. Any volume other than primary
                // falls through to the final null.
                if (StringsKt.equals("primary", parts[0], true)) {
                    return Environment.getExternalStorageDirectory() + "/" + parts[1];
                }
            } else {
                if (isDownloadsDocument(uri)) {
                    String docId = DocumentsContract.getDocumentId(uri);
                    Uri downloadsUri = Uri.parse("content://downloads/public_downloads");
                    // Only a numeric downloads document id is resolved; any other id gives null.
                    Uri documentUri;
                    try {
                        documentUri = ContentUris.withAppendedId(downloadsUri, Long.valueOf(docId).longValue());
                    } catch (NumberFormatException e) {
                        return null;
                    }
                    Intrinsics.checkNotNullExpressionValue(documentUri, "withAppendedId(...)");
                    return queryDataPath(context, documentUri, null, null);
                }
                if (isMediaDocument(uri)) {
                    String docId = DocumentsContract.getDocumentId(uri);
                    Intrinsics.checkNotNull(docId);
                    String[] parts = (String[]) new Regex(":").split(docId, 0).toArray(new String[0]);
                    // Media ids look like "image:17". The prefix picks the MediaStore collection,
                    // and the part after the colon becomes the _id selection argument.
                    String type = parts[0];

                    if (Intrinsics.areEqual("image", type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if (Intrinsics.areEqual("video", type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if (Intrinsics.areEqual("audio", type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    } else {
                        // An unrecognised prefix leaves contentUri null, and queryDataPath then
                        // returns null without running a query.
                        contentUri = null;
                    }

                    return queryDataPath(context, contentUri, "_id=?", new String[]{parts[1]});
                }
            }
        } else {
            // The scheme is compared case-insensitively. A null scheme matches neither branch and
            // ends at the final null.
            if (StringsKt.equals("content", uri.getScheme(), true)) {
                return queryDataPath(context, uri, null, null);
            }
            if (StringsKt.equals("file", uri.getScheme(), true)) {
                return uri.getPath();
            }
        }
        return null;
    }
}
