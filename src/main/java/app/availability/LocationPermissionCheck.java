package app.availability;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import app.status2.ConnectionChecker;

import io.reactivex.m_2;

/**
 * Granted when either the fine or the coarse location permission is held.
 */
public final class LocationPermissionCheck implements ConnectionChecker {
    @Override
    public m_2<Boolean> checkAvailable(Context context) {
        // One of the two permissions is enough, and fine is checked first.
        boolean isGranted =
                androidx.core.content.a_2.a(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                        androidx.core.content.a_2.a(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        m_2<Boolean> just = m_2.just(isGranted);
        return just;
    }
}
