package app.credentials;

import app.auth2.OauthData;

import credentials.StoredToken;

/**
 * Keeps one client's OAuth client id and secret, the tokens issued to it and the user's id.
 * Subclasses decide where the StoredToken lives.
 */
public abstract class CredentialManager {

    public abstract StoredToken getClientConfig();

    protected abstract void store(StoredToken token);

    public void setCredentials(String clientId, String clientSecret) {
        StoredToken token = getClientConfig();
        store(new StoredToken(clientId, clientSecret, token.getAccessToken(), token.getRefreshToken(), token.getIdToken(), token.getUserId()));
    }

    /**
     * A response without a refresh or id token keeps the one stored before.
     */
    public void saveTokens(OauthData tokens) {
        StoredToken token = getClientConfig();
        String refreshToken = tokens.getRefreshToken() != null ? tokens.getRefreshToken() : token.getRefreshToken();
        String idToken = tokens.getTokenId() != null ? tokens.getTokenId() : token.getIdToken();
        store(new StoredToken(token.getClientId(), token.getClientSecret(), tokens.getAccessToken(), refreshToken, idToken, token.getUserId()));
    }

    public void setUserId(int userId) {
        StoredToken token = getClientConfig();
        store(new StoredToken(token.getClientId(), token.getClientSecret(), token.getAccessToken(), token.getRefreshToken(), token.getIdToken(), userId));
    }

    /**
     * Forgets the tokens and the user; the client id and secret stay for the next sign-in.
     */
    public void clear() {
        StoredToken token = getClientConfig();
        store(new StoredToken(token.getClientId(), token.getClientSecret(), null, null, null, 0));
    }
}
