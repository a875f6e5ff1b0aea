/*
 * Logs the seeded account in through PasswordAuthRepository and checks that the access token it
 * returns is the one RestController's credential manager now holds. Then it sends a wrong
 * password, expects an HTTP 401, and expects the held access token to be null afterwards.
 */
import app.auth2.OauthData;
import app.auth3.PasswordAuthRepository;
import app.network.RestController;

import backend.BackendServer;

import drarorio.facade.RestKit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

/**
 * The password grant through the app's own auth repository and RestKit's client, against the
 * stand-in server (the app's settings point at it, as in StartApp).
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = StartApp.startBackend();
    }

    @Test
    public void seededAccountGetsTokenAndWrongPasswordIsRefused() {
        // RestKit is configured only when no instance exists yet, so a configuration made earlier
        // in the same JVM stays in place.
        if (RestKit.accessor.getInstance() == null) {
            RestKit.accessor.configure(RuntimeEnvironment.getApplication(), "privalio-android", "eu", server.url("bike"), false);
        }

        // blockingFirst waits for the first emitted token set, so the assertions below run after
        // the grant has finished.
        OauthData tokens = new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        assertNotNull(tokens.getAccessToken());
        assertEquals(tokens.getAccessToken(), RestController.Companion.getInstance().getCredentialManager().getClientConfig().getAccessToken());

        try {
            new PasswordAuthRepository().loginWithPassword("rider@mail.example", "wrong-password").blockingFirst();
            fail("a wrong password was accepted");
        } catch (HttpException e) {
            // The refused grant surfaces as Retrofit's HttpException, and 401 is the status
            // expected for wrong credentials.
            assertEquals(401, e.code());
        }
        assertNull(RestController.Companion.getInstance().getCredentialManager().getClientConfig().getAccessToken());
    }
}
