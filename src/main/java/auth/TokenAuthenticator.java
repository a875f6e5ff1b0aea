package auth;

import app.auth2.OauthData;
import app.network.RestController;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * On a 401, refreshes the tokens through the controller's network client and retries the request
 * once with the new access token. A refused token request ("/oauth") or a failed refresh gives up.
 */
public final class TokenAuthenticator implements Authenticator {
    private final RestController controller;

    public TokenAuthenticator(RestController controller) {
        this.controller = controller;
    }

    @Override
    public Request authenticate(Route route, Response response) {
        if (response.priorResponse() != null || response.request().url().encodedPath().endsWith("/oauth")) {
            return null;
        }
        OauthData tokens;
        try {
            tokens = controller.getNetworkClient().refreshTokens().blockingFirst();
        } catch (RuntimeException e) {
            return null;
        }
        if (tokens.getAccessToken() == null) {
            return null;
        }
        return response.request().newBuilder().header("Authorization", "Bearer " + tokens.getAccessToken()).build();
    }
}
