/*
 * Links Bluetooth connection events to the bike held in the app store. Construction subscribes to
 * the scanner's battery-info stream, and attaching a view subscribes this presenter to store
 * updates. On connection, the device name is written onto the bike, an action carrying the bike is
 * dispatched, and a pending flag is set. The next state in which user and bike data are both
 * loaded clears the flag and hands the bike to the view.
 */
package app.bike4;

import app.action.BikeDeletedAction;
import app.actions.AppState;
import app.actions.AppStore;
import app.analytics.Analytics;
import app.analytics.TrackingEvent;
import app.base2.BasePresenter;
import app.bike.callback.BikeRegistrationListener;

import bluetooth.BleScanner;

import io.reactivex.schedulers.Schedulers;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import android.bluetooth.BluetoothDevice;

import com.privalio.drarorio.sdk.data.Bike;

import org.rekotlin.StoreSubscriber;

import logging.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.Objects;

public final class BluetoothBikePresenter extends BasePresenter<BikeRegistrationListener> implements StoreSubscriber<AppState> {
  private BleScanner bleScanner = BleScanner.INSTANCE;

  /**
   * Set on each connection and cleared by the first loaded state that follows, so onBikeRegistered
   * fires at most once per connection.
   */
  private boolean pendingSync;

  public BluetoothBikePresenter() {
    subscribeToBikeData();
  }

  private void subscribeToBikeData() {
    final Disposable data = bleScanner.getBatteryInfoObservable()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(data1 -> {
        final BikeRegistrationListener view = getView();
        if (view != null) {
          // Each battery-info item is passed to onRegistrationFailed; an error is only logged, and
          // in RxJava it ends this subscription.
          view.onRegistrationFailed(data1);
        }
      }, error -> {
        Logger.INSTANCE.log("Couldn't fetch BluetoothData: " + error + " ");
      });
    if (data != null) AppStore.getDisposables().add(data);
  }

  private void subscribeToBikeState() {
    // Updates are skipped while the new bike state is loading or when the bike state equals the
    // previous one, so newState sees only settled changes.
    AppStore.getStore().subscribe(this, state -> state.select(s -> s).skipRepeats((oldState, newState) ->
      newState.getBikeState().getLoading() || newState.getBikeState().getLoading() || (Objects.equals(oldState.getBikeState(), newState.getBikeState()) && Objects.equals(oldState.getBikeState(), newState.getBikeState()))));
  }

  @Override
  public void newState(AppState state) {
    // All three conditions are needed: without pendingSync, loaded states that arrive outside a
    // connection would also notify the view.
    if (state.getUserState().getLoaded() && state.getBikeState().getLoaded() && pendingSync) {
      pendingSync = false;
      final Bike bike = state.getBikeState().getBike();
      if (bike != null) {
        final BikeRegistrationListener view = getView();
        if (view != null) view.onBikeRegistered(bike);
      }
    }
  }

  @Override
  public void attachView(BikeRegistrationListener view) {
    super.attachView(view);
    subscribeToBikeState();
  }

  public void onBluetoothConnected() {
    pendingSync = true;
    final Bike bike = AppStore.getStore().getState().getBikeState().getBike();
    final BluetoothDevice device = bleScanner.getConnectedDevice();
    final String deviceName = device != null ? device.getName() : null;
    if (bike != null) {
      // With no connected device, the bike's Bluetooth name is set to null.
      bike.setBluetoothName(deviceName);

      AppStore.getStore().dispatch(new BikeDeletedAction(bike));
      final String bluetoothName = bike.getBluetoothName();
      // Tracking happens only when the bike ended up with a name.
      if (bluetoothName != null)
        Analytics.INSTANCE.track(TrackingEvent.BLE_PATCH_NAME, MapsKt.mapOf(TuplesKt.to("ble_bike_name", bluetoothName)));
    }
  }
}
