package credentials;

/**
 * What a CredentialManager holds for one client: the OAuth client id and secret, the tokens last
 * issued to it and the signed-in user's id (0 when none).
 */
public final class StoredToken {
    private final String clientId;
    private final String clientSecret;
    private final String accessToken;
    private final String refreshToken;
    private final String idToken;
    private final int userId;

    public StoredToken(String clientId, String clientSecret, String accessToken, String refreshToken, String idToken, int userId) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.idToken = idToken;
        this.userId = userId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getIdToken() {
        return idToken;
    }

    public int getUserId() {
        return userId;
    }
}
