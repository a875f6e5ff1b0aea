package drarorio.facade;

import com.privalio.drarorio.networking.oauth.IdsRestCalls;

import app.credentials.CredentialManager;
import app.network.RestController;

/**
 * Service layer that handles the interaction with the IDS/IAM service.
 */
public final class IdsService {

    /**
     * REST Calls
     */
    private IdsRestCalls calls;

    /**
     * Kit client that performs the calls
     */
    private RestController client;

    /**
     * Singleton instance
     */
    private static IdsService instance;

    /**
     * The url used to obtain a token; also the base url of the client
     */
    private final String tokenUrl;

    /**
     * The login api url
     */
    private final String loginApiUrl;

    /**
     * The redirect uri
     */
    private final String redirectUri;

    /**
     * Instantiate client
     * @param tokenUrl
     * @param loginApiUrl
     */
    private IdsService(String tokenUrl, String loginApiUrl, String redirectUri) {
        // tokenUrl is also the client's base URL. The client gets a null context.
        this.tokenUrl = tokenUrl;
        this.loginApiUrl = loginApiUrl;
        this.redirectUri = redirectUri;
        // The credential manager below comes from RestKit's client, and getClient() throws unless
        // RestKit is configured.
        instance = this;

        // Reuse the credential manager of the main kit client
        CredentialManager credentialManager = RestKit.accessor.getClient().getCredentialManager();

        // Create client
        client = new RestController(credentialManager, tokenUrl, null);

        // Create calls
        calls = client.createService(IdsRestCalls.class);
    }

    public static IdsService getInstance() {
        return instance;
    }

    public String getLoginApiUrl() {
        return loginApiUrl;
    }
    public String getRedirectUri() {
        return redirectUri;
    }
    public String getTokenUrl() {
        return tokenUrl;
    }

    /**
     * The accessor's getCalls returns this after its configuration check.
     */
    public IdsRestCalls getCalls2() {
        return calls;
    }
    public RestController getClient() {
        return client;
    }

    /**
     * Static accessor class
     */
    public static final class Accessor {

            public void ensureConfigured() {
                if(getInstance() == null) {
                    throw new RuntimeException("IdsService is not yet configured, call configure before using the rest calls");
                }
            }

            /**
             * This check does not throw, so callers can test it before getCalls or getClient,
             * which do.
             */
            public boolean isConfigured() {
                return this.getInstance() != null;
            }

            /**
             * Succeeds only after RestKit is configured. A second call while an instance exists
             * throws.
             */
            public IdsService configure(String idsTokenUrl, String idsLoginApiUrl, String idsRedirectUri) {
                if (getInstance() == null) {
                    new IdsService(idsTokenUrl, idsLoginApiUrl, idsRedirectUri);
                } else {
                    throw new RuntimeException("Another instance of IdsService is still available. Either call getInstance() or onDestroy() before calling configure()");
                }
                return getInstance();
            }

            public IdsService getInstance() {
                return IdsService.getInstance();
            }

            public IdsRestCalls getCalls() {
                ensureConfigured();
                return getInstance().getCalls2();
            }

            public RestController getClient() {
                ensureConfigured();
                return getInstance().getClient();
            }

    }

    public final static Accessor accessor = new Accessor();

}
