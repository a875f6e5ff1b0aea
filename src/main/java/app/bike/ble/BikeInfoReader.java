/*
 * Reads four groups of bike data over BLE notifications and publishes each group as a map of text
 * values. A public fetch method checks the client's connection and empties that group's map. It
 * then subscribes to notifications from the group's characteristic on the I/O scheduler and
 * handles them on the Android main thread. Each notification is cut into fields by
 * decodeCharacteristic, using the byte ranges, formats and kinds in the characteristics list, and
 * the map is pushed to the group's BehaviorSubject once it holds one entry per field.
 * Subscriptions go into the client's CompositeDisposable when it has one, and disconnect errors
 * are forwarded to the client's disconnect subject.
 */
package app.bike.ble;

import io.reactivex.subjects.BehaviorSubject;

import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

import android.util.Log;
import android.util.Range;

import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;


import client.BleClientHolder;

import model.BikeDataKind;

import client.BleClient;

import format.DataFormat;

import characteristic.CharacteristicField;
import characteristic.CharacteristicGroup;

import conversion.ValueConverter;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Uses a collection of characteristics to fetch bike info in areas like:
 * - bike information
 * - battery
 * - location
 * - motor
 */
public final class BikeInfoReader {
	/**
	 * Single shared instance; the static data callbacks reach the instance method
	 * decodeCharacteristic through it. It is created before the static block runs, which is
	 * harmless because the constructor touches no static state.
	 */
	public static final BikeInfoReader INSTANCE = new BikeInfoReader();

	/**
	 * Taken once from BleClientHolder when the class is initialised, so every fetch and
	 * subscription uses the same client object.
	 */
	private static BleClient deviceManager;

	/**
	 * Each subject keeps the last published map and replays it to new subscribers; each is fed
	 * only by its matching on...Data callback.
	 */
	private static BehaviorSubject<HashMap<String, String>> bikeInfoSubject;
	private static BehaviorSubject<HashMap<String, String>> locationSubject;
	private static BehaviorSubject<HashMap<String, String>> batterySubject;
	private static BehaviorSubject<HashMap<String, String>> motorSubject;

	/**
	 * Accumulators keyed by kind name, cleared by their fetch method and filled by
	 * decodeCharacteristic. The map instance itself is what gets published, so later notifications
	 * change entries in the object subscribers already received.
	 */
	private static HashMap<String, String> bikeInfoValues = new HashMap<>();
	private static HashMap<String, String> locationValues = new HashMap<>();
	private static HashMap<String, String> batteryValues = new HashMap<>();
	private static HashMap<String, String> motorValues = new HashMap<>();

	static {
		deviceManager = BleClientHolder.INSTANCE.getClient();

		bikeInfoSubject = BehaviorSubject.create();
		locationSubject = BehaviorSubject.create();
		batterySubject = BehaviorSubject.create();
		motorSubject = BehaviorSubject.create();
	}

