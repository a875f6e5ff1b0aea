/*
 * Runs Bluetooth onboarding: initOnboarding installs the shared BleScanner, subscribes to its
 * found-devices stream and only then starts the search. Each batch of results is routed by its
 * size. An empty batch reports onLocationUpdated and several devices report onBatteryUpdated.
 * Exactly one device triggers a subscription to the connection stream followed by a connect to
 * that device, and a successful connection reports onRideStarted. Errors on either stream are only
 * logged. Both subscriptions are added to AppStore's disposables, not to this presenter's own
 * list.
 */
package app.bike4;

import app.actions.AppState;
import app.actions.AppStore;
import app.base2.BasePresenter;
import app.bike.callback.BikeStatusListener;
import bluetooth.BleScanner;
import logging.Logger;

import android.bluetooth.BluetoothDevice;

import com.privalio.drarorio.sdk.data.Bike;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class BleOnboardingPresenter extends BasePresenter<BikeStatusListener> {
    private final Bike bike;
    /**
     * Has no value until initOnboarding or the setter runs; reading it through the getter before
     * then throws.
     */
    public BleScanner bleOnboardingService;

    public BleOnboardingPresenter() {
        this.bike = ((AppState)AppStore.getStore().getState()).getBikeState().getBike();
    }

    private static final Unit onDeviceConnected(BleOnboardingPresenter bleOnboardingPresenter, BluetoothDevice bluetoothDevice) {
        Intrinsics.checkNotNullParameter(bleOnboardingPresenter, "this$0");
        Logger.INSTANCE.log("\ud83e\udd76 Device Connected");
        BikeStatusListener bikeStatusListener = bleOnboardingPresenter.getView();
        if(bikeStatusListener != null) {
            bikeStatusListener.onRideStarted();
        }
        return Unit.INSTANCE;
    }

    private static final void invokeConnectNext(Function1 function, Object p1) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p1);
    }

    /**
     * Logs the failure; the error ends the connection subscription and the view is not told.
     */
    private static final Unit onConnectError(Throwable throwable) {
        Logger.INSTANCE.log("Error while trying to connect: " + throwable + " ");
        return Unit.INSTANCE;
    }

    private static final void invokeConnectError(Function1 function, Object p1) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p1);
    }

    private final void startDeviceConnection() {
        // Subscribes before onSearchResults calls connect, so a connection event the scanner emits
        // after connect is already being observed.
        Observable observable0 = this.getBleOnboardingService().getConnectionObservable();
        if(observable0 != null) {
            BleOnboardingPresenter presenter = this;
            Function1 onNext = (Function1<BluetoothDevice, Unit>) device -> BleOnboardingPresenter.onDeviceConnected(presenter, device);
            Consumer nextConsumer = (Object p1) -> BleOnboardingPresenter.invokeConnectNext(onNext, p1);
            Function1 onError = (Function1<Throwable, Unit>) throwable -> BleOnboardingPresenter.onConnectError(throwable);
            Disposable disposable = observable0.subscribe(nextConsumer, (Object p1) -> BleOnboardingPresenter.invokeConnectError(onError, p1));
            if(disposable != null) {
                AppStore.getDisposables().add(disposable);
            }
        }
    }

    private static final Unit onSearchResults(BleOnboardingPresenter bleOnboardingPresenter, ArrayList devices) {
        Intrinsics.checkNotNullParameter(bleOnboardingPresenter, "this$0");
        Logger.INSTANCE.log("\ud83e\udd76 Huzzah");
        // Worked example: a batch of 3 devices reaches the default branch and the view gets
        // onBatteryUpdated with no connection attempt, while a batch of 1 connects to that device.
        int v0 = devices.size();
        switch(v0) {
            case 0: {
                BikeStatusListener bikeStatusListener1 = bleOnboardingPresenter.getView();
                if(bikeStatusListener1 != null) {
                    bikeStatusListener1.onLocationUpdated();
                }
                break;
            }
            case 1: {
                // The connection subscription is set up first, then connect runs, so
                // onDeviceConnected can see the result; each single-device batch adds one more
                // connection subscription.
                bleOnboardingPresenter.startDeviceConnection();
                BleScanner bleScanner = bleOnboardingPresenter.getBleOnboardingService();
                Intrinsics.checkNotNull(devices);
                // first cannot fail here because the size was just checked to be 1.
                bleScanner.connect(((BluetoothDevice)CollectionsKt.first(devices)));
                break;
            }
            default: {
                BikeStatusListener bikeStatusListener0 = bleOnboardingPresenter.getView();
                if(bikeStatusListener0 != null) {
                    bikeStatusListener0.onBatteryUpdated();
                }
            }
        }
        return Unit.INSTANCE;
    }

    private static final void invokeSearchResults(Function1 function, Object p1) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p1);
    }

    /**
     * Search errors are only logged; the subscription ends and no view callback runs.
     */
    private static final Unit onSearchError(Throwable throwable) {
        Logger.INSTANCE.log(("error while finding search result:" + throwable));
        return Unit.INSTANCE;
    }

    private static final void dispatchSearchError(Function1 function, Object p1) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p1);
    }

    private final void searchForDevices() {
        Observable observable0 = this.getBleOnboardingService().getFoundDevicesObservable();
        if(observable0 != null) {
            BleOnboardingPresenter presenter = this;
            Function1 onNext = (Function1<ArrayList, Unit>) list -> BleOnboardingPresenter.onSearchResults(presenter, list);
            Consumer nextConsumer = (Object p1) -> BleOnboardingPresenter.invokeSearchResults(onNext, p1);
            Function1 onError = (Function1<Throwable, Unit>) throwable -> BleOnboardingPresenter.onSearchError(throwable);
            Disposable disposable = observable0.subscribe(nextConsumer, (Object p1) -> BleOnboardingPresenter.dispatchSearchError(onError, p1));
            if(disposable != null) {
                AppStore.getDisposables().add(disposable);
            }
        }
    }

    public void stopScanning() {
        // Throws in the same way as the getter if called before initOnboarding has set the
        // scanner.
        this.getBleOnboardingService().cancelSearch();
    }

    public final BleScanner getBleOnboardingService() {
        BleScanner bleScanner0 = this.bleOnboardingService;
        if(bleScanner0 != null) {
            return bleScanner0;
        }
        // Kotlin lateinit behavior: this throws UninitializedPropertyAccessException, so the
        // return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("bleOnboardingService");
        return null;
    }

    public final void setBleOnboardingService(BleScanner bleScanner0) {
        Intrinsics.checkNotNullParameter(bleScanner0, "<set-?>");
        this.bleOnboardingService = bleScanner0;
    }

    public void initOnboarding() {
        this.setBleOnboardingService(BleScanner.INSTANCE);
        // The results subscription is made before startSearch, so the batches emitted once the
        // search starts are observed.
        this.searchForDevices();
        this.getBleOnboardingService().startSearch();
    }
}
