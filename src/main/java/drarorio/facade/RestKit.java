package drarorio.facade;

import android.content.Context;

import com.privalio.drarorio.sdk.calls.CntRestCalls;

import app.credentials.ContextCredentialManager;
import app.credentials.TokenStore;
import app.network.RestController;

/**
 * REST Client to perform new calls.
 */
public final class RestKit {

    /**
     * REST Calls
     */
    private CntRestCalls calls;

    /**
     * Kit client that performs the calls
     */
    private RestController client;

    /**
     * Token store
     */
    private TokenStore store = new TokenStore();

    /**
     * Flag used to indicate if the new REST calls via credentialManager are enabled
     */
    private boolean enabled = false;

    /**
     * Provide a tag for the kit. Can be skipped
     */
    private String tag = null;

    /**
     * Singleton instance
     */
    private static RestKit instance;

    /**
     * Build a client
     *
     * @param ctx - context
     * @param baseURL - the baseURL
     *                Also registers the shared device client if none is registered yet.
     *
     */
    private RestKit(Context ctx, String clientID, String clientSecret, String baseURL, boolean enabled, String tag) {
        instance = this;
        // ActivityCenter, Content and Subscriptions read this flag while they are built, so
        // configure this kit before them. Nothing shown changes it afterwards.
        this.enabled = enabled;
        this.tag = tag;

        // Register device client, setup calls
        ContextCredentialManager cred = new ContextCredentialManager(ctx);
        cred.setCredentials(clientID, clientSecret);
        // This only creates the shared DeviceClient when none exists. If Billing registered first,
        // the shared client keeps Billing's credential manager, and the ID and secret given here
        // never reach it.
        DeviceClient.registrar.register(cred, baseURL, ctx);


        // Use the shared client set up by the registrar
        client = RestController.Companion.getInstance();
        // The client is the shared controller, not one built from cred above. IdsService takes its
        // credential manager from this client.
        calls = client.createService(CntRestCalls.class);
    }

    public TokenStore getStore() {
        return store;
    }
    public static RestKit getInstance() {
        return instance;
    }
    public CntRestCalls getCalls() {
        return calls;
    }

    public RestController getClient() { return client; }
    public String getTag() { return tag; }

    public static final class Accessor {
        /**
         * Check if the config is valid
         */
        public void ensureConfigured() {
            if (getInstance() == null) {
                throw new RuntimeException("DraroRio is not yet configured, call configure before using the rest calls");
            }
        }

        /**
         * A second call while an instance exists throws.
         */
        public RestKit configure(Context ctx, String clientID, String clientSecret, String baseUrl, boolean enabled, String tag)  {
            if (getInstance() == null) {
                new RestKit(ctx, clientID, clientSecret, baseUrl, enabled, tag);
            } else {
                throw new RuntimeException("Another instance of DraroRio is still available. Either call getInstance() or onDestroy() before calling configure()");
            }
            return getInstance();
        }

        /**
         * Same as the full overload, with a null tag.
         */
        public RestKit configure(Context ctx, String clientID, String clientSecret, String baseUrl, boolean enabled)  {
            return configure(ctx, clientID, clientSecret, baseUrl, enabled, null);
        }

        public RestKit getInstance() {
            return RestKit.getInstance();
        }

        public CntRestCalls getCalls() {
            ensureConfigured();
            return getInstance().getCalls();
        }

        public RestController getClient() {
            ensureConfigured();
            return getInstance().getClient();
        }

        /**
         * Flag to indicate if we are going to use the new REST calls or not
         */
        public boolean isEnabled() {
            // Throws unless configured. The other kits call this from their constructors.
            ensureConfigured();
            return getInstance().enabled;
        }

    }

    public final static Accessor accessor = new Accessor();

}
