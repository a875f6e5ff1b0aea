/*
 * Holds the state of one ride screen. A ride is loaded from a repository and published through
 * currentRide. Its start and end dates then drive a location fetch and, unless the feature state
 * turns bluetooth off, the dispatch of date range and status actions to the app store. From
 * construction until onCleared, the view model also subscribes to the store's bike battery state
 * and derives a bluetooth-available flag from it. Repository calls run on the io scheduler, and
 * their results are written to LiveData on the main thread.
 */
package app.bike.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.action.CountRequestAction
import app.action.DateRange2
import app.action.RefreshBikeRequestAction
import app.action.RefreshType
import app.action.StatusState
import app.actions.AppState
import app.actions.AppStore
import app.api.LocationRepository
import app.api.RideRepository2
import app.base2.BikeViewModel
import app.state.BikeBatteryState
import com.privalio.drarorio.sdk.data.Bike
import com.privalio.drarorio.sdk.data.Location
import com.privalio.drarorio.sdk.data.Ride
import logging.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import org.joda.time.DateTime
import org.rekotlin.StoreSubscriber
import org.rekotlin.Subscription
import io.reactivex.schedulers.Schedulers

class RideViewModel : BikeViewModel(), StoreSubscriber<BikeBatteryState> {

    private val _locations = MutableLiveData<java.util.ArrayList<Location>>()
    val locations: LiveData<java.util.ArrayList<Location>>
        get() = _locations

    private val _currentRide = MutableLiveData<Ride>()
    val currentRide: LiveData<Ride>
        get() = _currentRide

    /**
     * Last ride loaded by fetchRide; loadLocations and checkBikeVersion read its start and end
     * dates.
     */
    private var ride: Ride? = null
    /**
     * Read once when the view model is built, so loadLocations and updateRide never see later bike
     * changes in the store; requestRideData reads the store again instead.
     */
    private val bike: Bike? = (AppStore.store.state as AppState).bikeState.bike
    /**
     * Becomes true after a successful updateRide and stays true until the next fetchRide succeeds.
     */
    private var refreshing: Boolean = false
    private val bluetoothAvailable = MutableLiveData<Boolean>()
    val isRefreshing: Boolean
        get() = refreshing

    /**
     * The request is skipped only when the feature state says bluetooth is false; a missing
     * feature object still lets it go out.
     */
    private fun checkBikeVersion() {
        val features = (AppStore.store.state as AppState).zalriVelState.zalriVel
        if (features?.bluetooth == false) return
        requestRideData(DateTime(ride?.startDate), DateTime(ride?.endDate))
    }

    override fun onCleared() {
        super.onCleared()
        AppStore.store.unsubscribe(this)
    }

    /**
     * Loading states, error states and states not yet loaded leave the flag unchanged. A loaded
     * state without current battery stats always yields false; with stats, the flag is true only
     * if the feature state marks bluetooth as true.
     */
    override fun newState(state: BikeBatteryState) {
        if (state.loading) return
        if (state.error != null) return
        if (state.loaded) {
            if (state.batteryCurrentStats == null) bluetoothAvailable.value = false
            else {
                val features = (AppStore.store.state as AppState).zalriVelState.zalriVel
                if (features?.bluetooth == true) bluetoothAvailable.value = true
                else bluetoothAvailable.value = false
            }
        }
    }

    private fun createStateSelector(
        appState: Subscription<AppState>
    ): Subscription<BikeBatteryState> {
        // Compares by equality, so newState runs only when the battery state value changes.
        return appState.select { extractRideState(it) }.skipRepeats { oldState, newState -> isSameRideState(oldState, newState) }
    }

    private fun extractRideState(state: AppState): BikeBatteryState {
        return state.bikeBatteryState
    }

    private fun isSameRideState(oldState: BikeBatteryState, newState: BikeBatteryState): Boolean {
        return oldState == newState
    }

    private fun requestRideData(
        startDate: DateTime,
        endDate: DateTime
    ) {
        // Both actions go out only when the store holds a bike, with the date range first.
        val bike = (AppStore.store.state as AppState).bikeState.bike
        bike?.let {
            AppStore.store.dispatch(DateRange2(it.id, startDate, endDate))
            AppStore.store.dispatch(StatusState(it.id))
        }
    }

    /**
     * Does nothing until a ride has been published to currentRide.
     */
    fun endRide(){
        val rideId = currentRide.value?.id ?: return
        AppStore.store.dispatch(CountRequestAction(rideId))
    }

    fun fetchRide(rideId: Int?) {
        if (rideId == null) return
        RideRepository2()
            .fetchRide(rideId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { ride ->
                    onRideFetched(ride)
                }, { ex ->
                    logRideFetchError(ex)
                }
            ).let {
                // The subscription is kept in the base view model's disposables collection.
                disposables.add(it)
            }
    }

    /**
     * The ride must be stored before loadLocations and checkBikeVersion run, because both read its
     * dates.
     */
    private fun onRideFetched(ride: Ride) {
        refreshing = false
        this.ride = ride
        _currentRide.value = ride
        loadLocations()
        checkBikeVersion()
    }

    private fun logRideFetchError(throwable: Throwable) {
        Logger.d(throwable)
    }

    fun updateRide(ride: Ride?) {
        if (ride == null) return
        bike?.let {
            RideRepository2()
                .updatePhoneRide(it.id, ride)
                .subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    { ride2 ->
                        onRideUpdated(ride, ride2)
                    }, { ex ->
                        logRideUpdateError(ex)
                    }
                )
        }
    }

    /**
     * Publishes the ride passed to updateRide, marks the view model as refreshing and asks the
     * store for a bike refresh of that ride's bike.
     */
    private fun onRideUpdated(ride: Ride, ride2: Ride) {
        refreshing = true
        _currentRide.value = ride
        AppStore.store.dispatch(RefreshBikeRequestAction(ride.bikeId, RefreshType.BIKE_REFRESH))
    }

    private fun logRideUpdateError(throwable: Throwable) {
        Logger.d(throwable)
    }

    private fun observeAppState() {
        AppStore
            .store
            .subscribe(this, { createStateSelector(it) })
    }

    /**
     * No request is made when there is no bike or the loaded ride lacks a start or end date; the
     * return inside let leaves loadLocations itself because let is inline.
     */
    private fun loadLocations() {
        bike?.let{
            val start = ride?.startDate
            val end = ride?.endDate

            if(start == null || end == null) return

            LocationRepository()
                .fetchLocations(it.id, start, end)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { locations ->
                        storeLocations(locations)
                    },
                    { throwable ->
                        logLocationsError(throwable)
                    }
                ).let {
                    disposables.add(it)
                }
        }
    }

    /**
     * The cast requires the repository to emit an ArrayList; any other List type throws
     * ClassCastException here.
     */
    private fun storeLocations(locations: List<Location>) {
        _locations.value = locations as ArrayList<Location>
    }

    private fun logLocationsError(throwable: Throwable) {
        Logger.d(throwable)
    }

    /**
     * Runs after all property initializers, so every field, bluetoothAvailable included, is set
     * before the store can call newState.
     */
    init {
        observeAppState()
    }

}
