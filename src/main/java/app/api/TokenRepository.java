/*
 * Fetches JWTs for the activity center and for content. Each one is wrapped in OauthData with only
 * the access token set from the response.
 */
package app.api;

import app.auth2.OauthData;

import drarorio.facade.RestKit;

import io.reactivex.Observable;

import java.util.Map;

public final class TokenRepository {
    public final Observable<OauthData> fetchActivityCenterToken() {
        Observable<Map<String, String>> observable = RestKit.accessor.getCalls().getJwtForActivityCenter();
        return observable.map(it -> {
            // The other constructor fields stay null or zero. The access token comes from the
            // response map's "token" entry and is null if that key is absent.
            OauthData oauthData = new OauthData(null, null, null, 0, null, null, 63, null);
            oauthData.setAccessToken((String) it.get("token"));
            return oauthData;
        });
    }

    public final Observable<OauthData> fetchContentToken() {
        Observable<Map<String, String>> observable = RestKit.accessor.getCalls().getJwtForContent();
        return observable.map(it -> {
            OauthData oauthData = new OauthData(null, null, null, 0, null, null, 63, null);
            // Wraps the content token exactly the same way as the activity-center token.
            oauthData.setAccessToken((String) it.get("token"));
            return oauthData;
        });
    }
}
