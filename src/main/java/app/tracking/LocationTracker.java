/*
 * Keeps one shared fused-location client, request, tick timer and cached last fix in static
 * fields, driven through the single instance. initLocationClient must run before startTracking;
 * otherwise client and request are null and startTracking only wires up the timer broadcast.
 * startTracking asks for the last known location asynchronously, registers RideTracker's location
 * callback on the main looper, and re-sends each LocationTimer tick as a broadcast limited to this
 * app's package. stopTracking stops the timer, removes the same callback and clears the cached
 * fix.
 */
package app.tracking;

import app.ride.tracking.RideTracker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;

import app.location2.LocationTimer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class LocationTracker {
  @SuppressLint("StaticFieldLeak")
  private static FusedLocationProviderClient locationClient;
  public static final LocationTracker instance = new LocationTracker();
  private static LocationRequest locationRequest;
  private static LocationTimer rideEventStream;
  /**
   * Written only by the getLastLocation success listener and cleared by stopTracking, so it stays
   * null until that task completes, and also when the provider has no fix, because the task can
   * succeed with a null location.
   */
  private static Location lastLocation;

  private LocationTracker() {}

  @SuppressLint("MissingPermission")
  public final void startTracking(Context context) {
    if (locationClient != null) {
      // The result arrives later, so a getLastLocation() call right after startTracking can still
      // see the old value or null.
      Task<Location> locationTask = locationClient.getLastLocation();

      if (locationTask != null) {
        locationTask.addOnSuccessListener(location -> {
          lastLocation = location;
        });
      }

    }
    if (locationRequest != null) {
      // Removal in unregisterLocationCallback matches by callback instance, so updates stop only
      // if RideTracker hands out the same object both times.
      LocationCallback locationCallback = RideTracker.Companion.getLocationCallback();

      if (locationCallback != null && instance.locationClient != null) {
        // Updates are delivered on the main looper, so the callback runs on the UI thread.
        locationClient
            .requestLocationUpdates(locationRequest,
                locationCallback,
                Looper.getMainLooper());
      }

    }

    LocationTimer.Companion companion = LocationTimer.Companion;
    rideEventStream = companion.getInstanceOrNew();

    if (rideEventStream != null) {
      io.reactivex.Observable<String> stream = rideEventStream.ticks();
      if (stream != null) {
        // Forward each timer tick to the app's own receivers
        Disposable subscription = stream.
            subscribe(s -> {
              Intent intent = new Intent("receive_timer");
              // Restricting the intent to the app's package keeps other apps from receiving it;
              // receivers must listen for the action "receive_timer" and read the tick text from
              // the extra "timerInfo".
              intent.setPackage(context.getPackageName());
              intent.putExtra("timerInfo", s);
              context.sendBroadcast(intent);
            });
        if (subscription != null) {
          if (rideEventStream != null) {
            CompositeDisposable disposables = rideEventStream.getDisposables();
            if (disposables != null) {
              // This class keeps no reference to the subscription, so its lifetime is tied to the
              // timer's disposables.
              disposables.add(subscription);
            }
          }
        }
      }
    }
  }

  public final void stopTracking() {
    if (rideEventStream != null) {
      rideEventStream.stop();
    }

    unregisterLocationCallback();
    // After this, getLastLocation returns null until a later startTracking gets a fix.
    lastLocation = null;
  }

  private final void unregisterLocationCallback() {
    LocationCallback locationCallback = RideTracker.Companion.getLocationCallback();

    if (locationCallback != null && locationClient != null) {
      locationClient.removeLocationUpdates(locationCallback);
    }

  }

  public final void initLocationClient(Context ctx) {
    locationClient = LocationServices.getFusedLocationProviderClient(
        ctx);
    locationRequest = LocationRequest.create();
    if (locationRequest != null) {
      locationRequest.setPriority(100);
    }
    if (locationRequest != null) {
      // The interval is in milliseconds, so 5000L asks for an update about every five seconds.
      locationRequest.setInterval(5000L);
    }

  }

  public final Location getLastLocation() {
    return lastLocation;
  }
}
