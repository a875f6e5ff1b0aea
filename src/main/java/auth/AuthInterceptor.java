package auth;

import app.network.RestController;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds "Authorization: Bearer <access token>" of the shared client's credentials to each request
 * that has no Authorization header yet; without a stored token the request goes out as it is.
 */
public final class AuthInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header("Authorization") == null && RestController.Companion.isInitialized()) {
            String token = RestController.Companion.getInstance().getCredentialManager().getClientConfig().getAccessToken();
            if (token != null) {
                request = request.newBuilder().header("Authorization", "Bearer " + token).build();
            }
        }
        return chain.proceed(request);
    }
}
