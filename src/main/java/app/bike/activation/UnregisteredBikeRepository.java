/*
 * Looks up an unregistered bike by frame number and then fetches that bike's type, doing the work
 * on an IO thread and delivering results on the main thread. checkFrameNumber stores the first
 * search result, or null for an empty list. On completion it tells the caller through a
 * three-argument callback whether activation may go ahead, adding an owner e-mail or the frame
 * number as detail. A failed search gives the callback false with the frame number. fetchBikeType
 * reads the stored bike, so it does nothing until a search has stored one. Its result is
 * dispatched to the store, kept, and passed to the caller, and every subscription goes into the
 * base class's disposables.
 */
package app.bike.activation;

import app.action.BikeTypeSelectedAction;
import app.action.RideFailedAction;
import app.actions.AppStore;
import app.api.BikeRepository;
import app.api.BikeTypeRepository;
import app.base2.BikeViewModel;
import app.features.BikePairingFeature;
import app.features.FeatureManager;

import com.privalio.drarorio.sdk.data.BikeType;
import com.privalio.drarorio.sdk.data.UnregisteredBike;
import com.privalio.drarorio.sdk.data.UnregisteredBikeParams;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import java.util.List;

/**
 * Keeps the bike found by the last frame-number search and the type fetched for it.
 * unregisteredBike is only replaced when a search emits a list, and is set to null when that list is empty.
 */
public final class UnregisteredBikeRepository extends BikeViewModel {
    private UnregisteredBike unregisteredBike;
    private BikeType bikeType;

    /**
     * The callback gets (ok, e-mail, frame number), and in every call made here at most one of the
     * two strings is non-null.
     */
    public final void checkFrameNumber(final String frameNumber, final Function3<? super Boolean, ? super String, ? super String, Unit> callBack) {
        Intrinsics.checkNotNullParameter(frameNumber, "frameNumber");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        // The decision runs in doOnComplete rather than in the list handler, so it sees the field
        // after onNext has stored the emitted list. A stream that completes without emitting
        // leaves the previous search's bike in place. On error, completion never fires and only
        // the error handler calls back.
        Observable observable = new BikeRepository().searchUnregisteredBikes(frameNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnComplete(() -> checkFrameNumber$lambda$0(this, callBack, frameNumber));
        Function1<List<UnregisteredBike>, Unit> observer = unregisteredBikes -> checkFrameNumber$lambda$1(this, unregisteredBikes);
        Function1<Throwable, Unit> errorHandler1 = errorHandler -> checkFrameNumber$lambda$2(callBack, frameNumber, errorHandler);
        Disposable disposable = observable.subscribe(item -> observer.invoke((List<UnregisteredBike>) item), error -> errorHandler1.invoke((Throwable) error));
        if (disposable != null) {
            getDisposables().add(disposable);
        }
    }

    // Reports whether the frame number can be activated, with the owner's e-mail or the unknown frame number
    private static final void checkFrameNumber$lambda$0(final UnregisteredBikeRepository this$0, final Function3<? super Boolean, ? super String, ? super String, Unit> callBack, String frameNumber) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(callBack, "$callBack");
        Intrinsics.checkNotNullParameter(frameNumber, "$frameNumber");
        // The automatic pairing flag stays false when the feature manager or its pairing feature
        // is null.
        FeatureManager featureManager = FeatureManager.Companion.getInstance();
        boolean automatic = false;
        if (featureManager != null) {
            BikePairingFeature pairingFeature = featureManager.getBikePairingFeature();
            if (pairingFeature != null) {
            automatic = pairingFeature.getAutomatic();
            }
        }
        // The cases are checked in order. No bike with automatic pairing gives (true, null, null).
        // A bike with an e-mail gives (true, e-mail, null). A bike without an e-mail gives (false,
        // null, null). Otherwise the result is (false, null, frameNumber); for example, no bike
        // with automatic pairing off lands in this last case.
        if (this$0.unregisteredBike == null && automatic) {
            callBack.invoke(true, null, null);
            return;
        }
        UnregisteredBike unregisteredBike2 = this$0.unregisteredBike;
        UnregisteredBikeParams bikeParams = unregisteredBike2 == null ? null : unregisteredBike2.getParams();
        if ((bikeParams == null ? null : bikeParams.getEmail()) != null) {
            Boolean valueOf = true;
            UnregisteredBike unregisteredBike = this$0.unregisteredBike;
            UnregisteredBikeParams params = unregisteredBike == null ? null : unregisteredBike.getParams();
            String str = null;
            if (params != null) {
                str = params.getEmail();
            }
            callBack.invoke(valueOf, str, null);
            return;
        }
        if (this$0.unregisteredBike != null) {
            callBack.invoke(false, null, null);
            return;
        }
        callBack.invoke(false, null, frameNumber);
    }

