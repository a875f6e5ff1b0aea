package client

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.scan.ScanSettings
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * The app's BLE client over RxAndroidBle: scans for devices whose name starts with one of the
 * name filters and keeps one connection.
 */
class BleClient(context: Context) {
    private val rxBleClient: RxBleClient = RxBleClient.create(context)
    private var nameFilters: List<String> = ArrayList()
    private var scanDisposable: Disposable? = null
    private var connectionDisposable: Disposable? = null

    fun isReady(): Boolean = rxBleClient.state == RxBleClient.State.READY

    fun setNameFilters(names: List<String>) {
        nameFilters = names
    }

    fun scanDevices(): Observable<BluetoothDevice> {
        return Observable.create { emitter ->
            scanDisposable?.dispose()
            scanDisposable = rxBleClient.scanBleDevices(ScanSettings.Builder().build())
                .map { it.bleDevice.bluetoothDevice }
                .filter { device -> nameFilters.isEmpty() || nameFilters.any { device.name?.startsWith(it) == true } }
                .subscribe({ emitter.onNext(it) }, { emitter.tryOnError(it) })
            emitter.setCancellable { stopScan() }
        }
    }

    fun stopScan() {
        scanDisposable?.dispose()
        scanDisposable = null
    }

    fun connect(address: String): Observable<RxBleConnection> {
        return Observable.create { emitter ->
            connectionDisposable?.dispose()
            connectionDisposable = rxBleClient.getBleDevice(address).establishConnection(false)
                .subscribe({ emitter.onNext(it) }, { emitter.tryOnError(it) }, { emitter.onComplete() })
        }
    }

    fun disconnect() {
        connectionDisposable?.dispose()
        connectionDisposable = null
    }
}
