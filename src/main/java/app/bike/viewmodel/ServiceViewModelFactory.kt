package app.bike.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ride.tracking.RideTracker

/**
 * Creates the phone-ride screen's BikeViewModel with the ride tracker the service drives.
 */
class ServiceViewModelFactory(private val tracker: RideTracker?) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(BikeViewModel::class.java)) {
            return BikeViewModel(tracker) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
