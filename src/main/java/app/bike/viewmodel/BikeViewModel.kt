package app.bike.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.actions.AppState
import app.actions.AppStore
import app.ride.tracking.RideTracker
import com.privalio.drarorio.sdk.data.Bike
import com.privalio.drarorio.sdk.data.Ride
import io.reactivex.android.schedulers.AndroidSchedulers
import logging.Logger

/**
 * State of the phone-ride screen, read from the ride tracker: the distance ridden so far
 * (batteryLevel), whether the ride has stopped (rideStart) and the ride the tracker created when it
 * ended (latestRide). Without a tracker nothing is emitted.
 */
class BikeViewModel(private val tracker: RideTracker?) : app.base2.BikeViewModel() {

    private val _batteryLevel = MutableLiveData<Double>()
    val batteryLevel: LiveData<Double>
        get() = _batteryLevel

    private val _rideStart = MutableLiveData<Boolean>()
    val rideStart: LiveData<Boolean>
        get() = _rideStart

    private val _latestRide = MutableLiveData<Ride>()
    val latestRide: LiveData<Ride>
        get() = _latestRide

    init {
        tracker?.rideSubject
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ ride -> _latestRide.value = ride }, { error -> Logger.error(error) })
            ?.let { disposables.add(it) }
    }

    fun observeBatteryLevel() {
        tracker?.distanceSubject
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ distance -> _batteryLevel.value = distance }, { error -> Logger.error(error) })
            ?.let { disposables.add(it) }
    }

    fun observeRideStart() {
        tracker?.activeSubject
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ stopped -> _rideStart.value = stopped }, { error -> Logger.error(error) })
            ?.let { disposables.add(it) }
    }

    fun getBike(): Bike? = (AppStore.store.state as AppState).bikeState.bike
}
