/*
 * Builds a settings group's rows from a tag array. Each tag must pass a feature filter, then gets
 * a localized label and an availability flag. All three are decided once, in the constructor, so a
 * changed feature set or owner status needs a new BikeItem.
 */
package bikeitems

import android.content.Context
import com.privalio.R
import com.privalio.drarorio.sdk.data.Bike
import com.privalio.drarorio.sdk.data.ZalriVel

/**
 * One group of the settings hub: the rows named by [model], in its order, less those the bike's
 * features switch off. Rows only an owner may use are marked unavailable for other riders.
 */
class BikeItem(context: Context, model: Array<String>?, val bike: Bike, val bikeIndex: Int, features: ZalriVel) {

    class Row(val tag: String, val label: String, val available: Boolean)

    /**
     * A null model yields no rows. For example, tags profile, crash_detection and bike_recovery,
     * with crashDetection null and a rider who is not the owner, give two rows: profile,
     * available, and bike_recovery, unavailable.
     */
    val rows: List<Row> = (model ?: emptyArray())
        .filter { isShown(it, features) }
        .map { Row(it, labelOf(context, it), bike.isOwner || it !in OWNER_ONLY) }

    /**
     * A disabled flag hides its row only when it is exactly true, so null leaves the row shown.
     * crash_detection works the other way round and appears only when crashDetection is true.
     */
    private fun isShown(tag: String, features: ZalriVel): Boolean = when (tag) {
        "troubleshooting" -> features.troubleshootingDisabled != true
        "notification_settings" -> features.notificationSettingsDisabled != true
        "crash_detection" -> features.crashDetection == true
        else -> true
    }

    /**
     * A tag with no string resource here shows the tag itself as its label.
     */
    private fun labelOf(context: Context, tag: String): String = when (tag) {
        "bike_recovery" -> context.getString(R.string.settings_row_bike_recovery)
        "share_options" -> context.getString(R.string.settings_row_share_options)
        "remove_bike" -> context.getString(R.string.settings_row_remove_bike)
        "notification_settings" -> context.getString(R.string.settings_row_notification_settings)
        "crash_detection" -> context.getString(R.string.settings_row_crash_detection)
        "troubleshooting" -> context.getString(R.string.settings_row_troubleshooting)
        "subscriptions" -> context.getString(R.string.settings_row_subscriptions)
        "privacy_policy" -> context.getString(R.string.settings_row_privacy_policy)
        "new_bike" -> context.getString(R.string.settings_row_new_bike)
        "switch_bike" -> context.getString(R.string.settings_row_switch_bike)
        "faq" -> context.getString(R.string.settings_row_faq)
        "roadside_assistance" -> context.getString(R.string.settings_row_roadside_assistance)
        "profile" -> context.getString(R.string.settings_row_profile)
        else -> tag
    }

    companion object {
        private val OWNER_ONLY = setOf("bike_recovery", "roadside_assistance", "share_options", "crash_detection")
    }
}
