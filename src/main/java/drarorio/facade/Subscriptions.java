/*
 * Holds one process-wide REST client for the subscription calls, built by accessor.configure from
 * a context and base URL. It follows the same setup as Content: RestKit's enabled flag picks a
 * ContextCredentialManager with BaseAuthRepository or a CredentialManager2 with
 * CredentialAuthRepository, so RestKit must be configured first. Its accessor exposes only the
 * calls, guarded by ensureConfigured.
 */
package drarorio.facade;

import android.content.Context;

import com.privalio.drarorio.sdk.calls.CTSubsCalls;

import app.auth3.BaseAuthRepository;
import app.auth3.CredentialAuthRepository;
import app.credentials.ContextCredentialManager;
import app.credentials.CredentialManager;
import app.credentials.CredentialManager2;
import app.network.RestController;

/**
 * REST kit for calling the new Subscription calls
 */
public final class Subscriptions {

    /**
     * REST Calls
     */
    private CTSubsCalls calls;

    /**
     * Kit client that performs the calls
     */
    private RestController client;

    /**
     * Singleton instance
     */
    private static Subscriptions instance;

    /**
     * Instantiate client
     * @param context
     * @param baseURL
     */
    private Subscriptions(Context context, String baseURL) {
        // Set first so configure returns this object via getInstance.
        instance = this;

        // Create credential manager
        CredentialManager credentialManager = null;
        // Creating CredentialManager2 in the else branch is what lets the cast in the second
        // isEnabled branch succeed; both checks read the same RestKit flag.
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
            // The false argument matches Content and differs from ActivityCenter's true.
            client.setNetworkClient(new CredentialAuthRepository((CredentialManager2) credentialManager, false));
        }

        // Create calls
        calls = client.createService(CTSubsCalls.class);
    }

    public CTSubsCalls getCalls() {
        return calls;
    }

    public static Subscriptions getInstance() {
        return instance;
    }

    /**
     * Static accessor class
     */
    public static final class Accessor {

            public void ensureConfigured() {
                if(getInstance() == null) {
                    throw new RuntimeException("CTSubscriptions is not yet configured, call configure before using the rest calls");
                }
            }

            public Subscriptions configure(Context ctx, String baseUrl) {
                // Only the first call constructs; any later call throws because instance is never
                // set back to null.
                if(getInstance() == null) {
                    new Subscriptions(ctx, baseUrl );
                } else {
                    throw new RuntimeException("Another instance of CTSubscriptions is still available. Either call getInstance() or onDestroy() before calling configure()");
                }
                return getInstance();
            }

            public Subscriptions getInstance() {
                return Subscriptions.getInstance();
            }

            public CTSubsCalls getCalls() {
                // Fails with a RuntimeException before configure rather than dereferencing a null
                // instance.
                ensureConfigured();
                return getInstance().getCalls();
            }

    }

    public final static Accessor accessor = new Accessor();

}
