/*
 * Redux-style middleware that turns geofence actions into repository requests and dispatches their
 * outcomes as new actions. Each helper builds an RxJava stream, delivers results on the Android
 * main thread, maps success and failure to actions, and adds the subscription to
 * AppStore.disposables. Dispatched results come back through this same middleware, so they form a
 * chain: a create, delete or slot update reloads the current bike's geofences, and a loaded list
 * then fetches this month's stats for every geofence in it.
 */
@file:JvmName("GeofenceEpics")
package app.middleware

import app.action.CreateGeofenceFailed
import app.action.CreateGeofenceRequest
import app.action.DealersLoadedAction
import app.action.DeleteGeofenceFailed
import app.action.DeleteGeofenceRequest
import app.action.FetchBikeAction
import app.action.FetchGeofencesFailed
import app.action.GeofenceCreated
import app.action.GeofenceDeleted
import app.action.GeofenceEntry
import app.action.GeofenceState
import app.action.GeofenceStatsLoaded
import app.action.GeofencesLoaded
import app.action.LocationError
import app.actions.AppState
import app.actions.AppStore
import app.api.GeofenceRepository
import org.rekotlin.Action
import com.privalio.drarorio.sdk.data.Geofence
import com.privalio.drarorio.sdk.data.GeofenceStats
import io.reactivex.Observable
import org.joda.time.DateTime

/**
 * The getState argument is ignored; helpers read AppStore directly where they need state. Actions
 * not matched by the when simply pass through.
 */
val geofenceEpic: ((Action) -> Unit, () -> AppState) -> ((Action) -> Unit) -> (Action) -> Unit =
    { dispatch, _ ->
        { next ->
            { action ->
                when (action) {
                    is FetchBikeAction -> fetchGeofences(action.bikeId, dispatch)
                    is CreateGeofenceRequest -> createGeofence(action.geofence, dispatch)
                    is DeleteGeofenceRequest -> deleteGeofence(action.id, dispatch)
                    is GeofenceEntry -> updateGeofence(action.slot, action.geofence, dispatch)
                    // Reload the current bike's geofences after each successful change
                    is GeofenceState -> fetchCurrentBikeGeofences(dispatch)
                    is GeofenceCreated -> fetchCurrentBikeGeofences(dispatch)
                    is GeofenceDeleted -> fetchCurrentBikeGeofences(dispatch)
                    is GeofencesLoaded -> fetchGeofenceStats(action.list, dispatch)
                }

                // Runs for every action, including those that started a request, so reducers still
                // see them. The helpers only subscribe and return at once, so this is not delayed
                // by network work.
                next(action)
            }

        }

    }

private fun fetchCurrentBikeGeofences(dispatch: (Action) -> Unit) {
    // If no bike is selected, no reload happens and no action is dispatched.
    val bike = AppStore.store.state.bikeState.bike
    bike?.let {
        fetchGeofences(it.id, dispatch)
    }

}

private fun fetchGeofences(bikeId: Int, dispatch: (Action) -> Unit) {
    val observable = GeofenceRepository().fetchAllGeofences2(bikeId)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    val onSuccess = fun (it: List<Geofence>) {
        dispatch(GeofencesLoaded(it))
    }

    val disposable = observable.subscribe(onSuccess, onError@ {
            dispatch(
                FetchGeofencesFailed(it)
            )
        })
    // AppStore.disposables holds the subscription, so it is tied to the app store rather than to
    // this call.
    AppStore.disposables.add(disposable)

}

// Loads the stats of each geofence from the start of the current month until now
private fun fetchGeofenceStats(geoFences: List<Geofence>, dispatch: (Action) -> Unit) {
    val currentDate = DateTime.now()
    // Only day, hour, minute and second are reset, so milliseconds carry over: a call at
    // 14:37:22.500 on the 15th gives the 1st at 00:00:00.500.
    val startOfMonth = DateTime.now().withDayOfMonth(1).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0)
    val geofenceIds = geoFences.map { 
        it.id 
    }
    val monthlyObservables = ArrayList<Observable<GeofenceStats>>()
    for (item in geofenceIds) {
        monthlyObservables.add(
            GeofenceRepository().fetchGeofenceStats(
                item,
                startOfMonth.toDate(),
                currentDate.toDate()
            )
        )
    }

    // The combiner receives results in the order of monthlyObservables, so the list lines up with
    // the order of geoFences.
    val zipFunction = fun (args: Array<Any>): List<Any> {
        return args.asList()
    }

    // Zip emits once, after every stats request has emitted; an error in any single request ends
    // the whole stream. With an empty geofence list there are no sources, so nothing is emitted
    // and no GeofenceStatsLoaded is dispatched.
    val observable = Observable.zip(monthlyObservables, zipFunction)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    val onSuccess = fun (it: List<Any>) {
        val typedList = ArrayList<GeofenceStats>()
        for (item in it) {
            // Every element came from a fetchGeofenceStats stream, so each cast matches its
            // source.
            typedList.add(item as GeofenceStats)
        }
        dispatch(GeofenceStatsLoaded(typedList))
    }

    val disposable = observable.subscribe(onSuccess, onError@ {
            dispatch(DealersLoadedAction(it))
        })
    AppStore.disposables.add(disposable)

}

private fun createGeofence(geofence: Geofence, dispatch: (Action) -> Unit) {
    // Success is reported as GeofenceCreated, which makes the middleware reload the bike's
    // geofences.
    val observable = GeofenceRepository().patchGeofence2(geofence)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    val onSuccess = fun (it: Geofence) {
        dispatch(GeofenceCreated(it))
    }

    val disposable = observable.subscribe(onSuccess, onError@ {
            dispatch(
                CreateGeofenceFailed(it)
            )
        })
    AppStore.disposables.add(disposable)

}

private fun updateGeofence(slot: Int, geofence: Geofence, dispatch: (Action) -> Unit) {
    // Null when the geofence has no name or no center; then no request is made and no action is
    // dispatched, success or error.
    val disposable = geofence.name?.let { name ->
        
            geofence.center?.let { position ->
                
                 GeofenceRepository().createGeofenceAt(slot, name, position, geofence.radius).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({ updateResult ->
                        dispatch(GeofenceState(updateResult))
                    }, { error ->
                        dispatch(LocationError(error))
                    })

            }
    }

    if (disposable != null) {
        val disposables = AppStore.disposables
        disposables.add(disposable)
    }

}

private fun deleteGeofence(id: Int, dispatch: (Action) -> Unit) {
    val observable = GeofenceRepository().deleteGeofence2(id)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    // GeofenceDeleted carries the Int the repository emits, and it triggers a reload of the
    // current bike's geofences.
    val onSuccess = fun (it: Int) {
        dispatch(GeofenceDeleted(it))
    }

    val disposable = observable.subscribe(onSuccess, onError@ {
            dispatch(
                DeleteGeofenceFailed(it)
            )
        })
    AppStore.disposables.add(disposable)

}
