/*
 * Receives push messages and, only when the stored "user_found" flag is true, turns each into a
 * Notification through PushMessaging. It then either posts it or, for types starting with
 * "silent", only tracks its event. Posting first broadcasts NOTIFICATION_RECEIVED inside the app's
 * package. If notifications are enabled, it builds a MainActivity intent whose target view depends
 * on the type or event, and posts two notifications in the group "Bikes": a summary under id 0 and
 * a per-message one under the message id. Refreshed tokens are saved under "fcmtoken".
 */
package com.privalio.fcm

import app.actions.AppStore
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.api.PushMessaging
import com.privalio.activity.MainActivity
import com.privalio.drarorio.sdk.data.Notification
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.content.AlertTypes.INSTANCE as AlertTypes
import logging.Logger
import prefs.AppPrefs
import app.common.utils.EventTracker

class FirebaseMessageService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.info("📧, FirebaseMessageService : Message received")
        // A missing flag counts as false, so messages that arrive before the flag is written are
        // logged and dropped, not queued.
        if (AppPrefs.getPrefs(baseContext).getBoolean("user_found", false)) {
            processRemoteMessage(remoteMessage)
        } else {
            Logger.info("📧, FirebaseMessageService : Message not sent due to offline user")
        }
    }

    override fun onNewToken(s: String) {
        super.onNewToken(s)
        // The token passed in as s is not stored. The current token is fetched again
        // asynchronously and written only on success, so a failed fetch keeps the previous
        // "fcmtoken" value.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            AppPrefs.getPrefs(baseContext).edit().putString("fcmtoken", token).apply()
        }
    }

    /**
     * Uses apply, so the write is asynchronous, and each later alert with a nonzero bikeId
     * overwrites the earlier selection.
     */
    private fun saveSelectedBikeId(bikeId: Int) {
        AppPrefs.getPrefs(this).edit().putInt("selected_bike_id", bikeId).apply()
    }

    /**
     * Maps each listed alert type to a resource passed to getString as the notification body.
     * Unlisted types yield null, which makes callers fall back to n.message.
     */
    private fun getNotificationMessageResId(message: Notification): Int? =
        when (message.type) {
            AlertTypes.powerCut -> 2131952849
            AlertTypes.lowBattery -> 2131952537
            AlertTypes.displacement -> 2131952240
            AlertTypes.drop -> 2131952246
            AlertTypes.highSpeed -> 2131952417
            AlertTypes.noConnection -> 2131952733
            AlertTypes.service -> 2131953035
            AlertTypes.isCharging -> 2131952450
            AlertTypes.notCharging -> 2131952737
            AlertTypes.geofenceIn -> 2131952371
            AlertTypes.geofenceOut -> 2131952374
            AlertTypes.freefall -> 2131952332
            AlertTypes.batteryDegraded -> 2131951699
            AlertTypes.batteryWarning -> 2131951700
            AlertTypes.moving -> 2131952624
            AlertTypes.motion -> 2131952622
            AlertTypes.inviteRequested -> 2131952449
            AlertTypes.inviteAccepted -> 2131952448
            AlertTypes.addedAsEmergencyContact -> 2131951661
            AlertTypes.solidUpsellReminder -> 2131952171
            AlertTypes.firstBrandUpsellReminder -> 2131952867
            AlertTypes.insuranceOffer -> 2131952170
            AlertTypes.secondBrandUpsellReminder -> 2131952250
            else -> null
        }

    private fun showNotification(n: Notification) {
        // Broadcast within the app's own package that a notification arrived
        sendBroadcast(Intent(NOTIFICATION_RECEIVED).apply {
            putExtra(NOTIFICATION_RECEIVED_EXTRA, true)
            setPackage(baseContext.packageName)
        })

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The broadcast above has already gone out at this point, so in-app receivers still learn
        // of the message even when nothing is posted.
        if (!notificationManager.areNotificationsEnabled()) {
            return
        }
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("notificationId", n.id)
        // The type check comes before the event check, so an inviteRequested message opens
        // friends_view whatever its event. A bikeId of 0 adds no bike extra and leaves the saved
        // selection untouched.
        if (n.type == AlertTypes.inviteRequested) {
            intent.putExtra("move_to_action", "friends_view")
            if (n.bikeId != 0) {
                intent.putExtra("bike_id", n.bikeId)
                saveSelectedBikeId(n.bikeId)
            }
        } else if (n.event == "eculockedmotion") {
            intent.putExtra("move_to_action", "digital_lock_view")
            if (n.bikeId != 0) {
                intent.putExtra("bike_id", n.bikeId)
                saveSelectedBikeId(n.bikeId)
            }
        } else {
            intent.putExtra("move_to_action", "activity_view")
        }

        // Each notification uses its id as request code, so it gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT replaces its extras when a message with the same id arrives.
        val pendingIntent =
            PendingIntent.getActivity(
                this,
                n.id.toInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        val app = getString(2131951674)
        val channelId = getString(2131952199)
        // Logs the resolved resource number, or null for an unlisted type.
        Logger.info("📧, FirebaseMessageService: ${getNotificationMessageResId(n)}")

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setContentTitle(app)
        // Body text resolution: a known type with non-empty arguments formats its resource string
        // with them. A known type with empty arguments uses the resource string as is. A null
        // argument list or an unknown type uses n.message. For example, arguments ["A"] with the
        // template "%s moved" give "A moved".
        val text = getNotificationMessageResId(n)?.let { messageResId ->
            n.arguments?.let { arguments ->
                if (arguments.isNotEmpty()) {
                    Logger.info("📧, FirebaseMessageService: has arguments")
                    val formattedString = getString(messageResId)
                    String.format(formattedString, *arguments)
                } else {
                    getString(messageResId)
                }
            } ?: n.message
        } ?: n.message
        // This is the group summary. It is always posted under the fixed id 0, so each new message
        // replaces the previous summary rather than adding one.
        notificationBuilder
            .setContentText(text)
            .setAutoCancel(true)
            .setGroupSummary(true)
            .setGroup("Bikes")
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(getNotificationMessageResId(n)?.let { messageResId ->
                        n.arguments?.let { arguments ->
                            if (arguments.isNotEmpty()) {
                                Logger.info("📧, FirebaseMessageService: has arguments")
                                val formattedString = getString(messageResId)
                                String.format(formattedString, *arguments)
                            } else {
                                getString(messageResId)
                            }
                        } ?: n.message
                    } ?: n.message)
            )
            .setColor(ContextCompat.getColor(this, 2131100635))
            .setSmallIcon(2131231430)
            .setContentIntent(pendingIntent)

        // This is the per-message notification in the same group. It is posted under the message
        // id, so messages with different ids stack, and a repeated id replaces its earlier entry.
        val collapseBuilder = NotificationCompat.Builder(this, channelId)
            .setContentTitle(app)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(getNotificationMessageResId(n)?.let { messageResId ->
                        n.arguments?.let { arguments ->
                            if (arguments.isNotEmpty()) {
                                Logger.info("📧, FirebaseMessageService: has arguments")
                                val formattedString = getString(messageResId)
                                String.format(formattedString, *arguments)
                            } else {
                                getString(messageResId)
                            }
                        } ?: n.message
                    } ?: n.message)
            )
            .setDefaults(3)
            .setContentText(getNotificationMessageResId(n)?.let { messageResId ->
                n.arguments?.let { arguments ->
                    if (arguments.isNotEmpty()) {
                        Logger.info("📧, FirebaseMessageService: has arguments")
                        val formattedString = getString(messageResId)
                        String.format(formattedString, *arguments)
                    } else {
                        getString(messageResId)
                    }
                } ?: n.message
            } ?: n.message)
            .setAutoCancel(true)
            .setGroup("Bikes")
            .setColor(ContextCompat.getColor(this, 2131100635))
            .setSmallIcon(2131231430)
            .setContentIntent(pendingIntent)

        // Runs on every posted message. Both builders were created with the same channelId, so the
        // channel must exist before notify is called.
        val channel =
            NotificationChannel(channelId, "default channel", NotificationManager.IMPORTANCE_HIGH)
        notificationManager.createNotificationChannel(channel)

        collapseBuilder.setChannelId(channelId)

        // A SecurityException from the first notify skips the second, and the exception is only
        // printed.
        try {
            notificationManager.notify(0, notificationBuilder.build())
            // Uses the same toInt value as the PendingIntent request code, so the notification and
            // its tap intent share that number.
            notificationManager.notify(n.id.toInt(), collapseBuilder.build())
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    /**
     * Conversion completes asynchronously. Errors are only logged, and the disposable goes into
     * AppStore.disposables, which is not tied to this service's lifetime.
     */
    private fun processRemoteMessage(remoteMessage: RemoteMessage) {
        PushMessaging().toNotification(remoteMessage).subscribe(
            { notification ->
                if (!notification.type.orEmpty().startsWith("silent")) {
                    Logger.info("📧, FirebaseMessageService: sending Notification")
                    showNotification(notification)
                } else {
                    notification.event?.let { EventTracker.trackEvent(it) }
                }
            },
            { exception ->
                Logger.error(exception)
            }
        ).also { AppStore.disposables.add(it) }
    }

    /**
     * Receivers of the in-app broadcast must match this action string and read this boolean extra.
     */
    companion object {
        const val NOTIFICATION_RECEIVED = "notification_receiver"
        const val NOTIFICATION_RECEIVED_EXTRA = "notification_receiver_action"
    }
}
