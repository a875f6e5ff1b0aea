/*
 * Reports through a one-value Observable whether fine or coarse location permission is granted.
 */
package app.availability;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import app.status2.ConnectionChecker;

import io.reactivex.Observable;

public final class LocationPermissionCheck implements ConnectionChecker {
    @Override
    public Observable<Boolean> checkAvailable(Context context) {
        // Either grant is enough; the check runs once when checkAvailable is called, not when the
        // Observable is subscribed.
        boolean isGranted =
                androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                        androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        Observable<Boolean> just = Observable.just(isGranted);
        return just;
    }
}
