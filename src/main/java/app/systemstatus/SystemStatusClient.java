/*
 * Fetches a system status model over HTTP with Retrofit and returns it as an RxJava Observable.
 * The Retrofit instance is built once in the constructor from the feature manager's status URL.
 * When the manager or its URL is null, retrofit stays null and every getStatus call returns null
 * instead of an Observable.
 */
package app.systemstatus;

import app.features.FeatureManager;
import app.status2.StatusProvider;

import okhttp3.OkHttpClient;

import com.privalio.component.troubleshooting.service.model.SystemStatusModel;
import com.privalio.component.troubleshooting.service.status.SystemCall;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import io.reactivex.schedulers.Schedulers;

public final class SystemStatusClient implements StatusProvider {
    private final OkHttpClient httpClient = new OkHttpClient.Builder().build();
    private final Retrofit retrofit;
    private final Gson gson = new GsonBuilder().create();


    public SystemStatusClient() {
        // The httpClient and gson field initializers run before this body, so createRetrofit can
        // use them.
        retrofit = createRetrofit();
    }

    private Retrofit createRetrofit() {
        FeatureManager featureManager;

        featureManager = FeatureManager.Companion.getInstance();

        String url;
        // The URL is read only here, so a later change to it does not affect this client. Retrofit
        // throws if the base URL does not end with '/'.
        if (featureManager != null && (url = featureManager.getStatusUrl()) != null) {
            // Calls made through this instance subscribe on the io scheduler, so callers need not
            // add subscribeOn.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(httpClient)
                    .build();
            return retrofit;
        } else {
            return null;
        }
    }

    private SystemCall createService() {
        Retrofit localRetrofit;

        localRetrofit = retrofit;
        if (localRetrofit != null) {
            // A new service proxy is created on each getStatus call.
            return (SystemCall) localRetrofit.create(SystemCall.class);
        } else {
            return null;
        }
    }

    /**
     * Returns the system status from the status endpoint configured in the feature manager,
     * or null when no endpoint is configured.
     */

    @Override
    public io.reactivex.Observable<SystemStatusModel> getStatus() {
        SystemCall call;

        call = createService();
        if (call != null) {
            return call.getSystemStatus();
        }

        return null;
    }
}
