/*
 * Holds settings options read from JSON with Gson, each property mapped to the key named in its
 * SerializedName annotation. It has two string arrays of item keys and several Boolean feature
 * flags, and it overrides equals and hashCode to compare the arrays by content.
 */
package app.features

import com.google.gson.annotations.SerializedName

data class SettingsFeature(
    @SerializedName("order_bike")
    var orderBike: Array<String> = arrayOf(
        "bike_recovery",
        "share_options",
        "remove_bike",
        "notification_settings",
        "crash_detection",
        "troubleshooting",
        "subscriptions"
    ),
    @SerializedName("order_other")
    var orderOther: Array<String> = arrayOf("privacy_policy", "new_bike", "switch_bike", "faq", "roadside_assistance", "profile"),
    @SerializedName("faq")
    val faq: Boolean = true,
    @SerializedName("recovery")
    var recovery: Boolean = true,
    @SerializedName("roadside_assistance")
    var roadsideAssistance: Boolean = true,
    @SerializedName("requires_insurance_for_recovery")
    val requiresInsuranceForRecovery: Boolean = false,
    @SerializedName("troubleshooting")
    val troubleshooting: Boolean = true,
    @SerializedName("subscriptions")
    var subscriptions: Boolean = false
) {
    /**
     * Equality depends only on the contents of orderBike and orderOther, so two instances that
     * differ only in their Boolean flags compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SettingsFeature

        if (!orderBike.contentEquals(other.orderBike)) return false
        if (!orderOther.contentEquals(other.orderOther)) return false

        return true
    }

    /**
     * Mirrors equals by hashing only the two arrays by content, so equal instances get the same
     * hash.
     */
    override fun hashCode(): Int {
        var result = orderBike.contentHashCode()
        result = 31 * result + orderOther.contentHashCode()
        return result
    }
}
