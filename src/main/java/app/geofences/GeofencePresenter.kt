/*
 * Subscribes this presenter to the store's geofence list state and shows up to three geofences, an
 * empty view or a failure on the attached view. Callers use bind, which attaches the view before
 * subscribing. Each new state goes to newState; a loaded state saves the list and reuses
 * onViewAttached to render it and restart polling. While polling runs, a bike refresh is
 * dispatched every 30 seconds on the main thread. detach cancels pending polls and unsubscribes.
 */
package app.geofences

import app.action.BikeNotFoundAction
import app.action.FetchBikeAction
import app.actions.AppState
import app.actions.AppStore
import app.base2.ScopedPresenter
import app.error.ApiException2
import app.error.ErrorMapper
import logging.Logger
import app.state.GeofenceListState
import android.os.Handler
import android.os.Looper
import callback.GeofenceListCallback
import com.privalio.drarorio.sdk.data.Geofence
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.rekotlin.StoreSubscriber
import org.rekotlin.Subscription

class GeofencePresenter : ScopedPresenter<GeofenceListCallback>(),
    StoreSubscriber<GeofenceListState> {
    /**
     * Stays null until a loaded state arrives, so onViewAttached neither renders nor starts
     * polling before the first load.
     */
    private var geofences: List<Geofence>? = null

    private var bikeId: Int = 0
    private var handler: Handler? = Handler(Looper.getMainLooper())

    companion object {
        // Equality-based skipRepeats means newState runs only when the geofence slice actually
        // changes.
        private fun selectGeofenceState(appState: Subscription<AppState>): Subscription<GeofenceListState> =
            appState.select { extractState(it) }.skipRepeats { old, new ->
                areStatesEqual(old, new)
            }


        /**
         * Helper function to extract the geofence list state
         */
        private fun extractState(appState: app.actions.AppState): GeofenceListState {
            return appState.geofenceListState
        }

        private fun areStatesEqual(oldState: GeofenceListState, newState: GeofenceListState): Boolean {
            return oldState == newState
        }
    }

    init {
        // Read once at construction; 0 when the store has no bike, which turns off the not-found
        // dispatch in newState.
        bikeId = (AppStore.getStore().state as app.actions.AppState).bikeState.bike?.id ?: 0
    }

    override fun detach() {
        // A null token removes every pending callback, so the self-reposting poll loop stops.
        handler?.removeCallbacksAndMessages(null)
        AppStore.getStore().unsubscribe(this)
        super.detach()
    }

    override fun onViewAttached() {
        this.geofences?.let {
            if (it.isNotEmpty()) {
                view?.onGeofencesLoaded(it)
            } else {
                view?.onEmpty()
            }
            startPolling()
        }
    }

    override fun newState(state: GeofenceListState) {
        when {
            state.loading == true -> {
                // Do nothing
            }

            state.error != null -> {
                // Error state
                val apiError = ErrorMapper.instance.toApiError(state.error!!)
                try {
                    (apiError as? ApiException2)?.let {
                        val mappedError = ErrorMapper.instance.toApiError(it)
                        // A 404 key with a known bike dispatches BikeNotFoundAction and returns,
                        // so the view gets no onFailure and nothing is recorded. Errors that are
                        // not ApiException2 skip recording and go straight to onFailure.
                        if ((mappedError as ApiException2).translationKey == "api.error.404.not-found" && bikeId != 0) {
                            // Notify the application that the bike is not found
                            AppStore.getStore().dispatch(BikeNotFoundAction(bikeId))
                            return
                        }
                        FirebaseCrashlytics.getInstance().recordException(state.error!!)
                    }
                } catch (e: ClassCastException) {
                    // A mapped error that is not ApiException2 lands here and still falls through
                    // to onFailure.
                    Logger.d(e)
                }
                view?.onFailure(state.error!!)
            }

            state.loaded == true -> {
                // For example, five geofences keep only the first three.
                geofences = if (state.geofences.size > 3) {
                    ArrayList(state.geofences.take(3))
                } else {
                    state.geofences
                }
                onViewAttached()
            }
        }
    }

    private fun startPolling() {
        // Clears earlier posts so repeated loaded states do not stack parallel poll loops.
        handler?.removeCallbacksAndMessages(null)
        val runnable = object : Runnable {
            override fun run() {
                dispatchBikeRefresh()
                // Reposts itself, so it repeats until detach clears the handler.
                handler?.postDelayed(this, 30000L) // 30 seconds
            }
        }
        handler?.postDelayed(runnable, 30000L) // 30 seconds
    }

    private fun dispatchBikeRefresh() {
        (AppStore.getStore().state as AppState).bikeState.bike?.let {
            AppStore.getStore().dispatch(FetchBikeAction(it.id))
        }
    }

    fun bind(view: GeofenceListCallback) {
        // Attach comes first because a rekotlin subscribe delivers the current state at once, and
        // newState needs the view.
        super.attachView(view)
        subscribe()
    }

    fun subscribe() {
        AppStore.getStore().subscribe(this, selector = { selectGeofenceState(it) })
    }
}
