/*
 * Starts and stops a location service by sending it intents that differ only in their action
 * string, both through startForegroundService. The listener reaches the service through a static
 * setter on its companion rather than through the intent. It is set before the start intent goes
 * out and cleared before the stop intent.
 */
package app.common.utils;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.privalio.services.lastlocation.LastLocationService;
import com.privalio.services.lastlocation.LastLocationListener;

import kotlin.jvm.internal.Intrinsics;

public final class LastLocationController {
    public static final LastLocationController INSTANCE = new LastLocationController();

    private LastLocationController() {
    }

    public final void startLastLocationService(Context context, LastLocationListener lastLocationListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lastLocationListener, "lastLocationListener");
        // Set first so the callback is in place before the start intent is sent; each start passes
        // the listener again through the same setter.
        LastLocationService.Companion.setCallback(lastLocationListener);
        Intent intent = new Intent(context, LastLocationService.class);
        intent.setAction("ACTION_START_LAST_LOCATION_SERVICE");
        ContextCompat.startForegroundService(context, intent);
    }

    public final void stopLastLocationService(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The callback is cleared before the stop intent is sent, so it is already null when the
        // service receives that intent.
        LastLocationService.Companion.setCallback(null);
        Intent intent = new Intent(context, LastLocationService.class);
        intent.setAction("ACTION_STOP_LAST_LOCATION_SERVICE");
        ContextCompat.startForegroundService(context, intent);
    }
}
