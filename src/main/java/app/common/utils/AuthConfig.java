package app.common.utils;

import j8.m_2;

public final class AuthConfig {
    public static final AuthConfig INSTANCE = new AuthConfig();

    private static String clientId;
    private static String authorisationUrl;
    private AuthConfig() {}

    /**
     * Both values are stored statically, so each call overwrites them for the whole process.
     */
    public final void setCredentials(String clientId, String authorisationUrl) {
        m_2.g(clientId, "clientId");
        m_2.g(authorisationUrl, "authorisationUrl");
        this.clientId = clientId;
        this.authorisationUrl = authorisationUrl;
    }
}
