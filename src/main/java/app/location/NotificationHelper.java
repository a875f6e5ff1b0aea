/*
 * Singleton that builds the ride-tracking notification and registers its channel. Both use the
 * same channel id string, so on Android O and later createChannel must run before a notification
 * from buildNotification is posted.
 */
package app.location;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.privalio.activity.DashboardActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationHelper {
    public static final NotificationHelper INSTANCE = new NotificationHelper();

    private NotificationHelper() {
    }

    public final NotificationCompat.Builder buildNotification(Context context, String title) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        // Tapping the notification opens DashboardActivity, and the ride_started_action action
        // marks launches that come from it.
        Intent intent = new Intent(context, DashboardActivity.class);
        intent.setAction("ride_started_action");
        // With request code 0 and an equal intent, every call refers to the same PendingIntent
        // instead of creating a new one.
        PendingIntent activity = PendingIntent.getActivity(context, 0, intent, 201326592);
        // The channel id must match the one registered in createChannel, or Android O and later
        // will not show the notification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.privalio.services.lastlocation.LastLocationNotification").setContentTitle(title).setSmallIcon(2131231398).setContentIntent(activity);
        Intrinsics.checkNotNullExpressionValue(builder, "setContentIntent(...)");
        return builder;
    }

    public final void createChannel(NotificationManager notificationManager) {
        // Registering a channel whose id already exists creates no duplicate, so repeated calls
        // keep a single channel.
        NotificationChannel notificationChannel = new NotificationChannel("com.privalio.services.lastlocation.LastLocationNotification", "rideTrackingChannel", 2);
        if (notificationManager == null) {
            return;
        }
        notificationManager.createNotificationChannel(notificationChannel);
    }
}
