/*
 * A singleton that manages a Bluetooth bike link with RxJava. connectBike starts a scan filtered
 * by name, and startSearch waits up to 30 seconds for devices the client finds. onDeviceFound
 * passes the first device to connectToDevice, which watches connection state and opens the link.
 * Each outcome is written to the static connectionState, usually pushed to stateSubject and the
 * optional BleStateListener, and tracked in Analytics with the bike name. After connecting,
 * software versions are read once per connectBike call, engine and ECU switches go to BikeControl,
 * and battery and range are mapped from BikeInfoReader data. Subscriptions share one
 * CompositeDisposable that disconnect disposes.
 */
package ble;

import io.reactivex.subjects.PublishSubject;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import app.analytics.Analytics;
import app.analytics.TrackingEvent;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import model.BikeDataKind;

import client.BleClient;

import com.privalio.drarorio.sdk.data.Bike;

import client.BleClientHolder;

import app.bike.ble.BikeControl;
import app.bike.ble.BikeInfoReader;
import app.bike.ble.BikeStatsReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.polidea.rxandroidble2.RxBleConnection;

import state.ConnectionState;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.ReplaySubject;
import timber.log.Timber;

/**
 * All state is static and the constructor is private, so every caller shares the same fields
 * through INSTANCE.
 */
public final class BleConnectionManager {

    public static final BleConnectionManager INSTANCE = new BleConnectionManager();

    /**
     * A PublishSubject replays nothing, so a new subscriber sees only later states;
     * getConnectionState gives the current one.
     */
    private static PublishSubject<ConnectionState> stateSubject = PublishSubject.create();

    /**
     * Last known state. It usually changes together with a subject emission, but
     * setConnectionState and disconnect change it without emitting. onConnectionStateChanged and
     * isBluetoothAvailable emit without changing it.
     */
    private static ConnectionState connectionState = ConnectionState.Unset;

    /**
     * Holds the found-devices subscription from startSearch. connectToDevice and each new
     * startSearch dispose it first, so at most one search listens at a time.
     */
    private static Disposable scanSubscription = new CompositeDisposable();

    /**
     * Set by requestVersions to the stats subscription; disconnect only drops the reference.
     */
    private static Disposable versionSubscription = null;
    /**
     * Bound to the main looper at class load, so work posted through getHandler runs on the UI
     * thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Analytics label for the current bike; it starts as not_defined and connectToDevice replaces
     * it with the chosen device's name.
     */
    private static String bikeName = "not_defined";
    /**
     * Makes requestVersions run only on the first successful connection after each connectBike,
     * which resets it to false.
     */
    private static boolean versionsRequested = false;

    /**
     * Shared by the state, connection and disconnect subscriptions; code reaches it through
     * getDisposables, which replaces it once it has been disposed.
     */
    private static CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Last device passed to onDeviceFound; it is read only for names in failure and timeout
     * analytics.
     */
    private static BluetoothDevice bluetoothDevice = null;

    /**
     * Gates the engine and ECU commands. connectBike turns a missing password into an empty
     * string, so the gate blocks only until the first connectBike.
     */
    private static String bluetoothPassword = null;

    private static Bike bike = null;

    /**
     * Optional callback. Each notifying method checks it for null, and setStateListener replaces
     * any earlier one.
     */
    private static BleStateListener stateListener = null;

    private static SwitchBinding connectionListener = null;

    private BleConnectionManager() {
    }

