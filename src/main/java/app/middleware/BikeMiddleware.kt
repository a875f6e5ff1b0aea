/*
 * A Redux-style middleware that reacts to bike actions with side effects, then hands each action
 * to the next handler. Selecting a bike stores its id in preferences and dispatches a fixed series
 * of reset and request actions. A loaded bike list reselects the stored bike and starts
 * subscription fetches for every bike. Network calls run on the io scheduler, deliver results on
 * the main thread, add their disposable to AppStore.disposables, and report back only by
 * dispatching actions, some of which pass through this middleware again.
 */
@file:JvmName("BikeMiddleware")
package app.middleware

import android.content.Context
import app.action.BikeDeletedAction
import app.action.ZalriVelRequestAction
import app.action.BikeHolder
import app.action.BikeNotFoundAction
import app.action.BikeSelectedAction
import app.action.ZenvoTecRequestAction
import app.action.BikeState
import app.action.BikeUpdatedAction
import app.action.BikesLoadedAction
import app.action.ClearBikeStateAction
import app.action.ClearRidesAction
import app.action.DeletedBike
import app.action.EmailChangedAction
import app.action.EmptyState
import app.action.LoginFailedAction
import app.action.LogoutError
import app.action.NewSubscriptionsState
import app.action.PageIndexAction
import app.action.ResetFiltersAction
import app.action.ResetStatesAction
import app.action.ResumeAction
import app.action.SubscriptionListState2
import app.action.ValueState
import org.rekotlin.Action as AppAction
import app.actions.AppState
import app.actions.AppStore
import app.api.BikeRepository
import app.api.InsuranceRepository
import app.api.SubscriptionRepository
import app.base2.MainApplication
import app.common.utils.SubscriptionChecker
import app.error.ErrorMapper
import app.features.FeatureManager
import logging.Logger
import prefs.AppPrefs
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.privalio.drarorio.sdk.data.Bike
import com.privalio.drarorio.sdk.data.CTNewSubscriptionModel
import com.privalio.drarorio.sdk.data.CTSubscriptionModel
import app.error.ApiException2 as CTErrorProtocol

/**
 * Curried in the rekotlin middleware shape: dispatch and state getter first, then the next
 * handler, then each action.
 */
@get:JvmName("getMiddleware")
val bikeMiddleware = { dispatch: (AppAction) -> Unit, get: () -> AppState? ->
    { next: (AppAction) -> Unit ->
        { action: AppAction ->

            when (action) {
                is BikeUpdatedAction -> {
                    Logger.log("♻️♻️ ${action.bike.name} has been selected. Reset states ♻️♻️")
                    MainApplication.getAppContext()?.let {
                        // BikesLoadedAction reads this id back, so a later reload selects the same
                        // bike again.
                        AppPrefs.getPrefs(it).edit().putInt("selected_bike_id", action.bike.id).apply()
                    }
                    // The resets are dispatched before the requests for the new bike, so state
                    // left from the previous bike is cleared before data for this one is asked
                    // for.
                    dispatch(ResetStatesAction())
                    dispatch(EmptyState())
                    dispatch(ClearRidesAction())
                    dispatch(ClearBikeStateAction())
                    dispatch(ResumeAction())
                    // A null article number is replaced by a fixed string.
                    dispatch(EmailChangedAction(action.bike.articleNumber ?: "9999999"))
                    dispatch(ZenvoTecRequestAction(action.bike.id))
                    dispatch(ValueState(action.bike.id))
					SubscriptionChecker.INSTANCE.removeBike(action.bike)
					dispatch(BikeSelectedAction(action.bike))
					dispatch(ZalriVelRequestAction(action.bike.articleNumber))
                }
                is BikeHolder -> {
                    // A bike with a dealer id sends a page index to AppStore.store. A null dealer
                    // id dispatches BikeState instead.
                    action.bike.dealerId?.let { AppStore.store.dispatch(PageIndexAction(it.toInt())) } ?: run {
                        // BikeHolder comes back from saveBike and loadBikeById.
                        dispatch(BikeState(action.bike))
                    }
                }
                is ResetFiltersAction -> {
                    loadBikes(dispatch)
                }
                is BikesLoadedAction -> {
                    // The id is null only when there is no app context; a missing preference reads
                    // as 0.
                    val id = MainApplication.getAppContext()?.let { AppPrefs.getPrefs(it).getInt("selected_bike_id", 0) }
                    // Example: for bikes with ids 3 and 7 and a stored id of 7, bike 7 is
                    // selected. A stored 0 or an unmatched id selects bike 3. An empty list
                    // selects nothing.
                    val selected: Bike? = action.bikes.find {
                        if (id != null && it.id == id) true else false
                    } ?: action.bikes.firstOrNull()
                    selected?.let {
                        dispatch(BikeUpdatedAction(selected))
                    }
                    // Runs even when the list is empty, but then no fetch starts and nothing is
                    // dispatched.
                    loadSubscriptionsForBikes(action.bikes, dispatch)
                }
                is DeletedBike -> {
                    // Refetches the bike; a not-found reply turns into BikeNotFoundAction.
                    loadBikeById(action.bike.id, dispatch)
                }
                is BikeDeletedAction -> {
                    saveBike(action.bike, dispatch)
                }
                is BikeNotFoundAction -> {
                    (get()?.bikeState?.list)?.filter { it.id != action.id }?.let {
                        // Falls back to the last of the other bikes in the list; if none is left,
                        // no selection is dispatched.
                        if (it.isNotEmpty()) dispatch(BikeUpdatedAction(it.last()))
                    }
                }
            }

            // Every action continues down the chain after the side effects above are dispatched,
            // whether or not it was handled.
            next(action)
        }
    }
}

