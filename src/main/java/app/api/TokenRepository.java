package app.api;

import app.auth2.OauthData;

import drarorio.facade.RestKit;

import io.reactivex.m_2;

import java.util.Map;

public final class TokenRepository {
    public final m_2<OauthData> fetchActivityCenterToken() {
        m_2<Map> observable = RestKit.accessor.getClient().getJwtForActivityCenter();
        return observable.map(it -> {
            // Only the access token is filled, from the "token" key. A missing key leaves it null,
            // and a non-String value throws ClassCastException.
            OauthData oauthData = new OauthData(null, null, null, 0, null, null, 63, null);
            oauthData.setAccessToken((String) it.get("token"));
            return oauthData;
        });
    }

    public final m_2<OauthData> fetchContentToken() {
        m_2<Map> observable = RestKit.accessor.getClient().getJwtForContent();
        return observable.map(it -> {
            // Content tokens follow the same rule as activity center tokens.
            OauthData oauthData = new OauthData(null, null, null, 0, null, null, 63, null);
            oauthData.setAccessToken((String) it.get("token"));
            return oauthData;
        });
    }
}
