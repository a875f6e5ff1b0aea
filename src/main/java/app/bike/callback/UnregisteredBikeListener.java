/*
 * Callbacks for an unregistered bike found with its type, a credentials request, and a text
 * message.
 */
package app.bike.callback;

import com.privalio.drarorio.sdk.data.BikeType;
import com.privalio.drarorio.sdk.data.UnregisteredBike;

public interface UnregisteredBikeListener {
    void onUnregisteredBikeFound(UnregisteredBike bike, BikeType bikeType);
    void onCredentialsRequired(String username, String password);
    void onMessageReceived(String message);
}
