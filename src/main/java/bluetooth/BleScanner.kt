/*
 * Runs a timed Bluetooth LE search for devices that pass a fixed name-prefix filter, then connects
 * to a chosen device. startSearch starts the scan and two daemon timers: a check every 5 s may end
 * the search early, and at the latest the search ends after 30 s. Ending sends the collected list
 * once to the subject made by getFoundDevicesObservable, so that call must come before the search
 * ends; connect reports to the subject from getConnectionObservable. cancelSearch drops every
 * subscription, disconnects and clears the list, device and both subjects.
 */
package bluetooth;

import ble.BleConnectionManager;

import android.bluetooth.BluetoothDevice;

import app.dorretia.BluetoothSuccessModel;

import io.reactivex.Observable;

import com.polidea.rxandroidble2.RxBleConnection;

import logging.Logger;

import client.BleClientHolder;

import app.bike.ble.BikeInfoReader;

import model.BikeDataKind;

import io.reactivex.android.schedulers.AndroidSchedulers;

import state.ConnectionState;

import java.util.ArrayList;
import java.util.Timer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

object BleScanner {
    private var endSearchDelayMs: Long = 30000
    private val checkIntervalMs: Long = 5000
    private var checkTimer: Timer? = null
    private var endTimer: Timer? = null
    private var checkCount = 0
    private val deviceNamePrefix = "CE"
    /**
     * Holds the scan and connect subscriptions so cancelSearch can dispose them together;
     * scanDisposable is kept apart so endSearch can stop just the scan.
     */
    private val disposables = CompositeDisposable()
    private var scanDisposable: Disposable? = null
    private var foundDevices = ArrayList<BluetoothDevice>()
    public var connectedDevice: BluetoothDevice? = null
        private set
    private var foundDevicesSubject: BehaviorSubject<ArrayList<BluetoothDevice>>? = null
    private var connectedSubject: BehaviorSubject<BluetoothDevice>? = null

    private fun cancelTimers() {
        checkTimer?.cancel()
        endTimer?.cancel()
    }

    private fun startTimers() {
        // Cancelling first keeps a repeated startSearch from leaving an older pair of timers
        // ticking.
        cancelTimers()
        checkTimer = Timer("checkResultTimer", true)
        checkTimer?.scheduleAtFixedRate(CheckResultTask(), checkIntervalMs, checkIntervalMs)

        endTimer = Timer("endSearchingTimer", true)
        // Period equals the delay, but endSearch cancels both timers, so this normally fires once,
        // 30 s after startTimers.
        endTimer?.scheduleAtFixedRate(EndSearchTask(), endSearchDelayMs, endSearchDelayMs)
    }

    fun startSearch() {
        val namePrefixes = ArrayList<String>()
        namePrefixes.add(deviceNamePrefix)

        BleClientHolder.getClient().setNameFilters(namePrefixes)
        BleClientHolder.getClient().scanDevices()?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ device -> onDeviceFound(device) }, { onScanError() })
            ?.let { scanDisposable = it; disposables.add(it) }

        checkCount = 0
        startTimers()
        log("Setting up")
    }

    fun cancelSearch() {
        log("Cancel search")

        cancelTimers()
        disposables.clear()
        BleClientHolder.getClient().stopScan()
        BleClientHolder.getClient().disconnect()
        connectedDevice = null;
        foundDevices = ArrayList()
        foundDevicesSubject = null;
        connectedSubject = null;
    }

    /**
     * Each call replaces the subject, so only the observable from the latest call gets the list.
     */
    fun getFoundDevicesObservable(): Observable<ArrayList<BluetoothDevice>>? {
        foundDevicesSubject = BehaviorSubject.create()
        return foundDevicesSubject?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    fun getConnectionObservable(): Observable<BluetoothDevice>? {
        connectedSubject = BehaviorSubject.create()
        return connectedSubject?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread());
    }

    fun getBatteryInfoObservable(): Observable<BluetoothSuccessModel> {
        BikeInfoReader.INSTANCE.fetchBikeInfo()

        // Only bike info maps holding both the battery percentage and the support mode produce a
        // model; other maps are skipped without ending the stream.
        return BikeInfoReader.INSTANCE.getBikeInfoSubject().flatMap{ it ->
            val bat = it.get(BikeDataKind.bikeBatterySOCPercentage.toString())
            val sup = it.get(BikeDataKind.bikeSupportMode.toString())
            if (bat != null && sup != null) return@flatMap Observable.just(BluetoothSuccessModel(bat, sup))
            else return@flatMap Observable.empty<BluetoothSuccessModel>()

        }
    }

    fun connect(device: BluetoothDevice) {
        log("CONNECT ME")
        BleClientHolder.getClient().connect(device.address)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ it -> onConnected(device, it) }, { error -> onConnectError(error) })
            ?.let { disposables.add(it) }
    }

    /// Events
    private fun onDeviceFound(device: BluetoothDevice) {
        // Deduplicated by name, not address, so two devices reporting the same name count as one
        // and the first seen is kept.
        val found = foundDevices.firstOrNull { it -> it.name == device.name };
        if (found == null) foundDevices.add(device)
    }

    private fun onScanError() {
        log("Error with BLE")
    }

    private fun onConnected(device: BluetoothDevice, connection: RxBleConnection) {
        BleConnectionManager.INSTANCE.setConnectionState(ConnectionState.Connected);
        connectedDevice = device
        connectedSubject?.onNext(device);
        // Completing after one device makes each connection observable deliver a single result.
        connectedSubject?.onComplete()
        log("Connected to device")
    }


    private fun onConnectError(error: Throwable) {
        log("Failed to connect: $error");
        connectedSubject?.onError(error)
    }


    /**
     * Called from CheckResultTask on the check timer's thread, not the main thread.
     */
    fun onCheckTick() {
        checkSearchState();
    }

    fun onEndTick() {
        endSearch()
    }

    // Helpers
    private fun checkSearchState() {
        log("Checking $checkCount");
        // Trace: the 5 s tick only raises checkCount to 1; at 10 s any found device ends the
        // search through the next branch; if none were found, checkCount reaches 2 and a later
        // tick ends it once a device appears.
        if (foundDevices.size > 1 && checkCount > 1) {
            log("More than 1")
            endSearch();
            return
        }
        if (checkCount > 0 && foundDevices.isEmpty() === false) {
            log("Just 1, check twice");
            endSearch();
            return
        }
        checkCount++
    }

    private fun endSearch() {
        log("End searching")
        // Only the scan subscription is disposed, so a connect already under way keeps running.
        scanDisposable?.dispose()

        foundDevicesSubject?.onNext(foundDevices)
        foundDevicesSubject?.onComplete()
        // Stops further ticks from repeating this end step.
        cancelTimers()

    }

    private fun log(msg: String) {
        Logger.log("\uD83E\uDD76 $msg")
    }
}
