/*
 * Answers ConnectionChecker from the system BluetoothManager, through the single shared INSTANCE.
 */
package bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import app.status2.ConnectionChecker;

import io.reactivex.Observable;

/**
 * Available when the device has a Bluetooth adapter and it is switched on.
 */
public final class BluetoothHelper implements ConnectionChecker {
    public static final BluetoothHelper INSTANCE = new BluetoothHelper();

    private BluetoothHelper() {
    }

    @Override
    public Observable<Boolean> checkAvailable(Context context) {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
        // Evaluated when checkAvailable is called, not on subscribe. A missing manager or adapter
        // yields false, and the Observable emits once and completes.
        return Observable.just(adapter != null && adapter.isEnabled());
    }
}
