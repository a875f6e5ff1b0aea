package app.onboarding;

import app.actions.AppStore;
import app.attributes.AppExtensionsKt;
import app.features.FeatureManager;
import app.features.LocationDashboardFeature;
import logging.Logger;

import com.privalio.drarorio.sdk.data.ZalriVel;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds one location onboarding page read from JSON: title, description, image, a tag and a
 * range-available flag. The flag is computed once in the constructor from the page's remote config
 * fields, the current ZalriVel range support in the app store, and the insurance feature's enabled
 * fields. No field changes after construction.
 */
public final class LocationOnboardingModel {
    private String image;
    private String title;
    private String description;
    private String tag;
    private Boolean rangeAvailable;

    /**
     * Keys are read in order: title, description, image, remote_config_fields, then tag. The first
     * missing or mistyped key aborts the rest, and the exception is only logged. For example, a
     * missing "image" leaves image, rangeAvailable and tag null.
     */
    public LocationOnboardingModel(final JSONObject locationOnBoardingJson) {
        Intrinsics.checkNotNullParameter(locationOnBoardingJson, "locationOnBoardingJson");
        try {
            this.title = locationOnBoardingJson.getString("title");
            this.description = locationOnBoardingJson.getString("description");
            this.image = locationOnBoardingJson.getString("image");

            final JSONArray remoteConfigFields = locationOnBoardingJson.getJSONArray("remote_config_fields");
            final FeatureManager featureManager = FeatureManager.Companion.getInstance();
            final LocationDashboardFeature insuranceFeature = featureManager != null ? featureManager.getInsuranceFeature() : null;
            final ZalriVel zalriVel = AppStore.getStore().getState().getZalriVelState().getZalriVel();
            final Boolean isRangeAvailable = zalriVel != null ? zalriVel.getRange() : null;

            // Unlike FilterOnboardingModel there is no route check. A null ZalriVel or null range
            // does not hide the page; it falls through to the feature test. For example, fields
            // ["range"] with range null and "range" enabled in the feature give true, while no
            // FeatureManager gives false.
            Intrinsics.checkNotNull(remoteConfigFields);
            // Hidden for range when the bike has no range support; otherwise shown if any remote config field is enabled.
            rangeAvailable = AppExtensionsKt.anyMatch(remoteConfigFields, v -> Intrinsics.areEqual(v.toString(), "range"))
                    && Intrinsics.areEqual(isRangeAvailable, false)
                    ? false
                    : (!AppExtensionsKt.anyMatch(remoteConfigFields, v -> {
                        return insuranceFeature != null && insuranceFeature.isFieldEnabled(v.toString());
                    }) ? false : true);

            this.tag = locationOnBoardingJson.getString("tag");
        } catch (final Exception e) {
            Logger.INSTANCE.d(e);
        }
    }

    /**
     * Null when construction failed before the flag was computed; otherwise true or false.
     */
    public final Boolean getRangeAvailable() {
        return this.rangeAvailable;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getTitle() {
        return this.title;
    }
}
