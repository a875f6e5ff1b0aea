/*
 * Builds the app's OkHttp client and Retrofit instance and can hold one controller as a
 * process-wide instance reached through Companion. The constructor wires the header interceptor,
 * auth interceptor, token authenticator and in-memory cookie jar into a client with a 30-second
 * connect timeout, HTTP/1.1 only and no idle connections kept; debuggable builds get the client
 * rebuilt with body logging appended. Headers are filled before Retrofit is built: device and app
 * headers always, plus original URI and token lifetime when RestKit reports a tag. Services from
 * createService share that client, and Companion.init must run before Companion.getInstance.
 */
package app.network;

import okhttp3.ConnectionPool;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import kotlin.collections.CollectionsKt;

import okhttp3.logging.HttpLoggingInterceptor;

import app.credentials.CredentialManager;

import auth.AuthInterceptor;
import auth.TokenAuthenticator;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.core.os.ConfigurationCompat;

import app.auth3.AuthRepository;
import app.auth3.BaseAuthRepository;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import drarorio.facade.RestKit;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import io.reactivex.schedulers.Schedulers;

public class RestController {
    private final CredentialManager credentialManager;
    /**
     * Set only through setInstance or Companion.init; the constructor does not register itself, so
     * a constructed controller is unreachable through getInstance until init is called.
     */
    private static RestController instance;
    public static final Companion Companion = new Companion();
    private final String baseUrl;
    private final Context context;
    /**
     * Stays null until setNetworkClient is called or getNetworkClient creates a default.
     */
    private AuthRepository networkClient;
    private HttpLoggingInterceptor.Level logLevel;
    private boolean debug;
    private OkHttpClient okHttpClient;
    private final HeaderInterceptor headerInterceptor;
    private HttpLoggingInterceptor loggingInterceptor;
    private AuthInterceptor authInterceptor;
    private final CookieJar cookieJar;
    private final TokenAuthenticator authenticator;
    private final Retrofit retrofit;
    private final Gson gson;

    public RestController(@NonNull CredentialManager credentialManager, @NonNull String baseUrl,
                          @Nullable Context context) {
        Intrinsics.checkNotNullParameter(credentialManager, "credentialManager");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");

        this.credentialManager = credentialManager;
        this.baseUrl = baseUrl;
        this.context = context;
        // BODY logs request and response headers and bodies, but the logging interceptor is added
        // to the client only when the app is debuggable.
        this.logLevel = HttpLoggingInterceptor.Level.BODY;

        this.headerInterceptor = new HeaderInterceptor();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.level(this.logLevel);
        this.loggingInterceptor = loggingInterceptor;
        this.authInterceptor = new AuthInterceptor();
        this.cookieJar = new InMemoryCookieJar();
        // The authenticator receives this controller while it is still being constructed, before
        // retrofit is assigned.
        this.authenticator = new TokenAuthenticator(this);
        // A pool of zero idle connections with a 1-nanosecond keep-alive keeps no connection for
        // reuse; interceptors run in the order added, so headers are set before the auth
        // interceptor sees the request.
        this.okHttpClient = (new OkHttpClient.Builder()).connectTimeout(30L, TimeUnit.SECONDS).
                connectionPool(new ConnectionPool(0, 1L, TimeUnit.NANOSECONDS)).protocols(CollectionsKt.listOf(Protocol.HTTP_1_1)).
                cookieJar(this.cookieJar).addInterceptor(this.headerInterceptor).addInterceptor(this.authInterceptor).authenticator(this.authenticator).build();
        Gson gson = (new GsonBuilder()).create();
        Intrinsics.checkNotNullExpressionValue(gson, "create(...)");
        this.gson = gson;
        // With a null context, debug stays false and configureHeaders falls back to "unknown" and
        // "-1" values.
        ApplicationInfo applicationInfo = context != null ? context.getApplicationInfo() : null;
        // 2 is ApplicationInfo.FLAG_DEBUGGABLE
        this.debug = applicationInfo != null && (applicationInfo.flags & 2) != 0;

        RestKit restKit = RestKit.accessor.getInstance();
        String tag = restKit != null ? restKit.getTag() : null;
        // Both branches set the device headers, because applyAuthHeaders calls configureHeaders
        // first.
        if (tag != null) {
            this.applyAuthHeaders();
        } else {
            this.configureHeaders();
        }

        // This client replaces the one built above; the same header interceptor object is reused,
        // so headers already added still apply, and logging runs last, seeing the request after
        // the other interceptors changed it.
        if (this.debug) {
            this.okHttpClient = (new OkHttpClient.Builder()).connectTimeout(30L, TimeUnit.SECONDS).
                    connectionPool(new ConnectionPool(0, 1L, TimeUnit.NANOSECONDS)).protocols(CollectionsKt.listOf(Protocol.HTTP_1_1)).
                    cookieJar(this.cookieJar).addInterceptor(this.headerInterceptor).addInterceptor(this.authInterceptor).authenticator(this.authenticator).addInterceptor(this.loggingInterceptor).build();
        }

        // Built after the debug check so Retrofit takes the logging client when the app is
        // debuggable.
        this.retrofit = this.buildRetrofit();
    }

    public static final RestController getCurrentInstance() {
        return instance;
    }