	/**
	 * Characteristics to read, each with the byte ranges, formats and kinds of its fields
	 */
	private static List<CharacteristicGroup> characteristics = CollectionsKt.listOf(
			new CharacteristicGroup(
					"bikeInformation",
					UUID.fromString("003065A4-1051-11E8-A8D5-435154454348"),
					CollectionsKt.listOf(
							new CharacteristicField(
									new Range<>(0, 0),
									DataFormat.INT8,
									BikeDataKind.bikeStatus
							),
							new CharacteristicField(
									new Range<>(1, 2),
									DataFormat.UINT16,
									BikeDataKind.bikeSpeed
							),
							new CharacteristicField(
									new Range<>(3, 4),
									DataFormat.UINT16,
									BikeDataKind.bikeRange
							),
							new CharacteristicField(
									new Range<>(5, 8),
									DataFormat.UINT32,
									BikeDataKind.bikeOdometer
							),
							new CharacteristicField(
									new Range<>(9, 12),
									DataFormat.UINT32,
									BikeDataKind.bikeBatterySOC
							),
							new CharacteristicField(
									new Range<>(13, 14),
									DataFormat.UINT16,
									BikeDataKind.bikeBatterySOCPercentage
							),
							new CharacteristicField(
									new Range<>(15, 15),
									DataFormat.INT8,
									BikeDataKind.bikeSupportMode
							),
							new CharacteristicField(
									new Range<>(16, 16),
									DataFormat.INT8,
									BikeDataKind.bikeLightStatus
							),
							new CharacteristicField(
									new Range<>(17, 17),
									DataFormat.INT8,
									BikeDataKind.erlLockStatus
							),
							new CharacteristicField(
									new Range<>(18, 18),
									DataFormat.INT8,
									BikeDataKind.ecuLockStatus
							)
					)
			),
			new CharacteristicGroup(
					"locationInformation",
					UUID.fromString("003065A4-1052-11E8-A8D5-435154454348"),
					CollectionsKt.listOf(
							new CharacteristicField(
									new Range<>(0, 3),
									DataFormat.INT32,
									BikeDataKind.gpsLongitude
							),
							new CharacteristicField(
									new Range<>(4, 7),
									DataFormat.INT32,
									BikeDataKind.gpsLatitude
							),
							new CharacteristicField(
									new Range<>(8, 9),
									DataFormat.INT16,
									BikeDataKind.gpsAltitude
							),
							new CharacteristicField(
									new Range<>(10, 10),
									DataFormat.UINT8,
									BikeDataKind.gpsHDOP
							),
							new CharacteristicField(
									new Range<>(11, 11),
									DataFormat.UINT8,
									BikeDataKind.gpsSpeed
							)
					)
			),
			new CharacteristicGroup(
					"batteryInformation",
					UUID.fromString("003065A4-1053-11E8-A8D5-435154454348"),
					CollectionsKt.listOf(
							new CharacteristicField(
									new Range<>(0, 3),
									DataFormat.UINT32,
									BikeDataKind.bikeBatteryFCC
							),
							new CharacteristicField(
									new Range<>(4, 5),
									DataFormat.UINT16,
									BikeDataKind.bikeBatteryFCCPercentage
							),
							new CharacteristicField(
									new Range<>(6, 7),
									DataFormat.UINT16,
									BikeDataKind.bikeBatteryChargingCycles
							),
							new CharacteristicField(
									new Range<>(8, 9),
									DataFormat.UINT16,
									BikeDataKind.bikeBatteryPackVoltage
							),
							new CharacteristicField(
									new Range<>(10, 11),
									DataFormat.UINT16,
									BikeDataKind.bikeBatteryTemperature
							),
							new CharacteristicField(
									new Range<>(12, 14),
									DataFormat.ASCII,
									BikeDataKind.bikeBatteryErrors
							),
							new CharacteristicField(
									new Range<>(15, 15),
									DataFormat.UINT8,
									BikeDataKind.bikeBatteryState
							),
							new CharacteristicField(
									new Range<>(16, 17),
									DataFormat.UINT16,
									BikeDataKind.backupBatteryVoltage
							),
							new CharacteristicField(
									new Range<>(18, 18),
									DataFormat.UINT8,
									BikeDataKind.backupBatteryPercentage
							),
							new CharacteristicField(
									new Range<>(19, 20),
									DataFormat.INT16,
									BikeDataKind.bikeBatteryActualCurrent
							)
					)
			),
			new CharacteristicGroup(
					"motorInformation",
					UUID.fromString("003065A4-1054-11E8-A8D5-435154454348"),
					CollectionsKt.listOf(
							new CharacteristicField(
									new Range<>(0, 1),
									DataFormat.UINT16,
									BikeDataKind.bikeActualTorque
							),
							new CharacteristicField(
									new Range<>(1, 2),
									DataFormat.UINT16,
									BikeDataKind.bikeWheelSpeed
							),
							new CharacteristicField(
									new Range<>(3, 4),
									DataFormat.UINT16,
									BikeDataKind.motorPower
							),
							new CharacteristicField(
									new Range<>(5, 7),
									DataFormat.ASCII,
									BikeDataKind.motorErrors
							),
							new CharacteristicField(
									new Range<>(8, 9),
									DataFormat.UINT16,
									BikeDataKind.pedalCadence
							),
							new CharacteristicField(
									new Range<>(10, 11),
									DataFormat.UINT16,
									BikeDataKind.pedalPower
							),
							new CharacteristicField(
									new Range<>(12, 12),
									DataFormat.INT8,
									BikeDataKind.receivedSignalStrength
							)

					)
			)
	);

	/**
	 * Private so that INSTANCE stays the only instance.
	 */
	private BikeInfoReader() {
	}

