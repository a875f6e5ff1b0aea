package com.privalio.services.lastlocation

import android.location.Location

/**
 * Receives the last known location that LastLocationService finds, or isError when it finds none.
 */
interface LastLocationListener {
    fun onLocationChanged(location: Location? = null, isError: Boolean = false)
}
