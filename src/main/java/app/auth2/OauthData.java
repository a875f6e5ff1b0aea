/*
 * Holds an OAuth token response as mapped by Gson: each field is bound to the snake_case JSON key
 * in its SerializedName, and Expose marks it for serializers that include only exposed fields.
 * Objects are built with all six values, through the masked constructor that swaps chosen
 * arguments for null or 0, or empty through the no-argument constructor, which goes through the
 * masked one. Among the public methods only setAccessToken changes state. equals, hashCode and
 * toString all cover the same six fields, so two responses with identical values compare equal and
 * hash alike.
 */
package app.auth2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OauthData {
    @SerializedName("access_token")
    @Expose
    private String accessToken;

    @SerializedName("refresh_token")
    @Expose
    private String refreshToken;

    @SerializedName("token_type")
    @Expose
    private String tokenType;

    /**
     * Stored as a primitive int, so when Gson builds the object through the no-argument
     * constructor an absent "expires_in" key leaves it at 0.
     */
    @SerializedName("expires_in")
    @Expose
    private int expiresIn;

    @SerializedName("scope")
    @Expose
    private String scope;

    /**
     * The JSON key "id_token" is kept under the name tokenId.
     */
    @SerializedName("id_token")
    @Expose
    private String tokenId;

    public OauthData(String accessToken, String refreshToken, String tokenType, int expiresIn, String scope, String tokenId) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.tokenType = tokenType;
        this.expiresIn = expiresIn;
        this.scope = scope;
        this.tokenId = tokenId;
    }

    // Each set bit of the mask replaces the matching argument with its default value
    public OauthData(String accessToken, String refreshToken, String tokenType, int expiresIn, String scope, String tokenId, int mask, DefaultConstructorMarker marker) {
        // Bit 1 clears accessToken, 2 refreshToken, 4 tokenType, 8 expiresIn (to 0), 16 scope and
        // 32 tokenId; for example a mask of 8 keeps every argument except expiresIn, which becomes
        // 0. The marker argument is never read.
        this((mask & 1) != 0 ? null : accessToken, (mask & 2) != 0 ? null : refreshToken, (mask & 4) != 0 ? null : tokenType, (mask & 8) != 0 ? 0 : expiresIn, (mask & 16) != 0 ? null : scope, (mask & 32) != 0 ? null : tokenId);
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final int getExpiresIn() {
        return this.expiresIn;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public final String getTokenId() {
        return this.tokenId;
    }

    public final String getTokenType() {
        return this.tokenType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OauthData)) {
            return false;
        }
        OauthData oauthData = (OauthData) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null fields
        // compare without throwing.
        if (!Intrinsics.areEqual(this.accessToken, oauthData.accessToken) || !Intrinsics.areEqual(this.refreshToken, oauthData.refreshToken) || !Intrinsics.areEqual(this.tokenType, oauthData.tokenType) || this.expiresIn != oauthData.expiresIn || !Intrinsics.areEqual(this.scope, oauthData.scope) || !Intrinsics.areEqual(this.tokenId, oauthData.tokenId)) {
            return false;
        }
        return true;
    }

    public final void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public int hashCode() {
        String accessToken = this.accessToken;
        // Builds ((((a*31 + r)*31 + t)*31 + e)*31 + s)*31 + id with 0 for each null field;
        // Integer.hashCode returns the int itself, so an all-empty instance with expiresIn 0
        // hashes to 0.
        int accessHash = (accessToken == null ? 0 : accessToken.hashCode()) * 31;
        String refreshToken = this.refreshToken;
        int refreshHash = (accessHash + (refreshToken == null ? 0 : refreshToken.hashCode())) * 31;
        String tokenType = this.tokenType;
        int expiresHash = (((refreshHash + (tokenType == null ? 0 : tokenType.hashCode())) * 31) + Integer.hashCode(this.expiresIn)) * 31;
        String scope = this.scope;
        int scopeHash = (expiresHash + (scope == null ? 0 : scope.hashCode())) * 31;
        String tokenId = this.tokenId;
        return scopeHash + (tokenId != null ? tokenId.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "OauthData(accessToken=" + this.accessToken + ", refreshToken=" + this.refreshToken + ", tokenType=" + this.tokenType + ", expiresIn=" + this.expiresIn + ", scope=" + this.scope + ", tokenId=" + this.tokenId + ")";
    }

    public OauthData() {
        // Mask 63 is 1+2+4+8+16+32, so all six fields default to null or 0.
        this(null, null, null, 0, null, null, 63, null);
    }
}
