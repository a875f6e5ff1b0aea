/*
 * Holds a client id and an authorisation URL in static fields of the single shared instance;
 * setCredentials throws on a null argument and otherwise overwrites both values on each call.
 */
package app.common.utils;

import kotlin.jvm.internal.Intrinsics;

public final class AuthConfig {
    public static final AuthConfig INSTANCE = new AuthConfig();

    private static String clientId;
    private static String authorisationUrl;
    private AuthConfig() {}

    public final void setCredentials(String clientId, String authorisationUrl) {
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(authorisationUrl, "authorisationUrl");
        this.clientId = clientId;
        this.authorisationUrl = authorisationUrl;
    }
}
