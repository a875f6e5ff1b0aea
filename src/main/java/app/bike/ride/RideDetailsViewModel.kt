/*
 * Supplies the ride detail screen with LiveData for the ride, its GPS locations, the bike's
 * ZalriVel feature data and a place name. loadRide is the entry point. It first resolves the
 * features from the app store or the server, then takes the ride from the store's ride list or
 * fetches it by id. Each resolved ride starts a location fetch for the store's current bike
 * between the ride's start and end dates. Every network call runs on the IO scheduler, delivers on
 * the main thread, and has its subscription added to getDisposables().
 */
package app.bike.ride

import android.location.Address
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.actions.AppState
import app.actions.AppStore
import app.analytics.Analytics
import app.api.BikeRepository
import app.api.LocationRepository
import app.api.RideRepository2
import app.base2.BikeViewModel
import app.common.utils.UiUtils
import app.location.AddressGeocoder
import logging.Logger
import com.privalio.drarorio.sdk.data.ZalriVel
import com.privalio.drarorio.sdk.data.Location
import com.privalio.drarorio.sdk.data.Ride
import com.privalio.drarorio.sdk.data.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class RideDetailsViewModel : BikeViewModel() {
    /**
     * Read once from the store at construction; later store changes to the user are not reflected.
     */
    private val user: User
    private val ride: MutableLiveData<Ride> = MutableLiveData<Ride>()
    private val locations = MutableLiveData<ArrayList<Location>>()
    private val features = MutableLiveData<ZalriVel>()
    private val address: MutableLiveData<String> = MutableLiveData<String>()


    init {
        val state = AppStore.getStore().state as AppState
        user = state.userState.user

    }

    fun getAddress(): LiveData<String> {
        return address
    }

    fun getFeatures(): LiveData<ZalriVel> {
        return features
    }


    /**
     * The cached value in the store wins; the server is asked only when the store has none and the
     * current bike has an article number. Otherwise features stays unset.
     */
    private fun loadZalriVel() {
        val state = AppStore.getStore().state as AppState
        val features = state.zalriVelState.zalriVel

        if (features != null) {
            this.features.value = features
            return
        }

        val bike = state.bikeState.bike
        if (bike != null) {
            val articleNumber = bike.articleNumber
            if (articleNumber != null) {
                val disposable: Disposable = BikeRepository().fetchZalriVel(articleNumber).subscribeOn(
                    Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ zalriVel->
                    this.features.value = zalriVel
                }) { error->Logger.error(error) }
                disposable?.let { getDisposables().add(it) }
            }
        }

    }

    fun getLocations(): LiveData<ArrayList<Location>> {
        return locations
    }

    fun getRide(): LiveData<Ride> {
        return ride
    }

    // Uses the ride already in the store unless a reload from the server is forced.
    fun loadRide(rideId: Int?, forceReload: Boolean = false) {
        // Features are resolved on every call, even when the ride comes from the store.
        loadZalriVel()

        if (!forceReload) {
            val state = AppStore.getStore().state as AppState
            val ridesList = state.ridesListState.rides
            val existingRide =
                    ridesList.firstOrNull { existingRide  -> rideId != null && existingRide.id == rideId }

            if (existingRide != null) {
                ride.setValue(existingRide)
                loadLocations(existingRide)
            } else {
                fetchRide(rideId)
            }
        } else {
            fetchRide(rideId)
        }
    }


    fun getUser(): User {
        return user
    }

    private fun fetchRide(rideId: Int?) {
        if (rideId != null) {
            val disposable: Disposable = RideRepository2().fetchRide(rideId).subscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { remoteRide -> this.applyRide(remoteRide) }) { throwable -> logRideError(throwable) }
            disposable?.let { getDisposables().add(it)  }
        }
    }

    private fun applyRide(remoteRide: Ride) {
        // The location request is started before the ride is published, but its result arrives
        // later on the main thread.
        loadLocations(remoteRide)
        this.ride.value = remoteRide
    }



    private fun logRideError(throwable: Throwable) {
        Logger.error(throwable)
    }

    private fun loadLocations(ride: Ride) {

        val state = AppStore.getStore().state as AppState
        val bike = state.bikeState.bike

        if (bike != null) {
            val startDate = ride.startDate
            val endDate = ride.endDate
            // A ride missing either date gets no location request, so locations keeps its previous
            // value.
            if (startDate != null && endDate != null) {
                val disposable: Disposable = LocationRepository().fetchLocations(bike.id, startDate, endDate).subscribeOn(
                    Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { locations -> this.applyLocations(locations) }) { throwable -> logLocationsError(throwable) }

                disposable?.let { getDisposables().add(it) }
            }
        }
    }

    private fun applyLocations(locations: List<Location>) {
        // The cast requires the repository to deliver an ArrayList; any other List type throws
        // here.
        this.locations.value = locations as ArrayList<Location>
    }

    private fun logLocationsError(throwable: Throwable) {
        Logger.error(throwable)
    }

    fun trackRideAge(rideId: Int?) {
        val state = AppStore.getStore().state as AppState
        val ridesList = state.ridesListState
        val existingRide = ridesList.rides.firstOrNull { existingRide -> rideId != null && existingRide.id == rideId
            }
        if (existingRide != null) {
            val creationDate = existingRide.creationDate
            if (creationDate != null) {
                // The absolute value makes the sign returned by monthsUntil irrelevant. For
                // example, 7 months falls in the 6–12 bucket and tracks OlderThan6Months, while 2
                // months tracks nothing.
                val ageInMonths = Math.abs(UiUtils.monthsUntil(creationDate))
                // Only rides found in the store's list are tracked; an unknown id records nothing.
                if (3 <= ageInMonths && ageInMonths < 6) {
                    Analytics.trackScreen("location.rideDetailsOlderThan3Months")
                } else if (6 <= ageInMonths && ageInMonths < 12) {
                    Analytics.trackScreen("location.rideDetailsOlderThan6Months")
                } else if (ageInMonths >= 12) {
                    Analytics.trackScreen("location.rideDetailsOlderThan12Months")
                }
            }
        }
    }

    fun reverseGeocode(geocoder: AddressGeocoder, lat: Double, lng: Double) {
        val disposable:Disposable? = geocoder.reverseGeocode(lat, lng, 1).subscribeOn(
            Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { addressList -> this.applyLocality(addressList) }) { throwable -> this.handleGeocodeError(throwable) }
        disposable?.let { getDisposables().add(it) }

    }

    private fun applyLocality(addressList: List<Address>) {
        // Only the first address is used; an empty list leaves the previous locality in place.
        addressList.firstOrNull()?.let { address.value = it.locality }
    }

    // Only gRPC failures of the geocoder are tolerated; anything else is rethrown.
    private fun handleGeocodeError(error: Throwable) {
        // Matched by exact message text, so any other wording, including a null message, takes the
        // rethrow branch.
        if ("grpc failed" == error.message) {
            Logger.d(error)
        } else {
            // The rethrow happens inside the Rx error consumer rather than at the reverseGeocode
            // call site.
            throw error
        }
    }
}
