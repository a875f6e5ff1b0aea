/*
 * Reports through a one-value Observable whether the active network offers Wi-Fi, cellular or VPN
 * transport.
 */
package app.availability;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.status2.ConnectionChecker;

import io.reactivex.Observable;

public final class ConnectivityCheck implements ConnectionChecker {
    @Override
    public Observable<Boolean> checkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The result stays false when the manager is missing, when the capabilities are null, or
        // when only other transports such as Ethernet are present.
        boolean isAvailable = false;
        if (connectivityManager != null) {
            Network network = connectivityManager.getActiveNetwork();
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            isAvailable =
                    capabilities != null &&
                            (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN));
        }

        // Observable.just holds the value computed now, so a later subscriber sees the state at
        // call time, not at subscription.
        Observable<Boolean> just = Observable.just(isAvailable);
        return just;
    }
}
