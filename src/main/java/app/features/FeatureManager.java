/*
 * Keeps one process-wide holder of the current feature model and hands out its sections.
 * Companion.initialize builds the instance from an ApiConfig, and the constructor loads the model
 * from FeatureModelProvider. Until initialize runs, getInstance returns null, and each later call
 * replaces the instance. setFeature swaps in a new non-null model. Every section getter reads the
 * model at call time and returns null while no model is loaded. getLocalizedValue picks an entry
 * from the model's FAQ map for the device locale.
 */
package app.features;

import app.base2.ApiConfig;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import unnamed.FeatureModelProvider;

public final class FeatureManager {
    public static final Companion Companion = new Companion(null);
    /**
     * Written only by Companion.initialize and null until that first call.
     */
    private static FeatureManager instance = null;
    private final ApiConfig configuration;
    /**
     * Null when the provider yields no model, which is why every getter checks it before use.
     */
    private FeatureModel feature;

    /**
     * Like each section getter below, this reads the model on every call, so a model set through
     * setFeature is seen at once.
     */
    public final DashboardFeature getDashboardFeature() {
        FeatureModel featureModel = this.feature;
        if (featureModel != null) {
            return featureModel.getDashboard();
        }
        return null;
    }

    public final BikeRegistrationFeature getBikeRegistrationFeature() {
        FeatureModel featureModel = this.feature;
        if (featureModel != null) {
            return featureModel.getBikeRegistration();
        }
        return null;
    }

    public final BikePairingFeature getBikePairingFeature() {
        FeatureModel featureModel = this.feature;
        if (featureModel != null) {
            return featureModel.getBikePairing();
        }
        return null;
    }

    public final MilaTraFeature getMilaTraFeature() {
        FeatureModel featureModel = this.feature;
        if (featureModel != null) {
            return featureModel.getMilaTra();
        }
        return null;
    }

    /**
     * Returns the model's location-dashboard section, or null when no model is loaded.
     */
    public final LocationDashboardFeature getInsuranceFeature() {
        FeatureModel featureModel = this.feature;
        if (featureModel != null) {
            return featureModel.getLocationDashboard();
        }
        return null;
    }

    /**
     * Returns the model's settings section, or null when no model is loaded.
     */
    public final SettingsFeature getStatusFeature() {
        FeatureModel featureModel = this.feature;
        if (featureModel != null) {
            return featureModel.getSettings();
        }
        return null;
    }

    /**
     * Returns the model's generic error section, or null when no model is loaded.
     */
    public final GenericErrorFeature getAlertsFeature() {
        FeatureModel featureModel = this.feature;
        if (featureModel != null) {
            return featureModel.getGenericErrorFeature();
        }
        return null;
    }

    public final String getStatusUrl() {
        // The system property api.StatusUrl, as app.base2.AppApiConfig's settings, points it elsewhere.
        return System.getProperty("api.StatusUrl", "https://status-page.example/api/v2/status.json/");
    }
    public final String getFeatureVersion() {
        FeatureModel featureModel = this.feature;
        if (featureModel != null) {
            // Returns the minimum Android version string exactly as the model holds it, with no
            // parsing.
            return featureModel.getMinAndroidVersion();
        }
        return null;
    }

    public final HealthDashboardFeature getSupportFeature() {
        FeatureModel featureModel = this.feature;
        if (featureModel != null) {
            // Returns the model's health-dashboard section, or null when no model is loaded.
            return featureModel.getHealthDashboard();
        }
        return null;
    }

