/*
 * Contract for anything that can obtain fresh OAuth tokens as an RxJava Observable of OauthData.
 */
package app.auth3;

import app.auth2.OauthData;

public interface AuthRepository {

	public io.reactivex.Observable<OauthData> refreshTokens();

}
