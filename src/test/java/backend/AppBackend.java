package backend;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

/**
 * The tests' back end: starts the stand-in server once per test JVM (the app's facades keep the URLs
 * they were configured with) and points the app's endpoint settings (app.base2.AppApiConfig reads the
 * system properties api.&lt;Name&gt;) at it. Called before the Application starts (@BeforeClass).
 */
public final class AppBackend {
    private static final String[][] SETTINGS = {{"bike", "BikeApiUrl"}, {"ids", "IdsUrl"}, {"login", "LoginUrl"},
            {"billing", "CbApiUrl"}, {"subscriptions", "SubscriptionsUrl"}, {"content", "ContentUrl"},
            {"activity", "ActivityCenterUrl"}, {"status", "StatusUrl"}, {"account", "AccountUrl"}};

    private static BackendServer backend;

    private AppBackend() {
    }

    public static synchronized BackendServer start() throws Exception {
        if (backend == null) {
            backend = BackendServer.start();
            for (String[] setting : SETTINGS) {
                System.setProperty("api." + setting[1], backend.url(setting[0]));
            }
        }
        return backend;
    }

    /** Publishes FEATURES through the Remote Config stand-in's file; the app reads it at its next fetch. */
    public static void publishFeatures(String features) throws IOException {
        Path file = Files.createTempFile("remote-config", ".json");
        Files.write(file, new Gson().toJson(Collections.singletonMap("FEATURES", features)).getBytes(StandardCharsets.UTF_8));
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, file.toString());
    }

    public static synchronized void stop() {
        if (backend != null) {
            backend.stop();
            backend = null;
        }
    }
}
