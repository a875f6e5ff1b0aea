package unnamed;

import app.features.FeatureModel;

import config.ConfigKey;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigKt;
import com.google.gson.Gson;

/**
 * The features FeatureManager starts with: the remote config's last activated features value, or
 * null when there is none.
 */
public final class FeatureModelProvider {
    private FeatureModelProvider() {
    }

    public static FeatureModel getFeatureModel() {
        return new Gson().fromJson(RemoteConfigKt.get(FirebaseRemoteConfig.getInstance(), ConfigKey.FEATURES.getKey()).asString(), FeatureModel.class);
    }
}
