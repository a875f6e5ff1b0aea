package app.onboarding;

import app.actions.AppStore;
import app.attributes.AppExtensionsKt;
import app.features.FeatureManager;
import app.features.LocationDashboardFeature;
import logging.Logger;
import app.map.MapLayerType;

import com.privalio.drarorio.sdk.data.ZalriVel;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds one map-filter option built from a JSON entry: its label, numeric type, map layer tag, a
 * selected flag and whether the filter is available. Availability is worked out once in the
 * constructor from three inputs: the entry's remote config fields, the current ZalriVel in the app
 * store and the insurance feature's enabled fields. Only selected changes after construction.
 */
public final class FilterOnboardingModel {
    private String checkBoxText;
    private MapLayerType tag;
    private Integer type;
    private boolean selected;
    private Boolean available;

    /**
     * Keys are read in order: check_box_text, remote_config_fields, type, then tag. The first
     * missing or mistyped key aborts the rest, and the exception is only logged, so later fields
     * stay null. For example, a missing "type" leaves type and tag null while checkBoxText and
     * available are already set.
     */
    public FilterOnboardingModel(JSONObject filterJson) {
        Intrinsics.checkNotNullParameter(filterJson, "filterJson");
        try {
            checkBoxText = filterJson.getString("check_box_text");

            final JSONArray remoteConfigFields = filterJson.getJSONArray("remote_config_fields");
            final FeatureManager featureManager = FeatureManager.Companion.getInstance();
            final LocationDashboardFeature insuranceFeature = featureManager != null ? featureManager.getInsuranceFeature() : null;
            final ZalriVel zalriVel = AppStore.getStore().getState().getZalriVelState().getZalriVel();
            final Boolean isRangeAvailable = zalriVel != null ? zalriVel.getRange() : null;

            Intrinsics.checkNotNull(remoteConfigFields);
            // Range and route filters are hidden when the bike does not support them;
            // otherwise the filter is available if any of its remote config fields is enabled.
            if (AppExtensionsKt.anyMatch(remoteConfigFields, v -> Intrinsics.areEqual(v.toString(), "range"))
                    && Intrinsics.areEqual(isRangeAvailable, false)) {
                // A "range" field hides the filter only when range is explicitly false. A null
                // ZalriVel or a null range falls through to the later checks.
                available = false;
            } else {
                // The store is read again here rather than reusing zalriVel. A null ZalriVel gives
                // a null isRidesDisabled.
                ZalriVel zalriVel1 = AppStore.getStore().getState().getZalriVelState().getZalriVel();
                Boolean isRidesDisabled = zalriVel1 != null ? zalriVel1.getRidesDisabled() : null;
                if (AppExtensionsKt.anyMatch(remoteConfigFields, v -> Intrinsics.areEqual(v.toString(), "route")) && Intrinsics.areEqual(isRidesDisabled, true)) {
                    // A "route" field hides the filter only when ridesDisabled is exactly true;
                    // null or false leaves the decision to the feature check.
                    available = false;
                } else {
                    final LocationDashboardFeature featureRef = insuranceFeature;
                    // Available when at least one field name is enabled in the insurance feature.
                    // It is false with no FeatureManager, no insurance feature, or an empty field
                    // array. For example, fields ["range","speed"] with range true and only
                    // "speed" enabled give true.
                    available = AppExtensionsKt.anyMatch(remoteConfigFields,
                            v -> featureRef != null && featureRef.isFieldEnabled(v.toString()));
                }
            }
            type = filterJson.getInt("type");
            final String tagText = filterJson.getString("tag");
            // Matches the tag text against each layer's getTag() in turn. Any other text leaves
            // tag null without raising an error.
            MapLayerType mapLayerType = null;
            if (Intrinsics.areEqual(tagText, MapLayerType.ROUTE.getTag())) {
                mapLayerType = MapLayerType.ROUTE;
            } else if (Intrinsics.areEqual(tagText, MapLayerType.GEOFENCE.getTag())) {
                mapLayerType = MapLayerType.GEOFENCE;
            } else if (Intrinsics.areEqual(tagText, MapLayerType.DEALER.getTag())) {
                mapLayerType = MapLayerType.DEALER;
            } else if (Intrinsics.areEqual(tagText, MapLayerType.RANGE.getTag())) {
                mapLayerType = MapLayerType.RANGE;
            }

            tag = mapLayerType;
        } catch (Exception e) {
            Logger.INSTANCE.d(e);
        }
    }

    /**
     * Starts false and changes only through setSelected.
     */
    public final boolean getSelected() {
        return this.selected;
    }

    public final String getCheckBoxText() {
        return this.checkBoxText;
    }

    public final Integer getType() {
        return this.type;
    }

    public final MapLayerType getTag() {
        return this.tag;
    }

    public final Boolean getAvailable() {
        return this.available;
    }

    public final void setSelected(boolean value) {
        this.selected = value;
    }
}
