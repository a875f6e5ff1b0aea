/*
 * Subscribes the view to two Boolean availability checks, each run off the main thread and
 * delivered on it. Each public method starts one subscription, wraps its handler in a Function1
 * adapter, and keeps the Disposable in the presenter's disposables. The handlers do nothing while
 * no view is attached. The bike is read from the app store's bike state once, when the presenter
 * is built.
 */
package app.bike4;

import app.actions.AppState;
import app.actions.AppStore;
import app.base2.BasePresenter;
import app.bike.callback.ZenvoTecListener;
import app.availability.LocationPermissionCheck;
import bluetooth.BluetoothHelper;

import android.content.Context;

import com.privalio.drarorio.sdk.data.Bike;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Bridges two Boolean streams to the view: values from BluetoothHelper go to onAlarmChanged,
 * values from LocationPermissionCheck go to onLightChanged.
 */
public final class BikeConnectionPresenter extends BasePresenter<ZenvoTecListener> {
    /**
     * Snapshot of the store's bike taken at construction; later store changes are not picked up
     * through this field.
     */
    private final Bike bike;

    public BikeConnectionPresenter() {
        this.bike = ((AppState)AppStore.getStore().getState()).getBikeState().getBike();
    }

    /**
     * Forwards one emitted value to the view and returns Unit because it backs a Kotlin Function1;
     * a null value fails the not-null check with an exception instead of reaching the unboxing
     * cast.
     */
    private static final Unit onConnectionUpdated(BikeConnectionPresenter bikeConnectionPresenter, Boolean alarm) {
        Intrinsics.checkNotNullParameter(bikeConnectionPresenter, "this$0");
        ZenvoTecListener zenvoTecListener = bikeConnectionPresenter.getView();
        if(zenvoTecListener != null) {
            Intrinsics.checkNotNull(alarm);
            zenvoTecListener.onAlarmChanged(((boolean)alarm));
        }
        return Unit.INSTANCE;
    }

    /**
     * Adapter that lets a Function1 serve as the subscribe consumer by invoking it with the
     * emitted value.
     */
    private static final void invokeConnectionUpdated(Function1 function, Object p1) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p1);
    }

    public void observeBikeLink(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The check runs on the io scheduler, and results are switched to the main thread before
        // the view is touched, so a view callback can update the UI.
        Observable<Boolean> observable0 = BluetoothHelper.INSTANCE.checkAvailable(context).subscribeOn(Schedulers.io());
        if(observable0 != null) {
            Observable observable1 = observable0.observeOn(AndroidSchedulers.mainThread());
            if(observable1 != null) {
                BikeConnectionPresenter presenter = this;
                Function1 function = (Function1<Boolean, Unit>) alarm -> BikeConnectionPresenter.onConnectionUpdated(presenter, alarm);
                Disposable disposable = observable1.subscribe((Object p1) -> BikeConnectionPresenter.invokeConnectionUpdated(function, p1));
                if(disposable != null) {
                    // The subscription belongs to this presenter, so detach disposes it.
                    this.getDisposables().add(disposable);
                }
            }
        }
    }

    /**
     * Same shape as onConnectionUpdated, but forwards the value to onLightChanged.
     */
    private static final Unit onPairingUpdated(BikeConnectionPresenter bikeConnectionPresenter, Boolean light) {
        Intrinsics.checkNotNullParameter(bikeConnectionPresenter, "this$0");
        ZenvoTecListener zenvoTecListener = bikeConnectionPresenter.getView();
        if(zenvoTecListener != null) {
            Intrinsics.checkNotNull(light);
            zenvoTecListener.onLightChanged(((boolean)light));
        }
        return Unit.INSTANCE;
    }

    private static final void invokePairingUpdated(Function1 function, Object p1) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p1);
    }

    public void observeBikeConnection(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A new LocationPermissionCheck is built on each call, and calling this method again adds
        // a second, independent subscription.
        Observable<Boolean> observable0 = new LocationPermissionCheck().checkAvailable(context).subscribeOn(Schedulers.io());
        if(observable0 != null) {
            Observable observable1 = observable0.observeOn(AndroidSchedulers.mainThread());
            if(observable1 != null) {
                BikeConnectionPresenter presenter = this;
                Function1 function = (Function1<Boolean, Unit>) light -> BikeConnectionPresenter.onPairingUpdated(presenter, light);
                Disposable disposable = observable1.subscribe((Object p1) -> BikeConnectionPresenter.invokePairingUpdated(function, p1));
                if(disposable != null) {
                    this.getDisposables().add(disposable);
                }
            }
        }
    }
}
