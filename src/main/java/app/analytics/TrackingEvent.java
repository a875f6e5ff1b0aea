/*
 * Lists tracked events, each bound at construction to a fixed snake_case string that getType
 * returns. The string is not always the constant name in lowercase: BLE_TIMEOUT yields
 * ble_timeout_scan and PAAG_AUTOPAUSE_CLICKED yields paag_auto_pause_used. Code that matches on
 * the string must therefore use getType rather than name().
 */
package app.analytics;

public enum TrackingEvent {
    /**
     * Every BLE_ string starts with ble_, and BLE_SET_ACTIVE carries the longer
     * ble_set_active_bike.
     */
    BLE_SET_ACTIVE("ble_set_active_bike"),
    BLE_START_SCAN("ble_start_scan"),
    BLE_STOP_SCAN("ble_stop_scan"),
    BLE_TIMEOUT("ble_timeout_scan"),
    BLE_OFF("ble_off"),
    BLE_UNREACHABLE("ble_unreachable"),
    BLE_DISCONNECT_ALL("ble_disconnect_all"),
    BLE_DID_CONNECT("ble_did_connect"),

    BLE_DID_DISCONNECT("ble_did_disconnect"),
    BLE_ECU_SWITCH_ON("ble_ecu_switch_on"),
    BLE_ECU_SWITCH_OFF("ble_ecu_switch_off"),
    BLE_POWER_ON("ble_power_on"),
    BLE_POWER_OFF("ble_power_off"),

    BLE_DISCOVER_DEVICE("ble_discover_device"),
    BLE_DISCOVER_DEVICE_MATCH("ble_discover_device_match"),
    BLE_PATCH_NAME("ble_patch_name"),
    BLE_DID_FAIL_TO_CONNECT("ble_did_fail_to_connect"),
    BLE_SOFTWARE_VERSION("ble_software_version"),

    /**
     * The CD_ constants carry strings with a crash_detection_ prefix, not cd_, and
     * CD_SET_SELF_CONTACT maps to crash_detection_set_self.
     */
    CD_SET_CONTACTS("crash_detection_set_contacts"),
    CD_SET_SELF_CONTACT("crash_detection_set_self"),
    CD_SET_STATUS("crash_detection_set_status"),

    /**
     * The PAAG_ strings keep the paag_ prefix, but the two pause constants end in _used rather
     * than _clicked.
     */
    PAAG_START_CLICKED("paag_start_clicked"),
    PAAG_AUTOPAUSE_CLICKED("paag_auto_pause_used"),
    PAAG_NORMAL_PAUSE_CLICKED("paag_normal_pause_used"),
    PAAG_RIDE_RATED("paag_ride_rated"),
    PAAG_RIDE_DELETED("paag_ride_deleted"),
    PAAG_ERROR_PATCHED("paag_error_patched"),
    PAAG_SHORT_RIDE_RECORDED("paag_short_ride_recorded"),
    PAAG_OFFLINE_RIDE_RECORDED("paag_offline_ride_recorded"),
    PAAG_RIDE_RECORDED("paag_ride_recorded"),

    /**
     * ACCOUNT_DELETION_REASON reports account_deleted_reason, not account_deletion_reason.
     */
    ACCOUNT_DELETION_REASON("account_deleted_reason"),
    THEFT_CASE_CANCELLED_REASON("theft_case_cancelled_reason"),

    BIKE_NAME_CHANGED("bike_name_changed"),
    BIKE_PROFILE_PICTURE_CHANGED("bike_profile_picture_changed"),
    BIKE_DIGITALLY_LOCKED("bike_digitally_locked"),
    BIKE_DIGITALLY_UNLOCKED("bike_digitally_unlocked"),
    DEALER_LINKED("dealer_linked"),
    DEALER_UNLINKED("dealer_unlinked"),

    PHONE_MAPS_OPENED("phone_maps_opened"),
    LOGIN_ERROR("login_error"),

    /**
     * From LOGGED_IN through BLUETOOTH_CONNECTION_SKIPPED, each string is simply the constant name
     * in lowercase.
     */
    LOGGED_IN("logged_in"),
    ACCOUNT_CREATED("account_created"),
    PASSWORD_RESET("password_reset"),
    OPEN_SUPPORT("open_support"),
    BIKE_REGISTERED("bike_registered"),
    ACTIVATION_CODE_SCANNED("activation_code_scanned"),
    IMEI_SCANNED("imei_scanned"),
    PICTURE_TAKEN("picture_taken"),
    PICTURE_SKIPPED("picture_skipped"),
    BLUETOOTH_CONNECTION_SKIPPED("bluetooth_connection_skipped"),

    RANGE_FILTER_ACTIVATED("range_filter_activated"),
    ROUTE_FILTER_ACTIVATED("route_filter_activated"),
    DEALERS_FILTER_ACTIVATED("dealers_filter_activated"),
    GEOFENCES_FILTER_ACTIVATED("geofences_filter_activated"),
    LOCATION_HISTORY_MAP_TYPE_CHANGED("location_history_map_type_changed"),
    EDITING_RIDE("editing_ride"),
    EDITING_NEW_GEOFENCE("editing_new_geofence"),
    EDITING_GEOFENCE("editing_geofence"),
    GEOFENCE_DELETED("geofence_deleted"),
    GEOFENCE_NAME_EDITED("geofence_name_edited"),
    HEALTH_REPORT_CHOOSING_WEEK("health_report_choosing_week"),
    HEALTH_REPORT_DISPLAYING_DAILY("health_report_displaying_daily"),
    HEALTH_REPORT_DISPLAYING_WEEKLY("health_report_displaying_weekly"),
    HEALTH_REPORT_DISPLAYING_MONTHLY("health_report_displaying_monthly"),

    REDIRECTED_TO_LOGIN("redirected_to_login"),
    WEEKLY_REPORT_DATE_PICKING("weekly_report_date_picking"),
    BIKE_STATISTICS_DATE_PICKING("bike_statistics_date_picking"),
    LOCATION_HISTORY_DATE_PICKING ("location_history_date_picking");



    /**
     * Every constant's string differs from all the others, so a getType value identifies exactly
     * one constant.
     */
    private final String type;

    TrackingEvent(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
