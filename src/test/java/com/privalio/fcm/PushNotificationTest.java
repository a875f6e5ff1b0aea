package com.privalio.fcm;

import backend.AppBackend;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.SignedInStart;
import app.auth3.PasswordAuthRepository;

import com.google.firebase.messaging.RemoteMessage;
import com.privalio.R;
import com.privalio.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.AppPrefs;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 57 (receive a push): once the app has started for a signed-in rider (HomeFragment sets pref
 * user_found), an "inviterequested" data message reaching FirebaseMessageService broadcasts "notification_receiver" in the app's package and posts a
 * notification whose text is the push's localised message with its arguments, and whose tap opens
 * MainActivity on the friends view of the bike the push names (also saved as the selected bike); a
 * "highspeed" message posts its own text, and its tap opens MainActivity on the activity view.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void inviteRequestPostsANotificationThatOpensTheFriendsView() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        SignedInStart.launch();
        FirebaseMessageService service = Robolectric.buildService(FirebaseMessageService.class).create().get();

        service.onMessageReceived(new RemoteMessage.Builder("rider@fcm.example").addData("id", "42")
                .addData("body_loc_key", "inviterequested").addData("body_loc_args", "[\"Fran\",\"My bike\"]")
                .addData("bike_id", "7").build());
        shadowOf(Looper.getMainLooper()).idle();

        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        assertEquals("notification_receiver", broadcasts.get(broadcasts.size() - 1).getAction());
        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(42);
        assertEquals("Fran asks to use My bike", shadowOf(posted).getContentText().toString());
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("friends_view", tap.getStringExtra("move_to_action"));
        assertEquals(7, tap.getIntExtra("bike_id", 0));
        assertEquals(7, AppPrefs.getPrefs(app).getInt("selected_bike_id", 0));

        service.onMessageReceived(new RemoteMessage.Builder("rider@fcm.example").addData("id", "43")
                .addData("body_loc_key", "highspeed").addData("body_loc_args", "[\"My bike\"]").addData("bike_id", "7").build());
        Notification speed = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(43);
        assertEquals(app.getString(R.string.highspeed), shadowOf(speed).getContentText().toString());
        assertEquals("activity_view", shadowOf(speed.contentIntent).getSavedIntent().getStringExtra("move_to_action"));
    }
}
