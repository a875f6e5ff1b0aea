package app.credentials;

/**
 * RestKit's token store; the tokens themselves are kept by the CredentialManagers.
 */
public final class TokenStore {
}
