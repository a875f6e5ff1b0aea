import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.actions.AppStore;
import app.login.GoogleSignInFragment;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashSet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 12 (sign in with Google): the headless GoogleSignInFragment, added the way LoginFragment adds it,
 * receives the Google sign-in result (an account whose ID token is an unsigned JWT with an e-mail claim);
 * it dispatches AuthTokenAction(GOOGLE), UserSessionMiddleware exchanges the token through
 * SocialAuthRepository (POST /oauth google_token) at the back-end stand-in and loads user/me, and the
 * Google account's user ends up in the store.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleSignInTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.startBackend();
    }

    @Test
    public void googleTokenSignsTheUserIn() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GoogleSignInFragment google = GoogleSignInFragment.FACTORY.create();
        activity.getSupportFragmentManager().beginTransaction().add(google, "google").commitNow();
        String claims = "{\"email\":\"gina@gmail.example\",\"name\":\"Gina Green\"}";
        String idToken = "eyJhbGciOiJub25lIn0." + Base64.getUrlEncoder().withoutPadding()
                .encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".";
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-1", idToken, "gina@gmail.example", "Gina Green",
                null, null, null, 4102444800L, "g-1", new HashSet<>());

        google.onActivityResult(2000, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        for (int i = 0; i < 100 && AppStore.getStore().getState().getUserState().getUser() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("gina@gmail.example", AppStore.getStore().getState().getUserState().getUser().getEmail());
    }
}
