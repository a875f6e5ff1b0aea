/*
 * Presenter that feeds a BikeEventListener view from the global AppStore and turns view actions
 * into store dispatches. attach binds the view and subscribes, after which each distinct AppState
 * reaches newState. detach unsubscribes and resets the cached bike and the stateHandled flag, so
 * the next attach handles the loaded state again. Once bikes, subscription data and zalriVel are
 * loaded, newState caches the selected bike and zalriVel, may start an insurance claim, and
 * replays both to the view through onViewAttached. It also forwards bike type changes and
 * activity-center entries newer than sinceTime.
 */
package app.bike6

import app.action.DeletedBike
import app.action.IdleState
import app.action.Priority
import app.action.RefreshDealerAction
import app.action.StartTrackingAction
import app.actions.AppState
import app.actions.AppStore
import app.api.InsuranceRepository
import app.base2.ScopedPresenter
import app.bike.callback2.BikeEventListener
import app.common.utils.SubscriptionChecker
import app.error.ApiException2 as CTErrorProtocol
import app.error.ErrorMapper
import com.privalio.drarorio.sdk.data.Bike
import com.privalio.drarorio.sdk.data.ZalriVel
import com.privalio.drarorio.sdk.data.CTActivityModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.rekotlin.StoreSubscriber
import timber.log.Timber

class BikeDetailPresenter : ScopedPresenter<BikeEventListener>(), StoreSubscriber<AppState> {

    private var bike: Bike? = null
    private var zalriVel: ZalriVel? = null
    /**
     * One-shot flag: the loaded-state branch of newState runs once per attach, and only detach
     * re-arms it.
     */
    private var stateHandled: Boolean = false

    /**
     * Threshold compared with each activity's creationDate.time; while it is null, no activities
     * are forwarded.
     */
    private var sinceTime: Long? = null

    override fun detach() {
        bike = null
        stateHandled = false
        unsubscribe()
        super.detach()
    }

    override fun onViewAttached() {
        // Local copies allow smart casts on the mutable fields; the view is only updated when both
        // values are cached.
        val bike = bike
        val zalriVel = zalriVel
        if (bike != null && zalriVel != null)
            view?.onBikeUpdated(bike, zalriVel)
    }

    fun setSinceTime(since: Long) {
        this.sinceTime = since
        AppStore.getStore().dispatch(Priority(1))
    }

    fun reloadBikes() {
        AppStore.getStore().dispatch(RefreshDealerAction())
    }

    /**
     * Uses the bike already in the store if there is one; otherwise it requests a refresh, and the
     * result arrives through newState.
     */
    fun loadBike() {
        if (AppStore.getStore().state.bikeState.bike != null) {
            bike = AppStore.getStore().state.bikeState.bike
            zalriVel = AppStore.getStore().state.zalriVelState.zalriVel

            // A claim is made only when the user has neither connectivity nor insurance and owns
            // the bike.
            if (!SubscriptionChecker.hasConnectivity() && !SubscriptionChecker.hasInsurance()) {
                bike?.let { bike ->
                    if (bike.isOwner)
                        claimBike(bike)
                }
            }

            onViewAttached()

        } else {
            AppStore.getStore().dispatch(RefreshDealerAction())
        }
    }

    fun openDetails() {
        AppStore.getStore().dispatch(StartTrackingAction())
    }

    fun closeDetails() {
        AppStore.getStore().dispatch(IdleState())
    }

    fun attach(view: BikeEventListener) {
        attachView(view)
        subscribeStore()
    }

    /**
     * Removes the current bike from the store before asking for a fresh list. A null active leaves
     * the tracking state unchanged, true starts tracking and false sets idle.
     */
    fun refreshBike(active: Boolean?) {
        Timber.Forest.d("🧡 freshing up bike")
        val oldBike = AppStore.getStore().state.bikeState.bike

        oldBike?.let {
            AppStore.getStore().dispatch(DeletedBike(oldBike))
        }
        AppStore.getStore().dispatch(RefreshDealerAction())
        active?.let {
            if (it) {
                AppStore.getStore().dispatch(StartTrackingAction())
            } else {
                AppStore.getStore().dispatch(IdleState())
            }
        }
    }

