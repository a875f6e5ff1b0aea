package drarorio.facade;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;

import androidx.core.content.pm.PackageInfoCompat;
import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.credentials.CredentialManager;
import app.network.RestController;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Class that extends the REST client to perform additional operations.
 */
public final class DeviceClient extends RestController {

    /**
     * registrar that triggers the initialization of the controller
     */
    public final static Registrar registrar = new Registrar();

    /**
     * Registers the shared client if none is initialized yet
     */
    public static final class Registrar {

        /**
         * Private, so the static registrar is the only instance.
         */
        private Registrar() {

        }

        public void register(CredentialManager credentialManager, String baseURL, Context ctx) {
            // The first registration wins, and later calls with other credentials or base URLs are
            // ignored. The check and the init are not synchronized.
            if(!RestController.Companion.isInitialized()) {
                RestController.Companion.init(new DeviceClient(credentialManager, baseURL, ctx));
            }
        }
    }

    /**
     * Constructor, takes care of calling super, adding headers
     *
     * @param credentialManager
     * @param baseURL
     * @param ctx
     */
    public DeviceClient(CredentialManager credentialManager, String baseURL, Context ctx) {
        super(credentialManager, baseURL, ctx);
        // Runs after super, so the context and header interceptor from the superclass are
        // available.
        configureHeaders();
    }

    /**
     * Helper to configure the additional headers
     */
    private void configureHeaders() {

        // We need to read the app details from the current context
        String pkg = "unknown";
        // These defaults stay when package info cannot be read.
        String version = "-1";
        String build = "-1";
        Context ctx = getContext();

        if (ctx != null) {
            pkg = ctx.getPackageName();
            if (pkg == null) {
                pkg = "unknown";
            }
        }

        // in case the package info fails for some reason, let it die without crashing app.
        try {
            if (ctx != null) {
                PackageManager packageManager = ctx.getPackageManager();
                if (packageManager != null) {
                    // Flags 0 requests no extra fields. A NameNotFoundException leaves the version
                    // defaults and the name from getPackageName.
                    PackageInfo packageInfo = packageManager.getPackageInfo(pkg, 0);
                    if (packageInfo != null) {
                        // Long version code as text, so versionCode 42 gives "42".
                        build = String.valueOf(PackageInfoCompat.getLongVersionCode(packageInfo));
                        if (packageInfo.versionName != null) {
                            version = packageInfo.versionName;
                        }
                        if (packageInfo.packageName != null) {
                            pkg = packageInfo.packageName;
                        } else {
                            pkg = "unknown";
                        }
                    }
                }
            }
        }
        catch (PackageManager.NameNotFoundException e) {
            // Did not work.
        }


        // Set the device details in the Header Interceptor class
        getHeaderInterceptor().addHeader("X-Device-Platform", "android");
        // API level as text, for example "33".
        getHeaderInterceptor().addHeader("X-Device-Platform-Version", String.valueOf(Build.VERSION.SDK_INT));
        // Manufacturer and model joined by one space.
        getHeaderInterceptor().addHeader("X-Device-Model", Build.MANUFACTURER + " " + Build.MODEL);
        try {
            // System resources give the device locale, not an app-level override. The header is
            // left out when the list has no first entry or the lookup throws.
            LocaleListCompat locales = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
            Locale locale = locales.get(0);
            if (locale != null) {
                getHeaderInterceptor().addHeader("X-Device-App-Language", locale.getLanguage());
            }
        } catch (RuntimeException ignored) {
            // Ignored
        }
        // JVM default locale, which can differ from the system locale above.
        getHeaderInterceptor().addHeader("X-Device-Language", Locale.getDefault().getLanguage());
        getHeaderInterceptor().addHeader("X-Device-App-Identifier", pkg);
        getHeaderInterceptor().addHeader("X-Device-App-Version", version);
        getHeaderInterceptor().addHeader("X-Device-App-Build", build);
        getHeaderInterceptor().addHeader("X-Device-Timezone", TimeZone.getDefault().getID());
    }

    /**
     * Gson with a custom date format.
     */
    @Override
    protected Gson getGson() {
        // The 'Z' pattern writes offsets like +0100, without a colon. A new Gson is built on every
        // call.
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .disableHtmlEscaping()
                .create();
    }
}
