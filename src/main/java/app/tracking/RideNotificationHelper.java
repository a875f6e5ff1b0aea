/*
 * Builds the pieces needed to show a ride-tracking notification. createRideChannel must register
 * the channel first, because the builder posts to whatever channelId it is given.
 * buildRideNotification returns an unbuilt builder whose tap opens DashboardActivity with the
 * action "ride_started_action", and the caller finishes and posts it.
 */
package app.tracking;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.privalio.activity.DashboardActivity;

public final class RideNotificationHelper {
  public static final RideNotificationHelper instance = new RideNotificationHelper();

  private RideNotificationHelper() {}

  public final NotificationCompat.Builder buildRideNotification(Context context, String title, String channelId) {
    Intent notificationIntent = new Intent(context, DashboardActivity.class);
    notificationIntent.setAction("ride_started_action");
    PendingIntent pendingIntent =
        PendingIntent.getActivity(context, 0, notificationIntent, 201326592);
    NotificationCompat.Builder notificationBuilder =
        (new NotificationCompat.Builder(context, channelId))
            .setContentTitle(title)

            .setSmallIcon(2131231401)
            .setContentIntent(pendingIntent);

    // Returned unbuilt so the caller can add more fields before calling build().
    return notificationBuilder;
  }

  public final void createRideChannel(NotificationManager notificationManager,
                                      String channelId) {
    NotificationChannel channel = new NotificationChannel(channelId,
        "rideTrackingChannel", 2);
    if (notificationManager != null) {
      notificationManager.createNotificationChannel(channel);
    }

  }
}
