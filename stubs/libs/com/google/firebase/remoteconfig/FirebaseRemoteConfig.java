// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by the
// Maven registry): there is no Remote Config back end here, so the parameters a console would have
// published are read from a JSON file on this machine (parameter key -> string value): the file the
// system property firebase.remoteconfig names, else stubs/backend/remote-config.json under the
// working directory. A fetch reads the file and activates its values; a parameter with no activated
// value has the static default, "" as a string (the app sets no in-app defaults).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final String FILE_PROPERTY = "firebase.remoteconfig";
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfigSettings settings;
    private Map<String, String> activated = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    // Completes with true when the published values were activated, false when there are none or
    // they are the ones already active.
    public Task<Boolean> fetchAndActivate() {
        Path file = Paths.get(System.getProperty(FILE_PROPERTY, "stubs/backend/remote-config.json"));
        if (!Files.exists(file)) {
            return Tasks.forResult(false);
        }
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            Map<String, String> published = new Gson().fromJson(r, new TypeToken<Map<String, String>>() { }.getType());
            boolean changed = !published.equals(activated);
            activated = published;
            return Tasks.forResult(changed);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        String value = activated.getOrDefault(key, "");
        return () -> value;
    }
}