    /**
     * Sets Connecting first so onDeviceFound ignores further devices, then ends the search,
     * watches client state and opens the connection. Both subscriptions run on the IO scheduler,
     * deliver on the main thread, go into the shared composite, and send any error to
     * onConnectFailed.
     */
    private void connectToDevice(BluetoothDevice device) {
        Disposable disposableState;
        Disposable disposableConnection;
        stateSubject.onNext(ConnectionState.Connecting);
        connectionState = ConnectionState.Connecting;
        // Disposing the search subscription also stops further onDeviceFound calls for this
        // search.
        if (scanSubscription != null) {
            scanSubscription.dispose();
        }
        scanSubscription = null;
        stopScan();
        bikeName = device.getName();
        // From here on, stop, power, ECU and disconnect events carry this device's name.
        Analytics.INSTANCE.track(TrackingEvent.BLE_DISCOVER_DEVICE_MATCH, MapsKt.mapOf(TuplesKt.to("ble_bike_name", bikeName)));
        Timber.Forest.d("[BLE Service] Connecting to device");
        BleClientHolder holder = BleClientHolder.INSTANCE;
        Observable<String> stateObservable = holder.getClient().observeConnectionState().subscribeOn(Schedulers.io());
        if (stateObservable != null) {
            Observable<String> stateObserveOn = stateObservable.observeOn(AndroidSchedulers.mainThread());
            if (stateObserveOn != null) {
                disposableState = stateObserveOn.subscribe(
                        state -> onConnectionStateChanged(state),
                        error -> INSTANCE.onConnectFailed());
                if (disposableState != null) {
                    INSTANCE.getDisposables().add(disposableState);
                }
            }
        }
        BleClient bleClient = holder.getClient();
        String address = device.getAddress();
        Observable<RxBleConnection> connectionObservable = bleClient.connect(address);
        if (connectionObservable != null) {
            // Runs on the IO thread before the main-thread onBikeConnected, so the client records
            // the address before the rest of the app hears of the connection.
            Observable<RxBleConnection> connectionWithSetup = connectionObservable.doOnNext(connection -> {
                BleClient client = BleClientHolder.getClient();
                String deviceAddress = device.getAddress();
                client.onConnected(deviceAddress);
            });
            if (connectionWithSetup != null) {
                // A connect error is passed on, so it reaches the error handler below.
                Observable<RxBleConnection> connectionOnErrorResume = connectionWithSetup;
                if (connectionOnErrorResume != null) {
                    Observable<RxBleConnection> connectionSubscribeOn = connectionOnErrorResume.subscribeOn(Schedulers.io());
                    if (connectionSubscribeOn != null) {
                        Observable<RxBleConnection> connectionObserveOn = connectionSubscribeOn.observeOn(AndroidSchedulers.mainThread());
                        if (connectionObserveOn != null) {
                            disposableConnection = connectionObserveOn.subscribe(
                                    connection -> INSTANCE.onBikeConnected(device.getName()),
                                    error -> INSTANCE.onConnectFailed());
                            if (disposableConnection != null) {
                                INSTANCE.getDisposables().add(disposableConnection);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reacts only to the two disconnect strings and ignores any other state string;
     * connectionState is not updated here.
     */
    private static void onConnectionStateChanged(String state) {
        if ("DISCONNECTED".equals(state) || "DISCONNECTING".equals(state)) {
            stateSubject.onNext(ConnectionState.Disconnected);
            BleStateListener bleStateListener = stateListener;
            if (bleStateListener != null) {
                bleStateListener.onStateChanged(ConnectionState.Disconnected);
            }
        }
    }

    // A missing value counts as 0 percent
    private static Integer parseBatteryPercent(HashMap<String, String> battery) {
        String value = battery.get(BikeDataKind.bikeBatterySOCPercentage.toString());
        // Integer.parseInt gives 87 for "87" but throws NumberFormatException for "87.5", which
        // reaches the subscriber of getBatteryPercent as an error.
        return value != null ? Integer.parseInt(value) : 0;
    }

    /**
     * Subscribes to the stats subject before calling readAllStats, so the read's emissions find a
     * subscriber waiting; if the subject replays nothing, the reverse order could miss them.
     * Errors are only logged.
     */
    private void requestVersions() {
        Observable<HashMap<String, String>> mObservableSubscribeOn = BikeStatsReader.INSTANCE.getStatsSubject().subscribeOn(Schedulers.io());
        Observable<HashMap<String, String>> mObservableObserveOn;
        Disposable subscription;
        if (mObservableSubscribeOn != null && (mObservableObserveOn = mObservableSubscribeOn.observeOn(AndroidSchedulers.mainThread())) != null) {
            subscription = mObservableObserveOn.subscribe(
                    versions -> onVersionsReceived(versions),
                    error -> Timber.Forest.d("[BLE Service] Static could not fetch %s", error.toString()));
        } else {
            subscription = null;
        }
        versionSubscription = subscription;
        BikeStatsReader.INSTANCE.readAllStats();
    }

    /**
     * A null map or a missing key falls back to a fixed undefined label for that field, so the
     * event always carries all four keys. For example, a map with only a BLE version of 1.2 sends
     * 1.2 and bike_version_undefined. ble_combo_version is sent with the BLE version value.
     */
    private static void onVersionsReceived(HashMap<String, String> versions) {
        String bleVersion;
        if (versions == null || (bleVersion = versions.get(BikeDataKind.bleVersion.toString())) == null) {
            bleVersion = "ble_version_undefined";
        }
        String bikeVersion;
        if (versions == null || (bikeVersion = versions.get(BikeDataKind.bikeSoftwareVersion.toString())) == null) {
            bikeVersion = "bike_version_undefined";
        }
        Analytics.INSTANCE.track(TrackingEvent.BLE_SOFTWARE_VERSION,
                MapsKt.mapOf(TuplesKt.to("ble_bike_name", bikeName), TuplesKt.to("ble_software_version", bleVersion),
                        TuplesKt.to("bike_software_version", bikeVersion), TuplesKt.to("ble_combo_version", bleVersion)));
    }

    // A missing value counts as a range of 0
    private static Integer parseRange(HashMap<String, String> controls) {
        String value = controls.get(BikeDataKind.bikeRange.toString());
        // Parses the same way as parseBatteryPercent: "42" gives 42, and a non-numeric value
        // throws NumberFormatException into the getRange stream.
        return value != null ? Integer.parseInt(value) : 0;
    }

    /**
     * Called from the error path of either connection subscription and for search errors other
     * than timeouts. The analytics name comes from bluetoothDevice, or an empty string when no
     * device or name is known.
     */
    private void onConnectFailed() {
        stateSubject.onNext(ConnectionState.Disconnected);
        BleStateListener bleStateListener = stateListener;
        if (bleStateListener != null) {
            bleStateListener.onStateChanged(ConnectionState.Disconnected);
        }
        connectionState = ConnectionState.Disconnected;
        Timber.Forest.d("[BLE Service] Connection failed");
        Analytics analyticsAnalytics = Analytics.INSTANCE;
        TrackingEvent trackingEvent = TrackingEvent.BLE_DID_FAIL_TO_CONNECT;
        BluetoothDevice device = bluetoothDevice;
        String name;
        if (device == null || (name = device.getName()) == null) {
            name = "";
        }
        analyticsAnalytics.track(trackingEvent, MapsKt.mapOf(TuplesKt.to("ble_bike_name", name)));
    }

    /**
     * Runs on the main thread for each connection that connectToDevice delivers. The listener
     * hears Connected before the subject does, and versions are requested at most once until
     * connectBike resets the flag.
     */
    private void onBikeConnected(String name) {
        Timber.Forest.d("[BLE Service] Connected with  bike");
        if (!versionsRequested) {
            versionsRequested = true;
            requestVersions();
        }
        Analytics.INSTANCE.track(TrackingEvent.BLE_DID_CONNECT, MapsKt.mapOf(TuplesKt.to("ble_bike_name", name)));
        BleStateListener bleStateListener = stateListener;
        if (bleStateListener != null) {
            bleStateListener.onStateChanged(ConnectionState.Connected);
        }
        stateSubject.onNext(ConnectionState.Connected);
        connectionState = ConnectionState.Connected;
    }

    /**
     * Devices that arrive while Connecting are dropped. A null device is tracked as not_defined
     * and stored, then requireNonNull throws; the lambda subscriber sends that to onSearchError
     * and so to onConnectFailed.
     */
    private static void onDeviceFound(BluetoothDevice device) {
        if (connectionState != ConnectionState.Connecting) {
            String name;
            if (device == null || (name = device.getName()) == null) {
                name = "not_defined";
            }
            Analytics.INSTANCE.track(TrackingEvent.BLE_DISCOVER_DEVICE, MapsKt.mapOf(TuplesKt.to("ble_bike_name", name)));
            bluetoothDevice = device;
            Objects.requireNonNull(device);
            INSTANCE.connectToDevice(device);
        }
    }

    /**
     * Only a TimeoutException counts as bike not found; startSearch raises it when no device
     * arrives within 30 seconds. That case tracks a timeout and an unreachable event with the same
     * name, sets BikeNotFound and stops the scan. Any other error is handled as a failed
     * connection.
     */
    private static void onSearchError(Throwable error) {
        if (error instanceof TimeoutException) {
            Analytics analytics = Analytics.INSTANCE;
            BluetoothDevice device = bluetoothDevice;
            String name;
            if (device == null || (name = device.getName()) == null) {
                name = "not_defined";
            }
            analytics.track(TrackingEvent.BLE_TIMEOUT, MapsKt.mapOf(TuplesKt.to("ble_bike_name", name)));
            String unreachableName = "not_defined";
            BluetoothDevice unreachableDevice = bluetoothDevice;
            if (unreachableDevice != null) {
                String deviceName = unreachableDevice.getName();
                if (deviceName != null) {
                    unreachableName = deviceName;
                }
            }
            analytics.track(TrackingEvent.BLE_UNREACHABLE, MapsKt.mapOf(TuplesKt.to("ble_bike_name", unreachableName)));
            stateSubject.onNext(ConnectionState.BikeNotFound);
            BleStateListener bleStateListener = stateListener;
            if (bleStateListener != null) {
                bleStateListener.onStateChanged(ConnectionState.BikeNotFound);
            }
            connectionState = ConnectionState.BikeNotFound;
            INSTANCE.stopScan();
        } else {
            INSTANCE.onConnectFailed();
        }
    }

    public final ConnectionState getConnectionState() {
        return connectionState;
    }

    public final PublishSubject<ConnectionState> getStateSubject() {
        return stateSubject;
    }

    /**
     * A disposed CompositeDisposable disposes anything added later at once, so after disconnect a
     * fresh one is created here before new subscriptions go in.
     */
    public final CompositeDisposable getDisposables() {
        if (disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        return disposables;
    }

    public final Handler getHandler() {
        return mainHandler;
    }

    /**
     * Stops any running scan, watches disconnects, reports Searching, then starts the client scan.
     * Its filter list holds the one name from connectBike, or CE when the bike has none.
     */
    private void startScan(String str) {
        stopScan();
        BleConnectionManager bleConnectionManager = INSTANCE;
        // Each call adds another disconnect subscription to the shared composite, and disconnect
        // releases all of them together.
        bleConnectionManager.subscribeDisconnects();
        stateSubject.onNext(ConnectionState.Searching);
        BleStateListener bleStateListener = stateListener;
        if (bleStateListener != null) {
            bleStateListener.onStateChanged(ConnectionState.Searching);
        }
        connectionState = ConnectionState.Searching;
        Analytics.INSTANCE.track(TrackingEvent.BLE_START_SCAN, MapsKt.mapOf(TuplesKt.to("ble_bike_name", str)));
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(str);
        BleClientHolder.getClient().startScan(arrayList);
    }

    /**
     * Tracks BLE_STOP_SCAN on every call, including the one at the start of startScan.
     */
    private void stopScan() {
        BleClientHolder.getClient().stopScan();
        Analytics.INSTANCE.track(TrackingEvent.BLE_STOP_SCAN, MapsKt.mapOf(TuplesKt.to("ble_bike_name", bikeName)));
    }

    /**
     * Engine and ECU commands are sent only when bluetoothPassword is non-null; otherwise these
     * four methods do nothing.
     */
    private void enableEngine() {
        if (bluetoothPassword != null) {
            BikeControl.INSTANCE.setBikeOnOff(true);
        }
    }

    private void disableEngine() {
        if (bluetoothPassword != null) {
            BikeControl.INSTANCE.setBikeOnOff(false);
        }
    }

    private void enableEcu() {
        if (bluetoothPassword != null) {
            BikeControl.INSTANCE.setEcuLockOnOff(true);
        }
    }

    private void disableEcu() {
        if (bluetoothPassword != null) {
            BikeControl.INSTANCE.setEcuLockOnOff(false);
        }
    }

    /**
     * Each disconnect error the client reports is delivered on the main thread to onDisconnected.
     */
    private void subscribeDisconnects() {
        Disposable disposableP;
        Observable<Throwable> mObservableSubscribeOn = BleClientHolder.getClient().observeDisconnects().subscribeOn(Schedulers.io());
        if (mObservableSubscribeOn != null) {
            Observable<Throwable> mObservableObserveOn = mObservableSubscribeOn.observeOn(AndroidSchedulers.mainThread());
            if (mObservableObserveOn != null) {
                disposableP = mObservableObserveOn.subscribe(error -> onDisconnected(error));
                if (disposableP != null) {
                    INSTANCE.getDisposables().add(disposableP);
                }
            }
        }
    }

    /**
     * Receives the Throwable carried by a disconnect event, not a stream failure; its message goes
     * only to the log.
     */
    private static void onDisconnected(Throwable error) {
        Timber.Forest.d("[BLE Service] Disconnected %s", error.getMessage());
        Analytics.INSTANCE.track(TrackingEvent.BLE_DID_DISCONNECT, MapsKt.mapOf(TuplesKt.to("ble_bike_name", bikeName)));
        stateSubject.onNext(ConnectionState.Disconnected);
        BleStateListener bleStateListener = stateListener;
        if (bleStateListener != null) {
            bleStateListener.onStateChanged(ConnectionState.Disconnected);
        }
        connectionState = ConnectionState.Disconnected;
    }

    /**
     * Has three outcomes. No adapter reports BleNotFound and stops the client scan. An enabled
     * adapter returns true with no side effects. A disabled adapter reports BleOff and tracks it.
     * connectionState is not changed in either false case.
     */
    public final boolean isBluetoothAvailable() {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        if (defaultAdapter == null) {
            stateSubject.onNext(ConnectionState.BleNotFound);
            BleStateListener bleStateListener = stateListener;
            if (bleStateListener != null) {
                bleStateListener.onStateChanged(ConnectionState.BleNotFound);
            }
            BleClientHolder.getClient().stopScan();
            return false;
        }
        if (defaultAdapter.isEnabled()) {
            return true;
        }
        stateSubject.onNext(ConnectionState.BleOff);
        BleStateListener bleStateListener2 = stateListener;
        if (bleStateListener2 != null) {
            bleStateListener2.onStateChanged(ConnectionState.BleOff);
        }
        Analytics.INSTANCE.track(TrackingEvent.BLE_OFF, MapsKt.mapOf(TuplesKt.to("ble_bike_name", "not_defined")));
        return false;
    }

    /**
     * Releases the client link and every subscription in the shared composite, then resets the
     * state to Unset without notifying the subject or listener. bluetoothPassword and bikeName
     * keep their values, so the final event carries the last bike name.
     */
    public final void disconnect() {
        bike = null;
        Timber.Forest.d("[BLE Service] Disconnect device");
        BleClientHolder.getClient().disconnect();
        stopScan();
        versionSubscription = null;
        connectionListener = null;
        connectionState = ConnectionState.Unset;
        getDisposables().dispose();
        Analytics.INSTANCE.track(TrackingEvent.BLE_DISCONNECT_ALL, MapsKt.mapOf(TuplesKt.to("ble_bike_name", bikeName)));
    }

    /**
     * The switch event is tracked before the command, even when a null password makes enableEcu or
     * disableEcu do nothing.
     */
    public final void setEcuLock(boolean locked) {
        Analytics analyticsAnalytics;
        TrackingEvent trackingEvent;
        Timber.Forest.d("[BLE Service] Switch lock " + locked);
        if (locked) {
            analyticsAnalytics = Analytics.INSTANCE;
            trackingEvent = TrackingEvent.BLE_ECU_SWITCH_ON;
        } else {
            analyticsAnalytics = Analytics.INSTANCE;
            trackingEvent = TrackingEvent.BLE_ECU_SWITCH_OFF;
        }
        analyticsAnalytics.track(trackingEvent, MapsKt.mapOf(TuplesKt.to("ble_bike_name", bikeName)));
        if (locked) {
            enableEcu();
        } else {
            disableEcu();
        }
    }

    /**
     * fetchBikeInfo runs when this method is called, not when the returned observable is
     * subscribed; each info map emitted becomes one percentage.
     */
    public final Observable<Integer> getBatteryPercent() {
        BleClientHolder holder = BleClientHolder.INSTANCE;
        Observable<HashMap<String, String>> bikeData = BikeInfoReader.INSTANCE.getBikeInfoSubject();
        Observable<Integer> batteryPercent = bikeData.map(data -> parseBatteryPercent(data));
        BikeInfoReader.INSTANCE.fetchBikeInfo();
        return batteryPercent;
    }

    /**
     * Only maps the info stream; a new value needs requestControls or getBatteryPercent to trigger
     * fetchBikeInfo.
     */
    public final Observable<Integer> getRange() {
        Observable<HashMap<String, String>> bikeData = BikeInfoReader.INSTANCE.getBikeInfoSubject();
        return bikeData.map(data -> parseRange(data));
    }

    public final void requestControls() {
        BikeInfoReader.INSTANCE.fetchBikeInfo();
    }

    /**
     * A null bike is ignored. Otherwise the password (empty if missing) opens the switch commands,
     * the versions flag is reset, and a scan starts for the bike's Bluetooth name or CE. Searching
     * is emitted here and again inside startScan.
     */
    public final void connectBike(Bike bike2) {
        if (bike2 != null) {
            bike = bike2;
            stateSubject.onNext(ConnectionState.Searching);
            BleStateListener bleStateListener = stateListener;
            if (bleStateListener != null) {
                bleStateListener.onStateChanged(ConnectionState.Searching);
            }
            connectionState = ConnectionState.Searching;
            String bluetoothPassword2 = bike2.getBluetoothPassword();
            if (bluetoothPassword2 == null) {
                bluetoothPassword2 = "";
            }
            bluetoothPassword = bluetoothPassword2;
            versionsRequested = false;
            BleConnectionManager bleConnectionManager = INSTANCE;
            String bluetoothName = bike2.getBluetoothName();
            if (bluetoothName == null) {
                bluetoothName = "CE";
            }
            bleConnectionManager.startScan(bluetoothName);
            // The search type records which scan started: with_full_name for a named bike,
            // with_ce_filter otherwise.
            if (bike2.getBluetoothName() != null) {
                String bluetoothName2 = bike2.getBluetoothName();
                if (bluetoothName2 != null) {
                    Analytics.INSTANCE.track(TrackingEvent.BLE_SET_ACTIVE, MapsKt.mapOf(TuplesKt.to("ble_bike_name", bluetoothName2), TuplesKt.to("ble_search_type", "with_full_name")));
                    return;
                }
                return;
            }
            Analytics.INSTANCE.track(TrackingEvent.BLE_SET_ACTIVE, MapsKt.mapOf(TuplesKt.to("ble_bike_name", "not_defined"), TuplesKt.to("ble_search_type", "with_ce_filter")));
        }
    }

    /**
     * Overwrites the stored state without emitting to the subject or listener.
     */
    public final void setConnectionState(ConnectionState state) {
        connectionState = state;
    }

    public final void setStateListener(BleStateListener bleStateListener) {
        stateListener = bleStateListener;
    }

    public final void setConnectionListener(SwitchBinding switchBinding) {
        connectionListener = switchBinding;
    }

    /**
     * Listens for devices found by the client scan and passes each to onDeviceFound; found devices
     * reach the connection logic only through this subscription.
     */
    public final void startSearch() {
        Disposable disposableP;
        BleStateListener bleStateListener = stateListener;
        if (bleStateListener != null) {
            bleStateListener.onStateChanged(ConnectionState.Searching);
        }
        stateSubject.onNext(ConnectionState.Searching);
        connectionState = ConnectionState.Searching;
        if (scanSubscription != null) {
            scanSubscription.dispose();
        }
        scanSubscription = null;
        ReplaySubject<BluetoothDevice> foundDevices = BleClientHolder.getClient().getFoundDevices();
        if (foundDevices != null) {
            // The timer bounds only the first device: if none arrives within 30 seconds the stream
            // fails with TimeoutException. The never() selector removes any timeout after the
            // first device, so a device found at 12 seconds ends the timer. Being a ReplaySubject,
            // it first delivers devices it has already recorded.
            Observable<BluetoothDevice> mObservableWithTimeout = foundDevices.timeout(Observable.timer(30L, TimeUnit.SECONDS), device -> Observable.never());
            if (mObservableWithTimeout != null) {
                Observable<BluetoothDevice> mObservableSubscribeOn = mObservableWithTimeout.subscribeOn(Schedulers.io());
                if (mObservableSubscribeOn != null) {
                    Observable<BluetoothDevice> mObservableObserveOn = mObservableSubscribeOn.observeOn(AndroidSchedulers.mainThread());
                    if (mObservableObserveOn != null) {
                        disposableP = mObservableObserveOn.subscribe(
                                device -> onDeviceFound(device),
                                error -> onSearchError(error));
                        scanSubscription = disposableP;
                        return;
                    }
                }
            }
        }
        disposableP = null;
        scanSubscription = disposableP;
    }

    /**
     * Tracks BLE_POWER_ON or BLE_POWER_OFF before the command, whether or not the password gate
     * lets the command through.
     */
    public final void setEngineOn(boolean enable) {
        Timber.Forest.d("[BLE Service] Switch engine " + enable);
        if (enable) {
            Analytics.INSTANCE.track(TrackingEvent.BLE_POWER_ON, MapsKt.mapOf(TuplesKt.to("ble_bike_name", bikeName)));
        } else {
            Analytics.INSTANCE.track(TrackingEvent.BLE_POWER_OFF, MapsKt.mapOf(TuplesKt.to("ble_bike_name", bikeName)));
        }
        if (enable) {
            enableEngine();
        } else {
            disableEngine();
        }
    }
}
