/*
 * Runs a foreground service that requests high-accuracy location updates and reports the last
 * known location to one listener held in the companion object. Creating the service enters
 * foreground mode under id 102 and starts updates. An ACTION_START intent repeats that, and
 * ACTION_STOP leaves foreground and stops. The location work happens only when fine location
 * permission is granted. A failed last-location lookup is reported, stops the service and signals
 * an error to the listener.
 */
package com.privalio.services.lastlocation

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import app.location.NotificationHelper
import logging.Logger
import app.errors.ErrorReporter

class LastLocationService : Service() {

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        NotificationHelper.INSTANCE.createChannel(notificationManager)
        val notification = NotificationHelper.INSTANCE.buildNotification(
            this,
            getString(2131953250)
        )
        // From Android Q onward the foreground start also declares the location service type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(102, notification.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        } else {
            startForeground(102, notification.build())
        }

        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(applicationContext)
        // Asks for updates about every 60000 ms while accepting them as often as every 5000 ms.
        val locationRequest = LocationRequest.create().apply {
            setInterval(60000)
            setFastestInterval(5000)
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        }

        // Each call creates a new callback, and each one unregisters itself after its first
        // location.
        val locationCallback = LocationUpdateCallback(fusedLocationProviderClient)

        // Without the permission, foreground mode is already active, but nothing is requested and
        // the listener is never called.
        if (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            fusedLocationProviderClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
            // The provider may return a null location on success. It is passed on as is, with
            // false as the second argument.
            fusedLocationProviderClient.lastLocation
                .addOnSuccessListener { location ->
                    callback?.onLocationChanged(location, false)
                }
                .addOnFailureListener { exception ->
                    Logger.error(exception)
                    ErrorReporter.report(applicationContext, exception)
                    // The service is stopped before the listener hears of the error.
                    stopSelf()
                    callback?.onLocationChanged(isError = true)
                }
        }
    }

    private class LocationUpdateCallback(
        private val fusedLocationProviderClient: FusedLocationProviderClient
    ) : LocationCallback() {

        override fun onLocationResult(locationResult: LocationResult) {
            // Locations from updates are not forwarded anywhere. The first non-null one only
            // removes this callback's registration.
            for (location in locationResult.locations) {
                location?.let {
                    fusedLocationProviderClient.removeLocationUpdates(this)
                }
            }
        }

    }

    private fun stopLocationService() {
        // Passing true also removes the foreground notification.
        stopForeground(true)
        stopSelf()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    @SuppressLint("MissingPermission")
    override fun onCreate() {
        super.onCreate()
        notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        startLocationUpdates()
    }

    /**
     * A null intent or an unknown action does nothing. onCreate has already started updates, so a
     * first ACTION_START intent starts a second round. The default start mode is returned.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            when (it.action) {
                ACTION_START_LAST_LOCATION_SERVICE -> startLocationUpdates()
                ACTION_STOP_LAST_LOCATION_SERVICE -> stopLocationService()
            }

        }
        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        const val ACTION_START_LAST_LOCATION_SERVICE = "ACTION_START_LAST_LOCATION_SERVICE"
        const val ACTION_STOP_LAST_LOCATION_SERVICE = "ACTION_STOP_LAST_LOCATION_SERVICE"

        /**
         * Shared by every instance and set in onCreate, which runs before startLocationUpdates
         * reads it.
         */
        private var notificationManager: NotificationManager? = null

        /**
         * Only one listener is held at a time. Passing null to setCallback clears it, and every
         * callback invocation here uses a null-safe call.
         */
        private var callback: LastLocationListener? = null

        fun setCallback(callback: LastLocationListener?) {
            this.callback = callback
        }
    }

}
