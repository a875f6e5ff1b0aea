/*
 * Keeps a StoredToken as six keys in the private "credentials" preferences file. getClientConfig
 * builds a new token from those keys on every call, and store writes all six fields in one edit.
 */
package app.credentials;

import android.content.Context;
import android.content.SharedPreferences;

import credentials.StoredToken;

/**
 * Credentials kept in the app's SharedPreferences, so every manager built on a context shares them
 * and they outlive the process.
 */
public final class ContextCredentialManager extends CredentialManager {
    private final SharedPreferences preferences;

    public ContextCredentialManager(Context context) {
        this.preferences = context.getSharedPreferences("credentials", Context.MODE_PRIVATE);
    }

    @Override
    public StoredToken getClientConfig() {
        // Missing keys read back as null strings and a user id of 0, so before the first store
        // this returns a token with null fields and id 0.
        return new StoredToken(preferences.getString("client_id", null), preferences.getString("client_secret", null),
                preferences.getString("access_token", null), preferences.getString("refresh_token", null),
                preferences.getString("id_token", null), preferences.getInt("user_id", 0));
    }

    @Override
    protected void store(StoredToken token) {
        // commit writes to disk before returning, so the token is saved when store ends. A null
        // field passed to putString removes its key.
        preferences.edit().putString("client_id", token.getClientId()).putString("client_secret", token.getClientSecret())
                .putString("access_token", token.getAccessToken()).putString("refresh_token", token.getRefreshToken())
                .putString("id_token", token.getIdToken()).putInt("user_id", token.getUserId()).commit();
    }
}
