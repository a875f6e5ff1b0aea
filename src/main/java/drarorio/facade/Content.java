/*
 * Holds one process-wide REST client for the content API calls, built by accessor.configure from a
 * context and base URL. The constructor chooses between a ContextCredentialManager with
 * BaseAuthRepository and a CredentialManager2 with CredentialAuthRepository, depending on
 * RestKit's enabled flag, so RestKit must be configured first or isEnabled throws. The accessor
 * exposes the calls and the client, each guarded by ensureConfigured.
 */
package drarorio.facade;

import android.content.Context;

import com.privalio.drarorio.sdk.calls.CTContentApiCalls;

import app.auth3.BaseAuthRepository;
import app.auth3.CredentialAuthRepository;
import app.credentials.ContextCredentialManager;
import app.credentials.CredentialManager;
import app.credentials.CredentialManager2;
import app.network.RestController;

/**
 * REST kit for calling the new ContentAPI calls
 */
public final class Content {

    /**
     * REST Calls
     */
    private CTContentApiCalls calls;

    /**
     * Kit client that performs the calls
     */
    private RestController client;

    /**
     * Singleton instance
     */
    private static Content instance;

    /**
     * Instantiate client
     * @param context
     * @param baseURL
     */
    private Content(Context context, String baseURL) {
        // Stored before anything else so configure can hand back this object through getInstance.
        instance = this;

        // Create credential manager
        CredentialManager credentialManager = null;
        // The second check below reads the same RestKit flag, which RestKit sets only in its
        // constructor, so the cast to CredentialManager2 there meets the object made in this else
        // branch.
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
            // Passes false here, where ActivityCenter passes true.
            client.setNetworkClient(new CredentialAuthRepository((CredentialManager2) credentialManager, false));
        }

        // Create calls
        calls = client.createService(CTContentApiCalls.class);
    }

    public CTContentApiCalls getCalls() {
        return calls;
    }
    public RestController getClient() { return client; }

    public static Content getInstance() {
        return instance;
    }

    /**
     * Static accessor class
     */
    public static final class Accessor {

            public void ensureConfigured() {
                if(getInstance() == null) {
                    throw new RuntimeException("CTContent is not yet configured, call configure before using the rest calls");
                }
            }

            public Content configure(Context ctx, String baseUrl) {
                // Later calls throw, since instance is written only by the constructor and never
                // cleared.
                if(getInstance() == null) {
                    new Content(ctx, baseUrl );
                } else {
                    throw new RuntimeException("Another instance of CTContent is still available. Either call getInstance() or onDestroy() before calling configure()");
                }
                return getInstance();
            }

            public Content getInstance() {
                return Content.getInstance();
            }

            public CTContentApiCalls getCalls() {
                ensureConfigured();
                return getInstance().getCalls();
            }

            public RestController getClient() {
                // Throws a RuntimeException before configure instead of returning null.
                ensureConfigured();
                return getInstance().getClient();
            }

    }

    public final static Accessor accessor = new Accessor();

}
