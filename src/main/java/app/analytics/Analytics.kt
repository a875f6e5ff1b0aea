package app.analytics

import android.content.Context
import timber.log.Timber

/**
 * The app's analytics facade: events, screens and bike-profile properties. The analytics back end is
 * not part of this build, so each one is logged under the "Analytics" tag, events with the profile
 * properties set so far.
 */
object Analytics {
    private const val TAG = "Analytics"

    private val profile = mutableMapOf<String, String>()

    /**
     * Called once from the application's onCreate.
     */
    @JvmStatic
    fun initialize(context: Context) {
        Timber.tag(TAG).d("initialized for %s", context.packageName)
    }

    /**
     * The event is sent under its key, TrackingEvent.getType, not the constant's name.
     */
    @JvmStatic
    @JvmOverloads
    fun track(event: TrackingEvent, properties: Map<String, Any?>? = null) {
        Timber.tag(TAG).d("event %s %s profile %s", event.type, properties.orEmpty(), profile)
    }

    @JvmStatic
    fun trackScreen(screenName: String) {
        Timber.tag(TAG).d("screen %s", screenName)
    }

    /**
     * Sets a bike-profile property; a later value for the same key replaces the earlier one.
     */
    @JvmStatic
    fun put(key: BikeProfileKey, value: String) {
        profile[key.type] = value
    }
}
