// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage, not served by the
// Maven registry): objects are read from this machine. gs://<bucket>/<path> and the
// https://firebasestorage.googleapis.com/v0/b/<bucket>/o/<path> download URLs both name the file
// <root>/<bucket>/<path>, the root being the folder the system property firebase.storage names, else
// stubs/backend/firebase-storage under the working directory (beside the published Remote Config).
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;
import java.util.List;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReferenceFromUrl(String fullUrl) {
        File root = new File(System.getProperty("firebase.storage", "stubs/backend/firebase-storage"));
        Uri uri = Uri.parse(fullUrl);
        if ("gs".equals(uri.getScheme()) && uri.getHost() != null) {
            return new StorageReference(new File(new File(root, uri.getHost()), uri.getPath()));
        }
        List<String> segments = uri.getPathSegments();
        if ("https".equals(uri.getScheme()) && segments.size() == 5 && "b".equals(segments.get(1)) && "o".equals(segments.get(3))) {
            return new StorageReference(new File(new File(root, segments.get(2)), segments.get(4)));
        }
        throw new IllegalArgumentException("Not a Cloud Storage URL: " + fullUrl);
    }
}