    private static final Unit checkFrameNumber$lambda$1(UnregisteredBikeRepository this$0, List unregisteredBikes) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only the first element is kept, so later bikes in a multi-bike result are dropped, and
        // an empty list clears the field.
        this$0.unregisteredBike = unregisteredBikes.isEmpty() ? null : (UnregisteredBike) unregisteredBikes.get(0);
        return Unit.INSTANCE;
    }

    private static final Unit checkFrameNumber$lambda$2(Function3<? super Boolean, ? super String, ? super String, Unit> callBack, String frameNumber, Throwable errorHandler) {
        Intrinsics.checkNotNullParameter(callBack, "$callBack");
        Intrinsics.checkNotNullParameter(frameNumber, "$frameNumber");
        // An error reports exactly like an unknown frame number, so the callback alone cannot tell
        // a failed search from an empty one.
        callBack.invoke(false, null, frameNumber);
        return Unit.INSTANCE;
    }

    public final void fetchBikeType(final Function2<? super UnregisteredBike, ? super BikeType, Unit> callBack) {
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        // The field is read once into a local, so the callback receives the bike that was current
        // when the request started even if a later search replaces it. With no stored bike,
        // nothing is requested and the callback is never invoked.
        final UnregisteredBike unregisteredBikeUnwrapped = this.unregisteredBike;
        if (unregisteredBikeUnwrapped != null) {
            Observable observable = new BikeTypeRepository().fetchBikeType2(unregisteredBikeUnwrapped.getBikeTypeId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            Function1<BikeType, Unit> observer = bikeType2 -> fetchBikeType$lambda$0(this, callBack, unregisteredBikeUnwrapped, bikeType2);
            Function1<Throwable, Unit> errorHandler1 = errorHandler -> fetchBikeType$lambda$1(errorHandler);
            Disposable disposable = observable.subscribe(item -> observer.invoke((BikeType) item), error -> errorHandler1.invoke((Throwable) error));
            if (disposable != null) {
                getDisposables().add(disposable);
            }
        }
    }

    private static final Unit fetchBikeType$lambda$0(UnregisteredBikeRepository this$0, Function2 callBack, UnregisteredBike unregisteredBikeUnwrapped, BikeType bikeType2) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(callBack, "$callBack");
        Intrinsics.checkNotNullParameter(unregisteredBikeUnwrapped, "$unregisteredBikeUnwrapped");
        Intrinsics.checkNotNull(bikeType2);
        // The store dispatch happens before the field is set and before the caller's callback
        // runs.
        AppStore.getStore().dispatch(new BikeTypeSelectedAction((BikeType)bikeType2));
        this$0.bikeType = bikeType2;
        if (this$0.bikeType != null) {
            callBack.invoke(unregisteredBikeUnwrapped, bikeType2);
        }
        return Unit.INSTANCE;
    }

    private static final Unit fetchBikeType$lambda$1(Throwable errorHandler) {
        // A failed type fetch is dispatched as a RideFailedAction and logged, and the caller's
        // callback is not invoked.
        AppStore.getStore().dispatch(new RideFailedAction(errorHandler));
        Logger.INSTANCE.error(errorHandler);
        return Unit.INSTANCE;
    }
}
