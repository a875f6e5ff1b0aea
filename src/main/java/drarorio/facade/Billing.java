/*
 * Holds one process-wide REST client for the billing subscription calls, plus the provider string
 * given at configure time. Unlike ActivityCenter, Content and Subscriptions it does not read
 * RestKit, so it can be configured on its own. It builds a ContextCredentialManager from the
 * client ID and secret and uses it both for the shared DeviceClient registration and for its own
 * RestController. The accessor's getters, except getInstance and isConfigured, throw until
 * configure has run.
 */
package drarorio.facade;

import android.content.Context;

import com.privalio.drarorio.sdk.calls.CntSubscriptionCalls;

import app.credentials.ContextCredentialManager;
import app.network.RestController;

/**
 * REST Client to perform subscription calls
 */
public final class Billing {

    /**
     * REST Calls
     */
    private CntSubscriptionCalls calls;

    /**
     * Kit client that performs the calls
     */
    private RestController client;

    /**
     * Singleton instance
     */
    private static Billing instance;

    /**
     * Provider of the subscriptions
     */
    private String provider;

    /**
     * Build a client
     *
     * @param ctx - context
     * @param baseURL - the baseURL
     *                Also registers the shared device client if none is registered yet.
     *
     */
    private Billing(Context ctx, String clientID, String clientSecret, String baseURL, String provider) {
        instance = this;
        ContextCredentialManager cred = new ContextCredentialManager(ctx);
        // Credentials are set before registering, so a DeviceClient created by the registrar
        // starts with them.
        cred.setCredentials(clientID, clientSecret);
        this.provider = provider;

        // Register device client, setup calls
        DeviceClient.registrar.register(cred, baseURL, ctx);
        // Billing's calls go through this plain RestController rather than the shared DeviceClient
        // instance that RestKit uses.
        client = new RestController(cred, baseURL, ctx);
        calls = client.createService(CntSubscriptionCalls.class);
    }

    public String getProvider() { return provider; }

    public static Billing getInstance() {
        return instance;
    }

    public CntSubscriptionCalls getCalls() {
        return calls;
    }

    public static final class Accessor {

            public void ensureConfigured() {
                if(getInstance() == null) {
                    throw new RuntimeException("CTBilling is not yet configured, call configure before using the rest calls");
                }
            }

            public Billing configure(Context ctx, String clientID, String clientSecret, String baseUrl, String provider) {
                // Only the first call builds the client; later calls throw because instance is
                // never cleared.
                if(getInstance() == null) {
                    new Billing(ctx, clientID, clientSecret, baseUrl, provider );
                } else {
                    throw new RuntimeException("Another instance of CTBilling is still available. Either call getInstance() or onDestroy() before calling configure()");
                }
                return getInstance();
            }

            public Billing getInstance() {
                return Billing.getInstance();
            }

            public String getProvider() {
                ensureConfigured();
                return getInstance().getProvider();
            }

            public CntSubscriptionCalls getCalls() {
                ensureConfigured();
                return getInstance().getCalls();
            }

            /**
             * Lets callers test for configuration without the exception ensureConfigured would
             * raise.
             */
            public boolean isConfigured() {
                return this.getInstance() != null;
            }

    }

    public final static Accessor accessor = new Accessor();

}
