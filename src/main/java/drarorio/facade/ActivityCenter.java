/*
 * Holds one process-wide REST client for the activity center calls, created by accessor.configure
 * and read back through the accessor's getters. The constructor picks its credential manager and
 * network client from RestKit's enabled flag, so RestKit must already be configured or isEnabled
 * throws. The accessor's getCalls and getClient call ensureConfigured first, so use before
 * configure raises a RuntimeException instead of a null dereference.
 */
package drarorio.facade;

import android.content.Context;

import com.privalio.drarorio.sdk.calls.CTActivityCenterCalls;

import app.auth3.BaseAuthRepository;
import app.auth3.CredentialAuthRepository;
import app.credentials.ContextCredentialManager;
import app.credentials.CredentialManager;
import app.credentials.CredentialManager2;
import app.network.RestController;

/**
 * REST kit for calling the new ActivityCenter calls
 */
public final class ActivityCenter {

    /**
     * REST Calls
     */
    private CTActivityCenterCalls calls;

    /**
     * Kit client that performs the calls
     */
    private RestController client;

    /**
     * Singleton instance
     */
    private static ActivityCenter instance;

    /**
     * Instantiate client
     * @param context
     * @param baseURL
     */
    private ActivityCenter(Context context, String baseURL) {
        // Assigned first so that configure can return the new object through getInstance; this is
        // the only place instance is written, so once set it is never reset and every later
        // configure throws.
        instance = this;

        // Create credential manager
        CredentialManager credentialManager = null;
        // The check below reads the same RestKit flag, which RestKit sets only in its constructor,
        // so the two checks agree and the cast to CredentialManager2 there meets the object
        // created in this else branch.
        if (RestKit.accessor.isEnabled()) {
            credentialManager = new ContextCredentialManager(context);
        } else {
            credentialManager = new CredentialManager2();
        }

        // Create client
        client = new RestController(credentialManager, baseURL, context);

        // Set network client
        if (RestKit.accessor.isEnabled()) {
            client.setNetworkClient(new BaseAuthRepository());
        } else {
            // ActivityCenter passes true as the second argument, where Content and Subscriptions
            // pass false.
            client.setNetworkClient(new CredentialAuthRepository((CredentialManager2) credentialManager, true));
        }

        // Create calls
        calls = client.createService(CTActivityCenterCalls.class);
    }

    public CTActivityCenterCalls getCalls() {
        return calls;
    }
    public RestController getClient() { return client; }

    public static ActivityCenter getInstance() {
        return instance;
    }

    /**
     * Static accessor class
     */
    public static final class Accessor {

            public void ensureConfigured() {
                if(getInstance() == null) {
                    throw new RuntimeException("CTActivityCenter is not yet configured, call configure before using the rest calls");
                }
            }

            public ActivityCenter configure(Context ctx, String baseUrl) {
                if(getInstance() == null) {
                    // The result is discarded; the constructor has already stored itself in
                    // instance.
                    new ActivityCenter(ctx, baseUrl );
                } else {
                    throw new RuntimeException("Another instance of CTActivityCenter is still available. Either call getInstance() or onDestroy() before calling configure()");
                }
                return getInstance();
            }

            public ActivityCenter getInstance() {
                return ActivityCenter.getInstance();
            }

            public CTActivityCenterCalls getCalls() {
                ensureConfigured();
                return getInstance().getCalls();
            }

            public RestController getClient() {
                ensureConfigured();
                return getInstance().getClient();
            }

    }

    /**
     * Holds no fields and only forwards to the static instance, so one shared object serves every
     * caller.
     */
    public final static Accessor accessor = new Accessor();

}
