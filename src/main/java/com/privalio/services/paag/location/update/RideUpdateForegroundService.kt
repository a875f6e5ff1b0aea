/*
 * A foreground service that runs ride location tracking. onCreate gets the shared RideTracker and
 * registers a location callback that forwards each delivered location to it and pushes 1 to its
 * error subject when location becomes unavailable. An intent with the start action sets the
 * tracking flag, creates the notification channel, starts the tracker and promotes the service to
 * the foreground. The stop action or removal of the task stops the tracker, and the stop action
 * also stops the service.
 */
package com.privalio.services.paag.location.update

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
import android.os.Build
import androidx.lifecycle.LifecycleService
import app.ride.tracking.RideTracker
import app.tracking.RideNotificationHelper
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class RideUpdateForegroundService : LifecycleService() {
    companion object {
        /**
         * Lives in the companion, so isTracking reports the last start or stop without needing a
         * service instance.
         */
        private var tracking: Boolean = false
        private var notificationManager: NotificationManager? = null

        fun isTracking(): Boolean = tracking
    }

    var tracker: RideTracker? = null
        private set

    override fun onCreate() {
        super.onCreate()
        notificationManager = (getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager)
        tracker = RideTracker.getInstance(this)

        RideTracker.setLocationCallback(object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                for (location in locationResult.locations) {
                   tracker?.onLocationUpdate(location);
                }
            }

            override fun onLocationAvailability(availability: LocationAvailability) {
                if (!availability.isLocationAvailable) {
                    tracker?.errorMaskSubject?.onNext(1)
                    super.onLocationAvailability(availability)
                }
            }
        })
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.run {
            when (action) {
                "ACTION_START_FOREGROUND_SERVICE" -> startTracking()
                "ACTION_STOP_FOREGROUND_SERVICE" -> stopForegroundService()
                else -> {}
            }
        }

        return super.onStartCommand(intent, flags, startId)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        stopTracking()
        super.onTaskRemoved(rootIntent)
    }

    private fun startTracking() {
        tracking = true
        val rideNotificationHelper = RideNotificationHelper.instance

        rideNotificationHelper.createRideChannel(
            notificationManager,
            "rideTrackingChannel")

        tracker?.start()

        val notification =
            rideNotificationHelper.buildRideNotification(
                this,
                getString(2131952975)
            , "rideTrackingChannel"
            )
        // From API 29 the location foreground service type is passed; earlier versions use the
        // two-argument form. The notification id 101 is fixed.
        if (Build.VERSION.SDK_INT >= 29) {
            startForeground(101, notification.build(), FOREGROUND_SERVICE_TYPE_LOCATION)
        } else {
            startForeground(101, notification.build())
        }
    }

    private fun stopForegroundService() {
        stopTracking()
        stopSelf()
    }

    private fun stopTracking() {
        tracking = false
        tracker?.stop()
    }
}