	/**
	 * Read bike information
	 */
	public final void fetchBikeInfo() {
		// Only an explicit false stops the fetch; Boolean.FALSE.equals lets a null result through,
		// and the subscription is then still attempted.
		if (Boolean.FALSE.equals(deviceManager.isConnected()))
			return;

		// Starts this fetch from an empty map, so the size check in onBikeInfoData counts only
		// fields decoded from notifications.
		bikeInfoValues.clear();

		// The first flatMap turns each connection into the notification setup for characteristic
		// index 0, and the second flattens the resulting Observable<byte[]> so each notification's
		// bytes reach onBikeInfoData. Setup runs on the I/O scheduler while data and errors are
		// handled on the main thread, so the value map is only changed there.
		Disposable disposable = deviceManager.connections()
				.flatMap(BikeInfoReader::bikeInfoRequest)
				.flatMap(BikeInfoReader::bikeInfoNotification)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						(data) -> onBikeInfoData(data),
						(error) -> onBikeInfoError(error)
				);
		// The subscription is kept for disposal only when the client exposes a
		// CompositeDisposable; with null it stays live and no handle is kept here.
		CompositeDisposable disposables = deviceManager.getDisposables();
		if (disposables != null)
			disposables.add(disposable);
	}

	/**
	 * Read location information
	 */
	public final void fetchLocationInfo() {
		// Same connection check as fetchBikeInfo: only false returns early.
		if (Boolean.FALSE.equals(deviceManager.isConnected()))
			return;

		// Cleared before subscribing, so the size check in onLocationInfoData starts from zero
		// entries.
		locationValues.clear();

		// Same pipeline shape as fetchBikeInfo, bound to characteristics index 1 through
		// locationInfoRequest.
		Disposable disposable = deviceManager.connections()
				.flatMap(BikeInfoReader::locationInfoRequest)
				.flatMap(BikeInfoReader::locationInfoNotification)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						(data) -> onLocationInfoData(data),
						(error) -> onLocationInfoError(error)
				);
		CompositeDisposable disposables = deviceManager.getDisposables();
		if (disposables != null)
			disposables.add(disposable);
	}

	/**
	 *
	 * Read motor information
	 */
	public final void fetchMotorInfo() {
		// Same connection check as the other fetch methods.
		if (Boolean.FALSE.equals(deviceManager.isConnected()))
			return;

		// Emptied so onMotorInfoData compares only freshly decoded entries against the field
		// count.
		motorValues.clear();

		// Reads characteristics index 3 through motorInfoRequest; the list index, not the group
		// name, selects the characteristic, so reordering the list changes what each fetch reads.
		Disposable disposable = deviceManager.connections()
				.flatMap(BikeInfoReader::motorInfoRequest)
				.flatMap(BikeInfoReader::motorInfoNotification)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						(data) -> onMotorInfoData(data),
						(error) -> onMotorInfoError(error)
				);
		// Kept for disposal only if the client's CompositeDisposable is not null.
		CompositeDisposable disposables = deviceManager.getDisposables();
		if (disposables != null)
			disposables.add(disposable);
	}

	/**
	 * Read battery information
	 */
	public final void fetchBatteryInfo() {
		// Same connection check as the other fetch methods.
		if (Boolean.FALSE.equals(deviceManager.isConnected()))
			return;

		// Emptied so onBatteryInfoData compares only freshly decoded entries against the field
		// count.
		batteryValues.clear();

		// Battery is index 2 in the characteristics list even though this method comes last;
		// batteryInfoRequest and onBatteryInfoData both rely on that index.
		Disposable disposable = deviceManager.connections()
				.flatMap(BikeInfoReader::batteryInfoRequest)
				.flatMap(BikeInfoReader::batteryInfoNotification)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						(data) -> onBatteryInfoData(data),
						(error) -> onBatteryInfoError(error)
				);
		// Kept for disposal only if the client's CompositeDisposable is not null.
		CompositeDisposable disposables = deviceManager.getDisposables();
		if (disposables != null)
			disposables.add(disposable);
	}

	/**
	 * The subjects emit nothing until a fetch has decoded a complete notification; afterwards they
	 * replay the latest map to each new subscriber.
	 */
	public final BehaviorSubject<HashMap<String, String>> getBikeInfoSubject() {
		return bikeInfoSubject;
	}

	public final BehaviorSubject<HashMap<String, String>> getLocationInfoSubject() {
		return locationSubject;
	}

	public final BehaviorSubject<HashMap<String, String>> getBatteryInfoSubject() {
		return batterySubject;
	}

	public final BehaviorSubject<HashMap<String, String>> getMotorInfoSubject() {
		return motorSubject;
	}

	/**
	 *
	 * Callback and helper methods *
	 *
	 */

	/**
	 * executed when the connection with the characteristic was successfully established
	 *
	 * @returns {io.reactivex.ObservableSource<io.reactivex.Observable<byte[]>>}
	 */
	private static final ObservableSource<Observable<byte[]>> bikeInfoRequest(com.polidea.rxandroidble2.RxBleConnection rxBleConnection) {
		// Emits an Observable<byte[]> once notifications for characteristic index 0 are set up on
		// this connection.
		return rxBleConnection.setupNotification(
				characteristics.get(0).getUuid()
		);
	}

	/**
	 * returns an observable that will notify the caller whenever the bike information has changed
	 *
	 * @returns  {Observable<byte[]>}
	 */
	private static final ObservableSource<byte[]> bikeInfoNotification(Observable<byte[]> it) {
		// Passes the notification stream through unchanged so the outer flatMap merges its byte
		// arrays into one stream.
		return it;
	}

	/**
	 * executed when new bike information is received
	 */
	private static final void onBikeInfoData(byte[] data) {
		// Decodes every field into the shared map; keys are replaced, so repeated notifications
		// overwrite values rather than add entries.
		INSTANCE.decodeCharacteristic(bikeInfoValues, data, characteristics.get(0));

		// Publishes only when the map has one entry per declared field. The ten kinds in index 0
		// are distinct, so one notification of at least 19 bytes (highest upper index 18, plus
		// one) fills all ten, and each later notification publishes again.
		if (bikeInfoValues.size() == characteristics.get(0).getFields().size()) {
			Log.d("bike info fetched", String.valueOf(bikeInfoValues));
			bikeInfoSubject.onNext(bikeInfoValues);
		}

	}

	/**
	 * executed when an error occured with the bike information request
	 */
	private static final void onBikeInfoError(Throwable error) {
		// Only BleDisconnectedException goes to the client's disconnect subject; every error, that
		// one included, is logged with its stack trace.
		if (error instanceof BleDisconnectedException)
			BleClientHolder.INSTANCE.getClient().getDisconnectSubject().onNext(error);

		Log.e("bike information error", "\uD83C\uDFC0", error);
	}

	/**
	 * executed when the connection with the characteristic was successfully established
	 *
	 * @returns {io.reactivex.ObservableSource<io.reactivex.Observable<byte[]>>}
	 */
	private static final ObservableSource<Observable<byte[]>> locationInfoRequest(com.polidea.rxandroidble2.RxBleConnection rxBleConnection) {
		// Emits the notification stream once setup for characteristic index 1 succeeds.
		return rxBleConnection.setupNotification(
				characteristics.get(1).getUuid()
		);
	}

	/**
	 * returns an observable that will notify the caller whenever the location information has changed
	 *
	 * @returns  {Observable<byte[]>}
	 */
	private static final ObservableSource<byte[]> locationInfoNotification(Observable<byte[]> it) {
		// Identity step, kept so the pipeline matches the other groups.
		return it;
	}

	/**
	 * executed when new location information is received
	 */
	private static final void onLocationInfoData(byte[] data) {
		// Writes the five location fields into locationValues, overwriting the previous
		// notification's values.
		INSTANCE.decodeCharacteristic(locationValues, data, characteristics.get(1));

		// Five distinct kinds with highest upper index 11, so a 12-byte notification is enough to
		// publish.
		if (locationValues.size() == characteristics.get(1).getFields().size()) {
			Log.d("bike info fetched", String.valueOf(locationValues));
			locationSubject.onNext(locationValues);
		}

	}

	/**
	 * executed when an error occured with the location information request
	 */
	private static final void onLocationInfoError(Throwable error) {
		// Same disconnect forwarding and logging as onBikeInfoData.
		if (error instanceof BleDisconnectedException)
			BleClientHolder.INSTANCE.getClient().getDisconnectSubject().onNext(error);

		Log.e("bike information error", "\uD83C\uDFC0", error);

	}

	/**
	 * executed when the connection with the characteristic was successfully established
	 *
	 * @returns {io.reactivex.ObservableSource<io.reactivex.Observable<byte[]>>}
	 */
	private static final ObservableSource<Observable<byte[]>> motorInfoRequest(com.polidea.rxandroidble2.RxBleConnection rxBleConnection) {
		// Emits the notification stream once setup for characteristic index 3 succeeds.
		return rxBleConnection.setupNotification(
				characteristics.get(3).getUuid()
		);
	}

	/**
	 * returns an observable that will notify the caller whenever the motor information has changed
	 *
	 * @returns  {Observable<byte[]>}
	 */
	private static final ObservableSource<byte[]> motorInfoNotification(Observable<byte[]> it) {
		// Identity step, so flatMap merges each notification's bytes.
		return it;
	}

	/**
	 * executed when new motor information is received
	 */
	private static final void onMotorInfoData(byte[] data) {
		// Writes the motor fields into motorValues, replacing earlier values.
		INSTANCE.decodeCharacteristic(motorValues, data, characteristics.get(3));

		// Seven distinct kinds with highest upper index 12, so a 13-byte notification fills the
		// map and publishes.
		if (motorValues.size() == characteristics.get(3).getFields().size()) {
			Log.d("bike info fetched", String.valueOf(motorValues));
			motorSubject.onNext(motorValues);
		}

	}

	/**
	 * executed when an error occured with the motor information request
	 */
	private static final void onMotorInfoError(Throwable error) {
		// Same disconnect forwarding and logging as onBikeInfoData.
		if (error instanceof BleDisconnectedException)
			BleClientHolder.INSTANCE.getClient().getDisconnectSubject().onNext(error);

		Log.e("bike information error", "\uD83C\uDFC0", error);

	}

	/**
	 * Decodes each field of the characteristic from the raw bytes and stores it in the target map
	 * under the name of its kind.
	 */
	private final void decodeCharacteristic(HashMap<String, String> target, byte[] data, CharacteristicGroup characteristic) {
		// Null entries are skipped, which leaves fewer map entries than fields and so keeps the
		// callers' completeness check from passing.
		for (CharacteristicField mask : characteristic.getFields()) {
			if (mask == null)
				continue;

			// Ranges are inclusive at both ends, so the copy ends at upper + 1: Range(5, 8) copies
			// bytes 5, 6, 7 and 8, four bytes for a UINT32. A notification shorter than upper + 1
			// bytes makes Kotlin's copyOfRange throw an IndexOutOfBoundsException.
			Integer lower = mask.getRange().getLower();
			byte[] value = ArraysKt.copyOfRange(data, lower, mask.getRange().getUpper() + 1);

			// Keyed by the kind's toString(), with ValueConverter turning the sliced bytes into
			// text by the field's format; a kind listed twice would keep only the last value.
			target.put(
					mask.getKind().toString(),
					ValueConverter.convert(mask.getFormat(), value)
			);
		}
	}

	/**
	 * executed when the connection with the characteristic was successfully established
	 *
	 * @returns {io.reactivex.ObservableSource<io.reactivex.Observable<byte[]>>}
	 */
	private static final ObservableSource<Observable<byte[]>> batteryInfoRequest(com.polidea.rxandroidble2.RxBleConnection rxBleConnection) {
		// Emits the notification stream once setup for characteristic index 2 succeeds.
		return rxBleConnection.setupNotification(
				characteristics.get(2).getUuid()
		);
	}

	/**
	 * returns an observable that will notify the caller whenever the battery information has changed
	 *
	 * @returns  {Observable<byte[]>}
	 */
	private static final ObservableSource<byte[]> batteryInfoNotification(Observable<byte[]> it) {
		// Identity step, so flatMap merges each notification's bytes.
		return it;
	}

	/**
	 * executed when new battery information is received
	 */
	private static final void onBatteryInfoData(byte[] data) {
		// Writes the battery fields into batteryValues, replacing earlier values.
		INSTANCE.decodeCharacteristic(batteryValues, data, characteristics.get(2));

		// Ten distinct kinds with highest upper index 20, so a notification needs at least 21
		// bytes to fill the map and publish.
		if (batteryValues.size() == characteristics.get(2).getFields().size()) {
			Log.d("bike info fetched", String.valueOf(batteryValues));
			batterySubject.onNext(batteryValues);
		}

	}

	/**
	 * executed when an error occured with the battery information request
	 */
	private static final void onBatteryInfoError(Throwable error) {
		// Same disconnect forwarding and logging as onBikeInfoData.
		if (error instanceof BleDisconnectedException)
			BleClientHolder.INSTANCE.getClient().getDisconnectSubject().onNext(error);

		Log.e("bike information error", "\uD83C\uDFC0", error);

	}
}
