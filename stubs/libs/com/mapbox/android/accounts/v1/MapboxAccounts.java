// Stand-in for Mapbox Accounts (com.mapbox.mapboxsdk:mapbox-android-accounts, not served by the
// Maven registry). The Maps SDK asks it for an end-user id and a maps SKU token when it starts with
// an access token; both are made here: a random id, and a token of the time and that id.
package com.mapbox.android.accounts.v1;

import java.util.UUID;

public class MapboxAccounts {
    public static String obtainEndUserId() {
        return UUID.randomUUID().toString();
    }

    public static String obtainMapsSkuUserToken(String userId) {
        return "maps." + Long.toString(System.currentTimeMillis(), 36) + "." + userId;
    }
}
