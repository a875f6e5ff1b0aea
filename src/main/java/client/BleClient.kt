/*
 * Wraps one RxBleClient: it scans by name prefix, keeps one device connection and hands the latest
 * RxBleConnection to reads and writes through a BehaviorSubject. startScan feeds a fresh
 * ReplaySubject, so late subscribers still get earlier finds, and stopScan ends that scan. Reads
 * and writes emit only once connect has been subscribed and has produced a connection. disconnect
 * replaces the subject so that a closed connection is not handed out again.
 */
package client

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.scan.ScanSettings
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.ReplaySubject
import java.util.UUID

/**
 * The app's BLE client over RxAndroidBle: scans for devices whose name starts with one of the
 * name filters and keeps one connection, which the bike readers and BikeControl read and write
 * characteristics through.
 */
class BleClient(context: Context) {
    private val rxBleClient: RxBleClient = RxBleClient.create(context)
    private var nameFilters: List<String> = ArrayList()
    private var scanDisposable: Disposable? = null
    private var connectionDisposable: Disposable? = null
    private var stateDisposable: Disposable? = null
    private var foundDisposable: Disposable? = null
    private var connectionSubject: BehaviorSubject<RxBleConnection> = BehaviorSubject.create()
    private val connectionStateSubject: PublishSubject<String> = PublishSubject.create()
    private var connectedAddress: String? = null
    private var disposables = CompositeDisposable()

    /** Found devices of the scan startScan began; each startScan starts a new one. */
    var foundDevices: ReplaySubject<BluetoothDevice> = ReplaySubject.create()
        private set

    /** Link losses; the readers push BleDisconnectedException here. */
    val disconnectSubject: PublishSubject<Throwable> = PublishSubject.create()

    fun isReady(): Boolean = rxBleClient.state == RxBleClient.State.READY

    fun setNameFilters(names: List<String>) {
        nameFilters = names
    }

    /**
     * Nothing scans until this is subscribed. Each subscription disposes the scan before it, since
     * scanDisposable holds only one, and disposing the result calls stopScan.
     */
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

    fun startScan(names: List<String>) {
        setNameFilters(names)
        val found = ReplaySubject.create<BluetoothDevice>()
        foundDevices = found
        foundDisposable?.dispose()
        // Emits into the local found, so devices from this scan never reach a foundDevices set by
        // a later startScan.
        foundDisposable = scanDevices().subscribe({ found.onNext(it) }, { found.onError(it) })
    }

    fun stopScan() {
        // The field is cleared before disposing because disposing re-enters stopScan through
        // setCancellable, and that inner call then finds null.
        val found = foundDisposable
        foundDisposable = null
        found?.dispose()
        scanDisposable?.dispose()
        scanDisposable = null
    }

    /** State changes of the device connect() is given, by name (CONNECTING, CONNECTED, DISCONNECTED...). */
    fun observeConnectionState(): Observable<String> = connectionStateSubject

    fun observeDisconnects(): Observable<Throwable> = disconnectSubject

    fun connect(address: String): Observable<RxBleConnection> {
        // Each subscription first drops the previous connection and its state watch. An error
        // while watching state is reported as DISCONNECTED.
        return Observable.create { emitter ->
            connectionDisposable?.dispose()
            stateDisposable?.dispose()
            val device = rxBleClient.getBleDevice(address)
            stateDisposable = device.observeConnectionStateChanges()
                .subscribe({ connectionStateSubject.onNext(it.name) }, { connectionStateSubject.onNext(RxBleConnection.RxBleConnectionState.DISCONNECTED.name) })
            connectionDisposable = device.establishConnection(false)
                .subscribe({ connectionSubject.onNext(it); emitter.onNext(it) }, { emitter.tryOnError(it) }, { emitter.onComplete() })
        }
    }

    fun onConnected(address: String) {
        connectedAddress = address
    }

    fun isConnected(): Boolean {
        // connect never sets connectedAddress, so this stays false until onConnected is called,
        // even while a connection is live.
        val address = connectedAddress ?: return false
        return rxBleClient.getBleDevice(address).connectionState == RxBleConnection.RxBleConnectionState.CONNECTED
    }

    /** The current connection, once it is there. */
    fun connections(): Observable<RxBleConnection> = connectionSubject.take(1)

    fun readCharacteristic(uuid: UUID): Observable<ByteArray> =
        connections().flatMapSingle { it.readCharacteristic(uuid) }

    fun writeCharacteristic(uuid: UUID, bytes: ByteArray): Observable<ByteArray> =
        connections().flatMapSingle { it.writeCharacteristic(uuid, bytes) }

    /** Subscriptions over the connection; a disposed container is replaced by a fresh one. */
    fun getDisposables(): CompositeDisposable {
        // A disposed CompositeDisposable disposes anything added to it, so the container
        // disconnect disposed is swapped for a new one on the next call.
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        return disposables
    }

    fun disconnect() {
        connectionDisposable?.dispose()
        connectionDisposable = null
        stateDisposable?.dispose()
        stateDisposable = null
        connectedAddress = null
        // A new subject, so connections() waits for the next connect instead of emitting the
        // closed connection.
        connectionSubject = BehaviorSubject.create()
        getDisposables().dispose()
    }
}
