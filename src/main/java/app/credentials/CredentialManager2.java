package app.credentials;

import credentials.StoredToken;

/**
 * Credentials held in memory only, for the content and activity center tokens.
 */
public final class CredentialManager2 extends CredentialManager {
    private StoredToken token = new StoredToken(null, null, null, null, null, 0);

    @Override
    public StoredToken getClientConfig() {
        return token;
    }

    @Override
    protected void store(StoredToken token) {
        this.token = token;
    }
}
