/*
 * Two notifications: one delivers a File with an int value, the other reports cancellation.
 */
package app.bike3;

import java.io.File;

public interface FileCallback {
    void onFileSaved(File file, int value);

    void onCancelled();
}
