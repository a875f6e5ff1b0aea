package app.bike.ble;

import io.reactivex.subjects.BehaviorSubject;

import kotlin.collections.CollectionsKt;

import android.annotation.SuppressLint;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;

import java.util.List;
import java.util.UUID;


import client.BleClientHolder;

import client.BleClient;

import characteristic.CharacteristicGroup;

import kotlin.text.Charsets;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Uses the authentication characteristics to authenticate the connection
 * session with the bike ECU.
 */
public final class BikeAuthenticator {

	public static final BikeAuthenticator INSTANCE = new BikeAuthenticator();

	private static BleClient deviceManager;
	private static BehaviorSubject<Integer> authStatusSubject;
	private static List<CharacteristicGroup> authCharacteristics;

	static {
		deviceManager = BleClientHolder.INSTANCE.getClient();
		authStatusSubject = BehaviorSubject.create();

		authCharacteristics = CollectionsKt.listOf(
				new CharacteristicGroup(
						"password",
						UUID.fromString("003065A4-1002-11E8-A8D5-435154454348"),
						CollectionsKt.emptyList()
				),
				new CharacteristicGroup(
						"authentication_status",
						UUID.fromString("003065A4-1003-11E8-A8D5-435154454348"),
						CollectionsKt.emptyList()
				)
		);
	}

	private BikeAuthenticator() {
	}

	/**
	 * Subscribe to BLE characteristic that will notify certain events coming from the ECU
	 */
	private final void subscribeAuthStatus() {
		Disposable disposable = deviceManager.connections()
				.flatMap(BikeAuthenticator::authStatusRequest)
				.flatMap(BikeAuthenticator::authStatusNotification)
				.subscribe(
						(data) -> onAuthStatusData(data),
						(error) -> onAuthStatusError(error)
				);
		CompositeDisposable disposables = deviceManager.getDisposables();
		if (disposables != null)
			disposables.add(disposable);
	}

	/**
	 * executed when the connection with the characteristic was successfully established
	 *
	 * @returns {io.reactivex.ObservableSource<io.reactivex.Observable<byte[]>>}
	 */
	private static final ObservableSource<Observable<byte[]>> authStatusRequest(com.polidea.rxandroidble2.RxBleConnection it) {
		return it.setupNotification(
				authCharacteristics.get(1).getUuid()
		);
	}

	/**
	 * returns an observable that will notify the caller whenever the authentication status has changed
	 */
	private static final ObservableSource<byte[]> authStatusNotification(Observable<byte[]> notificationObservable) {
		return notificationObservable;
	}

	/**
	 * executed when a new authentication status is received
	 */
	private static final void onAuthStatusData(byte[] data) {
		Log.d("Authentication status", String.valueOf(data[0]));

		authStatusSubject.onNext((int) data[0]);
	}

	/**
	 * executed when an error occured with the authentication status request
	 */
	private static final void onAuthStatusError(Throwable error) {
		Log.e("authentication failed: ", error.getMessage() != null ? error.getMessage() : "");
	}

	/**
	 * Write a password to the characteristic that will ensure that the connection
	 * session with the ECU can be authenticated.
	 *
	 * @param password
	 */
	private final void writePassword(byte[] password) {
		Disposable disposable = deviceManager.connections()
				.flatMapSingle((rxBleConnection) -> writePasswordRequest(password, rxBleConnection))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						(data) -> onPasswordWritten(data),
						(error) -> onPasswordWriteError(error)
				);
		CompositeDisposable disposables = deviceManager.getDisposables();
		if (disposables != null)
			disposables.add(disposable);
	}

	/**
	 * Send a password stored in byte array that will ensure an authenticated
	 * connection with the ECU.
	 *
	 * @return {io.reactivex.SingleSource}
	 */
	private static final SingleSource<byte[]> writePasswordRequest(byte[] password, com.polidea.rxandroidble2.RxBleConnection it) {
		return it.writeCharacteristic(
				authCharacteristics.get(0).getUuid(),
				password
		);
	}

	/**
	 * execute when the password was written
	 */
	private static final void onPasswordWritten(byte[] data) {
		// the written bytes are the password itself, so only their count is logged
		Log.d("Authenticated with: ", data.length + " bytes");
	}

	/**
	 * execute when the password was not written
	 */
	private static final void onPasswordWriteError(Throwable error) {
		Log.e("authentication failed: ", error.getMessage() != null ? error.getMessage() : "");
	}

	/**
	 * start the authentication to allow the app to connect to the bike, user will be notified
	 * through the authStatusSubject.
	 *
	 * @param password the password to use with the authentication.
	 */
	@SuppressLint("CheckResult")
	public final void authenticate(String password) {
		byte[] passwordBytes = password.getBytes(Charsets.UTF_8);

		if (Boolean.FALSE.equals(deviceManager.isConnected())) {
			return;
		}

		subscribeAuthStatus();
		writePassword(passwordBytes);
	}
}
