/*
 * Registers a bike from an IMEI, activation code and type name, then claims it for insurance and
 * reports one combined result to the caller. register stores each bike emitted by the creation
 * request, and when that request completes, checkClaimed runs the claim for the stored bike. Both
 * requests run on the io scheduler, deliver on the main thread, and keep their subscriptions in
 * the inherited disposables.
 */
package app.bike.activation

import app.actions.AppStore
import app.action.BikeUpdatedAction
import app.action.ResetFiltersAction
import app.api.BikeRepository
import app.api.InsuranceRepository
import app.analytics.Analytics
import app.analytics.TrackingEvent
import app.base2.BikeViewModel
import app.error.ErrorMapper
import app.status.ApiError
import com.privalio.drarorio.sdk.data.Bike
import com.privalio.drarorio.sdk.data.BikeType
import app.error.ApiException2 as CTErrorProtocol
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BikeActivationViewModel : BikeViewModel() {

    /**
     * Read once from the store when the view model is built, so later store changes are not seen
     * here.
     */
    private val bikeType: BikeType = AppStore.store.state.bikeTypeState.bikeType;
    private var bike: Bike? = null

    /**
     * Does nothing when no bike is stored or the stored bike has no imei; otherwise callback gets
     * true if the claim completes and false if it fails.
     */
    private fun checkClaimed(callback: (claimed:Boolean) -> Unit) {
        bike?.let {
            if (it.imei != null) {
                val disposable = InsuranceRepository().claimBike(it)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete {
                            AppStore.store.dispatch(ResetFiltersAction())
                        }
                        .subscribe({
                            callback.invoke(true)
                        }, {
                            callback.invoke(false)
                        })
                disposables.add(disposable)
            }
        }
    }

    fun register(imeiNo: String, activationCode: String, bikeTypeName: String, callBack : (error: ApiError?,bike:Bike?) -> Unit){
        val disposable = BikeRepository()
                .createBike2(bikeTypeName, imeiNo, activationCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    // Runs after onNext has stored the bike, so checkClaimed sees the newly
                    // created one; the caller gets a null error only when the claim also
                    // succeeded, and StandardError with the bike otherwise.
                    checkClaimed { claimed: Boolean ->
                        bike?.let {
                            if (claimed) {
                                callBack.invoke(null, it)
                            } else {
                                callBack.invoke(ApiError.StandardError, it)
                            }
                        }
                    }
                }
                .subscribe({
                    Analytics.track(TrackingEvent.BIKE_REGISTERED)
                    AppStore.store.dispatch(ResetFiltersAction())
                    AppStore.store.dispatch(BikeUpdatedAction(it))
                    bike = it;
                }, {
                    // The rate-limit translation key maps to TooManyRequests without reporting;
                    // any other failure is sent to Crashlytics and surfaces as StandardError, with
                    // no bike.
                    when ((ErrorMapper.instance.toApiError(it) as CTErrorProtocol).translationKey) {
                        "error.api.ratelimit.exceeded" -> {
                            callBack.invoke(ApiError.TooManyRequests, null)
                        }
                        else -> {
                            FirebaseCrashlytics.getInstance().recordException(it);
                            callBack.invoke(ApiError.StandardError, null)
                        }
                    }
                })

        if (disposable != null) {
            disposables.add(disposable)
        }
    }
}
