/*
 * Holds alert-type keys as private string constants and exposes them only through getters on the
 * one shared INSTANCE, since the constructor is private. Each getter returns its constant
 * unchanged, so AlertTypes.INSTANCE.getPowerCut() yields "powercut", and code matching incoming
 * alert types must use these exact spellings.
 */
package app.content;

/// <summary>
/// List of alert types
/// </summary>
public final class AlertTypes {

    /**
     * Sole instance, created when the class loads; every getter is an instance method, so callers
     * reach the values through AlertTypes.INSTANCE.
     */
    public static final AlertTypes INSTANCE = new AlertTypes();

    /**
     * Private so no second instance can be made.
     */
    private AlertTypes() {
    }

    /**
     * Getters are final and have no side effects; each value is a static final String, so it is
     * fixed for the life of the process.
     */
    public final String getPowerCut() {
        return POWER_CUT;
    }

    public final String getLowBattery() {
        return LOW_BATTERY;
    }

    public final String getDisplacement() {
        return DISPLACEMENT;
    }

    public final String getDrop() {
        return DROP;
    }

    public final String getHighSpeed() {
        return HIGH_SPEED;
    }

    public final String getNoConnection() {
        return NO_CONNECTION;
    }

    public final String getService() {
        return SERVICE;
    }

    public final String getIsCharging() {
        return IS_CHARGING;
    }

    public final String getNotCharging() {
        return NOT_CHARGING;
    }

    public final String getGeofenceIn() {
        return GEOFENCE_IN;
    }

    public final String getGeofenceOut() {
        return GEOFENCE_OUT;
    }

    public final String getFreefall() {
        return FREEFALL;
    }

    public final String getBatteryWarning() {
        return BATTERY_WARNING;
    }

    public final String getBatteryDegraded() {
        return BATTERY_DEGRADED;
    }

    public final String getInviteRequested() {
        return INVITE_REQUESTED;
    }

    public final String getInviteAccepted() {
        return INVITE_ACCEPTED;
    }

    public final String getAddedAsEmergencyContact() {
        return ADDED_AS_EMERGENCY_CONTACT;
    }

    public final String getSolidUpsellReminder() {
        return SOLID_UPSELL_REMINDER;
    }

    public final String getFirstBrandUpsellReminder() {
        return FIRST_BRAND_UPSELL_REMINDER;
    }

    public final String getInsuranceOffer() {
        return INSURANCE_OFFER;
    }

    public final String getSecondBrandUpsellReminder() {
        return SECOND_BRAND_UPSELL_REMINDER;
    }

    public final String getMoving() {
        return MOVING;
    }

    public final String getMotion() {
        return MOTION;
    }

    /**
     * Values mix plain lowercase, hyphenated and underscored forms, and each is compared exactly
     * as written, so "geofence-in" and "geofencein" would be different keys.
     */
    private static final String POWER_CUT = "powercut";
    private static final String LOW_BATTERY = "lowbattery";
    private static final String VIBRATION = "vibration";
    private static final String DISPLACEMENT = "displacement";
    private static final String DROP = "drop";
    private static final String HIGH_SPEED = "highspeed";
    private static final String NO_CONNECTION = "noconnection";
    private static final String SERVICE = "service";
    private static final String IS_CHARGING = "ischarging";
    private static final String NOT_CHARGING = "notcharging";
    private static final String GEOFENCE_IN = "geofence-in";
    private static final String GEOFENCE_OUT = "geofence-out";
    private static final String FREEFALL = "freefall";
    private static final String BATTERY_WARNING = "batterywarning";
    private static final String BATTERY_DEGRADED = "batterydegraded";
    private static final String INVITE_REQUESTED = "inviterequested";
    private static final String INVITE_ACCEPTED = "inviteaccepted";
    private static final String ADDED_AS_EMERGENCY_CONTACT = "added-as-emergency-contact";

    /**
     * The four upsell and offer keys use underscores and carry a prefix inside the value, so the
     * getter name alone does not show the string that is sent or matched.
     */
    private static final String SOLID_UPSELL_REMINDER = "crescent_solid_upsell_reminder";
    private static final String FIRST_BRAND_UPSELL_REMINDER = "qwic_upsell_reminder";
    private static final String INSURANCE_OFFER = "crescent_insurance_offer";
    private static final String SECOND_BRAND_UPSELL_REMINDER = "dutchid_upsell_reminder";

    /**
     * MOVING and MOTION are separate keys with separate getters; a value of "moving" will not
     * match getMotion().
     */
    private static final String MOVING = "moving";
    private static final String MOTION = "motion";

}