private fun loadBikes(dispatch: (AppAction) -> Unit) {
    BikeRepository().fetchAllBikes2().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ bikes ->
        dispatch(BikesLoadedAction(bikes))
    }, { error ->
        dispatch(LoginFailedAction(error))
    }).let { AppStore.disposables.add(it) }
}

/**
 * The callbacks share counter and the accumulated lists. Success and failure both count, and the
 * merged list is dispatched once the count reaches bikes.size. Example: with 3 bikes, where one
 * fails and the others return 2 and 1 items, one action with 3 items is dispatched.
 */
fun loadSubscriptionsForBikes(bikes: List<Bike>, dispatch: (AppAction) -> Unit) {
	var allNewSubscriptions : List<CTNewSubscriptionModel> = ArrayList()
	var allSubscriptions : List<CTSubscriptionModel> = ArrayList()
	var counter = 0
	for (bike in bikes) {
		// With the subscriptions feature, subscriptions are fetched by IMEI; otherwise by bike id
		if (FeatureManager.Companion.getInstance()?.statusFeature?.subscriptions == true) {
			// A bike without an IMEI starts no request on this path.
			bike.imei?.let {
				SubscriptionRepository()
					.fetchSubscriptions(it)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe({ subscriptions ->
						counter++
						allNewSubscriptions = allNewSubscriptions + subscriptions
						if(counter == bikes.size){ dispatch(NewSubscriptionsState(allNewSubscriptions)) }
					}, { error ->
						counter++
						if(counter == bikes.size){ dispatch(NewSubscriptionsState(allNewSubscriptions)) }
					}).let { AppStore.disposables.add(it) }
			}
			// With the feature on, the insurance fetch below is skipped for this bike.
			continue
		}
		// Unlike the IMEI chain, this one sets subscribeOn(io).
		InsuranceRepository()
			.fetchSubscriptions(bike.id)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({ subscriptions ->
				counter++
				allSubscriptions = allSubscriptions + subscriptions
				if(counter == bikes.size){ dispatch(SubscriptionListState2(allSubscriptions)) }
			}, { error ->
				counter++
				if(counter == bikes.size){ dispatch(SubscriptionListState2(allSubscriptions)) }
			}).let { AppStore.disposables.add(it) }
	}
}

private fun saveBike(bike: Bike, dispatch: (AppAction) -> Unit) {
    // The bike returned by the server is dispatched as BikeHolder; a failure becomes LogoutError.
    BikeRepository().updateBike(bike).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ bike ->
        dispatch(BikeHolder(bike))
    }, { error ->
        dispatch(LogoutError(error))
    }).let { AppStore.disposables.add(it) }
}

private fun loadBikeById(id: Int, dispatch: (AppAction) -> Unit) {
    BikeRepository().fetchBike(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ bike ->
        dispatch(BikeHolder(bike))
    }, { error ->
        val errorEntity = ErrorMapper.instance.toApiError(error)
        if (errorEntity is CTErrorProtocol) {
            val errorEntity = ErrorMapper.instance.toApiError(errorEntity)
            // Only a mapped API error with this not-found key dispatches BikeNotFoundAction. Other
            // API errors dispatch nothing, and non-API errors become LogoutError.
            if ((errorEntity as CTErrorProtocol).translationKey == "api.error.404.not-found") {
                AppStore.store.dispatch(BikeNotFoundAction(id))
            }
        } else {
            dispatch(LogoutError(error))
        }
    }).let { AppStore.disposables.add(it) }
}
