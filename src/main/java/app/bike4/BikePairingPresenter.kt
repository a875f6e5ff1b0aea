/*
 * Registers a bike through BikeRepository, then claims it through InsuranceRepository, reporting
 * results to the attached BikeEventListener while passing bike type changes from the app store to
 * it. activateBike starts the chain: a registered bike is stored in the bike field and broadcast
 * with store actions, and when the registration stream completes pairBike claims that stored bike.
 * Both requests run on the io scheduler, deliver on the main thread and are collected in one
 * CompositeDisposable. attachView subscribes to the store and detach disposes every request and
 * unsubscribes.
 */
package app.bike4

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
import app.bike.callback.BikeEventListener
import app.state.BikeTypeState
import com.privalio.drarorio.sdk.data.Bike
import app.error.ApiException2 as CTErrorProtocol
import app.error.ErrorMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.rekotlin.StoreSubscriber

class BikePairingPresenter : ScopedPresenter<BikeEventListener>(), StoreSubscriber<BikeTypeState> {

    /**
     * Holds every request so detach can cancel them together; RxJava disposes anything added after
     * dispose, so requests started after detach never run.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * Set only by onBikeRegistered, so pairBike does nothing until a registration has succeeded.
     */
    private var bike: Bike? = null

    private fun onBikeRegistered(bike: Bike) {
        Analytics.track(TrackingEvent.BIKE_REGISTERED)
        AppStore.store.dispatch(ResetFiltersAction())
        AppStore.store.dispatch(BikeUpdatedAction(bike))

        this.bike = bike
    }

    private fun onRegistrationError(e: Throwable) {
        val err = ErrorMapper.instance.toApiError(e) as CTErrorProtocol
        // The rate-limit key sends the view back to onStarted; any other mapped error ends with
        // onScanFinished.
        if (err.translationKey == "error.api.ratelimit.exceeded") {
            view?.onStarted()
        } else {
            view?.onScanFinished()
        }
    }

    private fun observeAppState() {
        // The selector narrows each app state to bikeTypeState, and skipRepeats drops a slice
        // equal to the previous one, so newState only sees changes.
        AppStore.store.subscribe(this) { appState ->
            return@subscribe appState
                .select { state -> selectState(state) }
                .skipRepeats { oldState, newState -> statesEqual(oldState, newState) }
        }
    }

    private fun selectState(state: AppState): BikeTypeState {
        return state.bikeTypeState
    }

    private fun statesEqual(oldState: BikeTypeState, newState: BikeTypeState): Boolean {
        return oldState == newState
    }

    private fun stopObservingAppState() {
        AppStore.store.unsubscribe(this)
    }

    private fun pairBike() {
        // No request is made when no bike has been registered or the registered bike has no IMEI.
        val bike = bike ?: return
        if (bike.imei == null) return

        val subscribe = InsuranceRepository().claimBike(bike)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { postRefresh() }
            .subscribe({ showBike(bike) }, { e -> showBikeAfterError(bike, e) })

        subscriptions.add(subscribe)
    }

    private fun postRefresh() {
        AppStore.store.dispatch(ResetFiltersAction())
    }

    private fun showBike(bike: Bike) {
        view?.onBikeRemoved(bike)
    }

    private fun showBikeAfterError(bike: Bike, e: Throwable) {
        AppStore.store.dispatch(ResetFiltersAction())
        view?.onBikeRemoved(bike)
    }

    override fun onViewAttached() { }

    override fun newState(state: BikeTypeState) {
        // A loading state is ignored, a loaded one passes its bikeType to the view, and a state
        // with neither flag does nothing.
        if (state.loading) return
        if (state.loaded) {
            view?.onBikeTypeChanged(state.bikeType)
        }
    }

    override fun attachView(view: BikeEventListener) {
        super.attachView(view)

        // Subscribing after super.attachView means the view is already set when the store delivers
        // state.
        observeAppState()
    }

    fun updateBike(bike: Bike) {
        // A bike equal to the registered one is ignored; any other bike is dispatched as
        // BikeDeletedAction.
        if (bike == this.bike) return
        AppStore.store.dispatch(BikeDeletedAction(bike))
    }

    fun activateBike(imeiNo: String, activationCode: String, make: String?) {
        make ?: return

        val subscribe = BikeRepository()
            .createBike2(make, imeiNo, activationCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { onActivationComplete() }
            .subscribe({ bike -> onBikeRegistered(bike) }, { e -> onRegistrationError(e) })

        subscriptions.add(subscribe)
    }

    private fun onActivationComplete() {
        pairBike()
    }

    override fun detach() {
        // Disposing before unsubscribing stops any pending callbacks from reaching the view or
        // dispatching.
        subscriptions.dispose()
        stopObservingAppState()
    }

}