    /**
     * Picks the entry for the device locale: exact language-country match first,
     * then any entry for the country, then any entry for the language,
     * then the plain language, falling back to "en".
     */
    public final String getLocalizedValue() {
        String language = Locale.getDefault().getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
        // Language and country are lowercased with Locale.ROOT so the lookup keys do not depend on
        // locale-specific casing rules. Every comparison below is case-sensitive, so the map's
        // keys must be lowercase to match.
        String lowerCase = language.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        String country = Locale.getDefault().getCountry();
        Intrinsics.checkNotNullExpressionValue(country, "getCountry(...)");
        String lowerCase2 = country.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
        FeatureModel featureModel = this.feature;
        HashMap<String, String> map = featureModel != null ? featureModel.getFaqUrls() : null;
        // The en entry is read first and kept as the last fallback. With no model or no FAQ map it
        // is null, and so is the method's result.
        String str = map != null ? map.get("en") : null;
        FeatureModel featureModel2 = this.feature;
        if (featureModel2 != null) {
            HashMap<String, String> map2 = featureModel2.getFaqUrls();
            if (map2 != null) {
                String str3 = map2.get(lowerCase + "-" + lowerCase2);
                if (str3 != null) {
                    return str3;
                }
            }
        }
        FeatureModel featureModel3 = this.feature;
        if (featureModel3 != null) {
            HashMap<String, String> map3 = featureModel3.getFaqUrls();
            if (map3 != null) {
                Map<String, String> mapMutableMapOf = new LinkedHashMap<>();
                for (Map.Entry<String, String> entry : map3.entrySet()) {
                    // Matches "-" plus the country anywhere in the key, case-sensitively. Example:
                    // on an fr_CA device with keys en, fr-fr and en-ca, there is no fr-ca key, so
                    // this step returns the en-ca entry before the language step could reach
                    // fr-fr.
                    if (StringsKt.contains(entry.getKey(), "-" + lowerCase2, false)) {
                        mapMutableMapOf.put(entry.getKey(), entry.getValue());
                    }
                }
                // The filtered map is filled in the HashMap's iteration order. When several keys
                // match, the one returned is therefore not tied to the order the entries were
                // added.
                String str4 = CollectionsKt.firstOrNull(mapMutableMapOf.values());
                if (str4 != null) {
                    return str4;
                }
            }
        }
        FeatureModel featureModel4 = this.feature;
        if (featureModel4 != null) {
            HashMap<String, String> map4 = featureModel4.getFaqUrls();
            if (map4 != null) {
                Map<String, String> mapMutableMapOf2 = new LinkedHashMap<>();
                for (Map.Entry<String, String> entry : map4.entrySet()) {
                    // Matches the language plus "-" anywhere in the key, such as fr- on a French
                    // device.
                    if (StringsKt.contains(entry.getKey(), lowerCase + "-", false)) {
                        mapMutableMapOf2.put(entry.getKey(), entry.getValue());
                    }
                }
                String str5 = CollectionsKt.firstOrNull(mapMutableMapOf2.values());
                if (str5 != null) {
                    return str5;
                }
            }
        }
        FeatureModel featureModel5 = this.feature;
        if (featureModel5 != null) {
            HashMap<String, String> map5 = featureModel5.getFaqUrls();
            if (map5 != null) {
                // The bare language key, such as fr, is tried only after all hyphenated forms.
                String str6 = map5.get(lowerCase);
                if (str6 != null) {
                    return str6;
                }
            }
        }
        return str;
    }

    public final void setFeature(FeatureModel featureModel) {
        // A null model is rejected, so only the constructor can leave feature null.
        Intrinsics.checkNotNullParameter(featureModel, "feature");
        this.feature = featureModel;
    }

    public final ApiConfig getConfiguration() {
        return this.configuration;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static FeatureManager getInstance() {
            return FeatureManager.instance;
        }

        /**
         * Each call builds a new instance, which reloads the model and drops any model set earlier
         * through setFeature.
         */
        public final void initialize(ApiConfig configuration) {
            Intrinsics.checkNotNullParameter(configuration, "configuration");
            FeatureManager.instance = new FeatureManager(configuration);
        }

        private Companion() {
        }
    }

    public FeatureManager(ApiConfig apiConfig) {
        Intrinsics.checkNotNullParameter(apiConfig, "configuration");
        this.configuration = apiConfig;
        // The model is read only once, here. After construction, this instance sees a new model
        // only through setFeature.
        this.feature = FeatureModelProvider.getFeatureModel();
    }
}