    fun subscribeStore() {
        // Selects the whole AppState, so a change anywhere in it calls newState; equal consecutive
        // states are skipped.
        AppStore.getStore().subscribe(this) { subscription -> subscription.select { it }.skipRepeats { oldState, newState -> oldState == newState } }
    }

    fun unsubscribe() {
        AppStore.getStore().unsubscribe(this)
    }

    private fun claimBike(bike: Bike) {
        // Bikes without an imei are not claimed. The subscription goes into AppStore's
        // disposables, so detaching this presenter does not cancel it.
        if (bike.imei != null) {
            val subscription = InsuranceRepository()
                .claimBike(bike)
                .subscribe({ logClaimSuccess() }, { logClaimFailure(it) })

            AppStore.getDisposables().add(subscription)
        }
    }

    private fun logClaimSuccess() {
        Timber.Forest.d("claim call succes")
    }

    private fun logClaimFailure(error: Throwable) {
        Timber.Forest.d("claim call failed: $error")
    }

    private fun showNoBikes() {
            view?.onConnected()
    }

    override fun newState(state: AppState) {
        state.let {
            // Nothing is handled while bikes or subscriptions are loading. Inside this branch
            // bikeState.loading is false, so onSyncChanged always receives false.
            if (!it.bikeState.loading && !it.bikeSubscriptionState.loading) {
                view?.onSyncChanged(it.bikeState.loading)

                val error = it.bikeState.error
                if (error != null) {
                    // Only errors that map to CTErrorProtocol are recorded, and a no-internet
                    // translation key also tells the view it is disconnected. Exceptions thrown
                    // while reporting are logged and swallowed.
                    if (ErrorMapper.instance.toApiError(error) is CTErrorProtocol) {
                        try {
                            FirebaseCrashlytics.getInstance().recordException(error)
                            Timber.Forest.e(error)
                            val apiError = ErrorMapper.instance.toApiError(error)
                            if ((apiError as CTErrorProtocol).translationKey == "drarorio.error.no-internet") {
                                view?.onDisconnected()
                            }

                        } catch (e: Exception) {
                            Timber.Forest.e(e)
                        }
                    }
                }

                if (it.bikeState.loaded && SubscriptionChecker.isSubscriptionDataReady() && it.zalriVelState.loaded && !stateHandled) {
                    // Set before the checks, so an empty list or a stolen bike also counts as
                    // handled.
                    stateHandled = true
                    // there are no bikes.. abort
                    if (it.bikeState.list.isEmpty()) {
                        // Returning here also skips the bike type and activity updates for this
                        // state.
                        showNoBikes()
                        return
                    }

                    // Check if the selected bike is stolen.. redirect to no bike
                    it.bikeState.bike?.let { stateBike ->
                        bike = it.bikeState.bike
                        // A stolen selected bike resets the view and, as with an empty list, skips
                        // the rest of this state.
                        if (bike != null && bike!!.stolen) {
                            view?.onReset()
                            return
                        }
                        // bike is not stolen, continue
                        zalriVel = it.zalriVelState.zalriVel

                        if (!SubscriptionChecker.hasConnectivity() && !SubscriptionChecker.hasInsurance()) {
                            if (stateBike.isOwner)
                                claimBike(stateBike)
                        }

                        onViewAttached()
                    }
                }

                if (it.bikeTypeState.loaded) {
                    view?.onBikeTypeChanged(it.bikeTypeState.bikeType)
                }

                if (it.activityCenterState.loaded) {
                    val activities: List<CTActivityModel> = it.activityCenterState.activityCenters

                    // Keeps only activities created strictly after sinceTime. With since 1000 and
                    // creation times 900, 1000 and 1500, only the 1500 entry is passed on; an
                    // empty result sends nothing.
                    sinceTime?.let { since ->
                        val filtered: ArrayList<CTActivityModel> = arrayListOf()

                        activities.forEach { ctA ->
                            if (since < ctA.creationDate.time) {
                                filtered.add(ctA)
                            }
                        }

                        if (filtered.isNotEmpty())
                            view?.onActivitiesUpdated(filtered)
                    }
                }
            }
        }
    }
}
