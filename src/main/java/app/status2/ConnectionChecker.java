/*
 * Declares a check that reports, as an RxJava Observable of Boolean, whether a connection is
 * available for an Android context.
 */
package app.status2;

import android.content.Context;

import io.reactivex.Observable;

public interface ConnectionChecker {
    Observable<Boolean> checkAvailable(Context context);
}
