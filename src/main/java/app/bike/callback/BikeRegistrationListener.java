/*
 * Reports a registration outcome, either the registered Bike or a BluetoothSuccessModel failure,
 * plus retry and dismiss.
 */
package app.bike.callback;

import app.base2.BaseView;
import app.dorretia.BluetoothSuccessModel;
import com.privalio.drarorio.sdk.data.Bike;

public interface BikeRegistrationListener extends BaseView, RetryListener {
    void onBikeRegistered(Bike bike);
    void onRegistrationFailed(BluetoothSuccessModel error);
}
