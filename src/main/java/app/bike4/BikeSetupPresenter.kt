/*
 * Registers a bike, waits 500 ms, claims it through InsuranceRepository and tells the
 * BikeSelectionListener how to show it based on the bike type. registerBike leads to
 * onBikeRegistered, which stores the bike, schedules loadBike on the main looper and broadcasts
 * the bike to the store. loadBike claims the stored bike, and success or failure both end in
 * showBikeByFeatures. bikeType is read from the store once at construction and is not updated
 * afterwards.
 */
package app.bike4

import android.os.Handler
import android.os.Looper
import app.action.BikeDeletedAction
import app.action.BikeUpdatedAction
import app.action.ResetFiltersAction
import app.actions.AppState
import app.actions.AppStore
import app.analytics.Analytics
import app.analytics.TrackingEvent
import app.api.BikeRepository
import app.api.InsuranceRepository
import app.base2.ScopedPresenter
import app.bike.callback.BikeSelectionListener
import logging.Logger
import com.privalio.drarorio.sdk.data.Bike
import com.privalio.drarorio.sdk.data.BikeType
import app.error.ApiException2 as CTErrorProtocol
import app.error.ErrorMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BikeSetupPresenter : ScopedPresenter<BikeSelectionListener>() {

    private val subscriptions = CompositeDisposable()
    /**
     * Casts the store state to AppState to read the current bike type once.
     */
    private var bikeType: BikeType? = (AppStore.store.state as AppState).bikeTypeState.bikeType
    private var bike: Bike? = null

    private fun scheduleBikeLoad() {
        // The delay is posted to the main looper directly, so it is not part of subscriptions.
        Handler(Looper.getMainLooper()).postDelayed({
            loadBike()
        }, 500)
    }

    private fun loadBike() {
        val bike = bike ?: return
        if (bike.imei == null) return

        val subscribe = InsuranceRepository().claimBike(bike)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { postRefresh() }
            .subscribe({ onBikeReady(bike) }, { e -> logError(e); onBikeReady(bike) })

        subscriptions.add(subscribe)
    }

    private fun postRefresh() {
        AppStore.store.dispatch(ResetFiltersAction())
    }

    private fun onBikeReady(bike: Bike) {
        showBikeByFeatures(bike)
    }

    private fun logError(e: Throwable) {
        Logger.error(e)
    }

    private fun showBikeByFeatures(bike: Bike) {
        // Only an explicit true counts: a null bikeType, null features or false bluetooth all lead
        // to onBikeAdded.
        val hasBluetooth = bikeType?.features?.bluetooth == true
        if(hasBluetooth) {
            view?.onBikeUpdated(bike, bikeType)
        } else {
            view?.onBikeAdded(bike, bikeType)
        }
    }

    override fun onViewAttached() { }

    override fun attachView(view: BikeSelectionListener) {
        this.view = view
    }

    fun updateBike(patchedBike: Bike) {
        // A bike equal to the registered one is ignored; any other is dispatched as
        // BikeDeletedAction.
        if (patchedBike == this.bike) return

        AppStore.store.dispatch(BikeDeletedAction(patchedBike))
    }

    fun registerBike(make: String?, imeiNo: String?, activationCode: String?) {
        // Any null argument ends the call without a request.
        imeiNo ?: return
        activationCode ?: return
        make ?: return

        val eviosApi = BikeRepository()

        val subscribe = eviosApi
            .createBike2(make, imeiNo, activationCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bike -> onBikeRegistered(bike) }, { e -> onRegistrationFailed(e) })

        subscriptions.add(subscribe)
    }

    private fun onBikeRegistered(bike: Bike) {
        Analytics.track(TrackingEvent.BIKE_REGISTERED)

        // Stored before scheduling so loadBike finds it when the delayed call runs.
        this.bike = bike

        scheduleBikeLoad()

        AppStore.store.dispatch(BikeUpdatedAction(bike))
    }

    private fun onRegistrationFailed(e: Throwable) {
        logError(e)

        val error = ErrorMapper.instance.toApiError(e) as CTErrorProtocol
        // The rate-limit key clears the selection; any other error is passed to the view through
        // onBikeSelected.
        if(error.translationKey == "error.api.ratelimit.exceeded") {
            view?.onSelectionCleared()
        } else {
            view?.onBikeSelected(error)
        }
    }

}
