import android.app.Activity;
import android.content.Intent;

import app.actions.AppStore;
import app.auth.fragment.LoginFragment;
import app.login.GoogleSignInFragment;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.privalio.activity.MainActivity;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashSet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Job 12 (sign in with Google): from the signed-out start (welcome tour, Get started, Log in), the
 * login screen's LoginFragment adds the headless GoogleSignInFragment; it is handed the Google sign-in
 * result (Google's SDK is a sign-in service that does not run here): an account whose ID token is an
 * unsigned JWT with an e-mail claim. It dispatches AuthTokenAction(GOOGLE), UserSessionMiddleware exchanges the token through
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
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTaps.tap(activity, "Next");
        AppTaps.tap(activity, "Next");
        AppTaps.tap(activity, "Get started");
        AppTaps.tap(activity, "Log in");
        AppTaps.await(() -> AppTaps.shown(activity, LoginFragment.class) != null);
        GoogleSignInFragment google = (GoogleSignInFragment) activity.getSupportFragmentManager().findFragmentByTag("google");
        String claims = "{\"email\":\"gina@gmail.example\",\"name\":\"Gina Green\"}";
        String idToken = "eyJhbGciOiJub25lIn0." + Base64.getUrlEncoder().withoutPadding()
                .encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".";
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-1", idToken, "gina@gmail.example", "Gina Green",
                null, null, null, 4102444800L, "g-1", new HashSet<>());

        google.onActivityResult(2000, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        AppTaps.await(() -> AppStore.getStore().getState().getUserState().getUser() != null);
        assertEquals("gina@gmail.example", AppStore.getStore().getState().getUserState().getUser().getEmail());
    }
}