    public static final void setInstance(RestController restController) {
        instance = restController;
    }

    /**
     * Each value has a fallback: the package name is "unknown" without a context, and the version
     * name and code stay "-1" when package info cannot be read.
     */
    private final void configureHeaders() {
        String packageName = null;
        if (this.context != null) {
            packageName = this.context.getPackageName();
        }
        if (packageName == null) {
            packageName = "unknown";
        }

        String appVersion = "-1";
        String buildVersion = "-1";

        try {
            PackageInfo packageInfo = null;
            if (this.context != null) {
                PackageManager packageManager = this.context.getPackageManager();
                if (packageManager != null) {
                    packageInfo = packageManager.getPackageInfo(packageName, 0);
                }
            }

            if (packageInfo != null) {
                // For a package whose long version code is 42, the build header becomes "42".
                buildVersion = String.valueOf(PackageInfoCompat.getLongVersionCode(packageInfo));
                String versionName = packageInfo.versionName;
                if (versionName != null) {
                    appVersion = versionName;
                }

                String infoPackageName = packageInfo.packageName;
                // The package name reported by PackageInfo replaces the context's value when
                // present.
                packageName = infoPackageName != null ? infoPackageName : "unknown";
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // the version headers keep their "-1" defaults
        }

        this.headerInterceptor.addHeader("X-Device-Platform", "android");
        this.headerInterceptor.addHeader("X-Device-Platform-Version", String.valueOf(android.os.Build.VERSION.SDK_INT));
        // Manufacturer and model are joined with one space into a single header value.
        this.headerInterceptor.addHeader("X-Device-Model", Build.MANUFACTURER + " " + Build.MODEL);

        try {
            HeaderInterceptor interceptor = this.headerInterceptor;
            // This language comes from the system resources' first configured locale, whereas
            // X-Device-Language below uses the process default locale.
            Locale locale = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
            if (locale != null) {
                String language = locale.getLanguage();
                Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
                interceptor.addHeader("X-Device-App-Language", language);
            }
        } catch (RuntimeException runtimeException) {
            // the app language header is left out
        }

        this.headerInterceptor.addHeader("X-Device-Language", Locale.getDefault().getLanguage());
        this.headerInterceptor.addHeader("X-Device-App-Identifier", packageName);
        this.headerInterceptor.addHeader("X-Device-App-Version", appVersion);
        this.headerInterceptor.addHeader("X-Device-App-Build", buildVersion);
        // Sends the zone ID string, such as "Europe/Berlin", not an offset.
        this.headerInterceptor.addHeader("X-Device-Timezone", TimeZone.getDefault().getID());
    }

    private final Retrofit buildRetrofit() {
        // Rx call types returned by services subscribe on the io scheduler by default, and the
        // converter uses getGson, which subclasses may override.
        Retrofit retrofit = (new Retrofit.Builder()).baseUrl(this.baseUrl).addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())).addConverterFactory(GsonConverterFactory.create(this.getGson())).client(this.okHttpClient).build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "build(...)");
        return retrofit;
    }

    private final void applyAuthHeaders() {
        this.configureHeaders();
        RestKit restKit = RestKit.accessor.getInstance();
        if (restKit != null) {
            String tag = restKit.getTag();
            if (tag != null) {
                String originalUri = tag;
                this.headerInterceptor.addHeader("X-Original-URI", originalUri);
            }
        }

        // These headers are added only when RestKit has a tag, after the device headers.
        this.headerInterceptor.addHeader("X-Token-Lifetime", "600");
    }

    @Nullable
    public final Context getContext() {
        return this.context;
    }

    @NonNull
    public final CredentialManager getCredentialManager() {
        return this.credentialManager;
    }

    /**
     * Creates a BaseAuthRepository on first use and keeps it; after setNetworkClient(null) the
     * next call creates a fresh one.
     */
    @NonNull
    public final AuthRepository getNetworkClient() {
        AuthRepository client = this.networkClient;
        if (client == null) {
            client = new BaseAuthRepository();
        }

        this.networkClient = client;
        return client;
    }

    @NonNull
    protected Gson getGson() {
        return this.gson;
    }

    @NonNull
    public final HeaderInterceptor getHeaderInterceptor() {
        return this.headerInterceptor;
    }

    @NonNull
    public final <T> T createService(@NonNull Class<T> object) {
        Intrinsics.checkNotNullParameter(object, "object");
        // Each call returns a new service proxy backed by the shared client and headers.
        return this.retrofit.create(object);
    }

    public final void setNetworkClient(@Nullable AuthRepository networkClient) {
        this.networkClient = networkClient;
    }

    public static final class Companion {
        private Companion() {
        }

        @NonNull
        public final RestController getInstance() {
            RestController restController = RestController.getCurrentInstance();
            if (restController != null) {
                return restController;
            } else {
                throw new RuntimeException("Restcontroller not initialized, use init function before calling getInstance()");
            }
        }

        public final boolean isInitialized() {
            return RestController.getCurrentInstance() != null;
        }

        /**
         * A later init call replaces the stored instance.
         */
        public final void init(@NonNull RestController instance) {
            Intrinsics.checkNotNullParameter(instance, "instance");
            RestController.setInstance(instance);
        }

    }
}
