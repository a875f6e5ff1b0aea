/*
 * Application base class that sets up crash reporting, feature flags, remote config, the security
 * provider, maps, the BLE client holder, the service clients and analytics in onCreate, in a fixed
 * order. Subclasses provide the ApiConfig whose values feed FeatureManager and every configure
 * call in initAnalytics. The application context is kept in a static field, so code without a
 * Context can read it through getAppContext or Companion.getContext. RxJava's global error handler
 * is replaced, so errors that reach it are dropped or logged instead of rethrown.
 */
package app.base2;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import app.analytics.Analytics;
import client.BleClientHolder;
import app.common.utils.AuthConfig;
import app.common.utils.GeoBounds;
import app.errors.ErrorReporter;
import app.features.FeatureManager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.net.SocketException;

import kotlin.Unit;

import drarorio.facade.ActivityCenter;
import drarorio.facade.Billing;
import drarorio.facade.Content;
import drarorio.facade.IdsService;
import drarorio.facade.RestKit;
import drarorio.facade.Subscriptions;
import timber.log.Timber;

public abstract class MainApplication extends MultiDexApplication {
    /**
     * This field is static so callers without a Context can reach the application. It is null
     * until onCreate assigns it, so anything that reads it earlier gets null.
     */
    private static Context appContext;
    public static final Companion Companion = new Companion();
    /**
     * The tracker is created at the end of onCreate, so getTracker returns null before that.
     */
    private Tracker tracker;

    public static final Context getAppContext() {
        return appContext;
    }

    private final void initAnalytics() {
        // One boolean resource picks the branch and is also passed to RestKit. Only the true
        // branch configures AuthConfig; IdsService, which the subscriptions page's ID token needs,
        // is configured in both.
        if (getResources().getBoolean(2131034118)) {
            // Only this call passes the subscriptions web URL as an extra argument; the else
            // branch leaves it out.
            RestKit.accessor.configure(this, getApiConfig().getBrand(), getApiConfig().getRegion(), getApiConfig().getBikeApiUrl(), getResources().getBoolean(2131034118), getApiConfig().getSubsWebUrl());
            AuthConfig.INSTANCE.setCredentials(getApiConfig().getBrand(), getApiConfig().getLoginUrl());
        } else {
            RestKit.accessor.configure(this, getApiConfig().getBrand(), getApiConfig().getRegion(), getApiConfig().getBikeApiUrl(), getResources().getBoolean(2131034118));
        }
        IdsService.accessor.configure(getApiConfig().getIdsUrl(), getApiConfig().getLoginUrl(), getApiConfig().getRedirectUri());
        // Billing is the only client here that receives the environment name directly.
        Billing.accessor.configure(this, getApiConfig().getBrand(), getApiConfig().getRegion(), getApiConfig().getCbApiUrl(), getApiConfig().getEnvironment());
        Subscriptions.accessor.configure(this, getApiConfig().getSubscriptionsUrl());
        Content.accessor.configure(this, getApiConfig().getContentUrl());
        ActivityCenter.accessor.configure(this, getApiConfig().getActivityCenterUrl());
    }

    private final void initMonitoring() {
        BleClientHolder.INSTANCE.initialize(this);
    }

    private final void configureRemoteConfig() {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Fetched values count as fresh for 3600 seconds, one hour. This method only applies that
        // setting; it neither fetches nor waits for the returned task.
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build();
        firebaseRemoteConfig.setConfigSettingsAsync(settings);
    }

    private final void updateSecurityProvider() {
        Context context = appContext;
        // When appContext is still null, nothing is installed.
        if (context != null) {
            try {
                // Either Play Services failure is logged and reported, and startup carries on
                // without the updated provider.
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                Timber.Forest.e(e);
                ErrorReporter.INSTANCE.report(context, e);
            } catch (GooglePlayServicesNotAvailableException e) {
                Timber.Forest.e(e);
                ErrorReporter.INSTANCE.report(context, e);
            }
        }
    }

    /**
     * This is installed as RxJava's global error handler. Each branch returns Unit without
     * rethrowing: I/O and interrupt errors are dropped silently, and anything else is dropped
     * after a debug line tagged RXJAVA.
     */
    private static final Unit handleRxError(Throwable e) {
        if (e instanceof UndeliverableException) {
            Throwable cause = e.getCause();
        }
        if (e instanceof IOException ? true : e instanceof SocketException) {
            return Unit.INSTANCE;
        }
        if (e instanceof InterruptedException) {
            return Unit.INSTANCE;
        }
        Timber.Forest.tag("RXJAVA").d("Snoozed an issue (concurrent modification)");
        return Unit.INSTANCE;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    protected abstract ApiConfig getApiConfig();

    public final Tracker getTracker() {
        return this.tracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // FirebaseInitProvider does this first on a device; Robolectric installs no manifest provider.
        FirebaseApp.initializeApp(this);
        // Crashlytics needs the default FirebaseApp, which the line before guarantees even under
        // Robolectric.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        FeatureManager.Companion.initialize(getApiConfig());
        configureRemoteConfig();
        // This must come before updateSecurityProvider, which reads appContext and skips its work
        // while it is null.
        appContext = getApplicationContext();
        updateSecurityProvider();
        GeoBounds.INSTANCE.initMapbox(this);
        initMonitoring();
        // This configures the REST, IDs, billing, subscriptions, content and activity-center
        // clients from the subclass's ApiConfig; analytics itself starts on the next line.
        initAnalytics();
        Analytics.INSTANCE.initialize(this);
        RxJavaPlugins.setErrorHandler(e -> handleRxError(e));
        this.tracker = GoogleAnalytics.getInstance(this).newTracker("UA-00000000-0");
        Tracker created = this.tracker;
        if (created != null) {
            // Advertising ID collection is switched off once the tracker exists.
            created.enableAdvertisingIdCollection(false);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final Context getContext() {
            // Returns the same value as getAppContext, so it is also null before onCreate.
            return MainApplication.getAppContext();
        }
    }
}
