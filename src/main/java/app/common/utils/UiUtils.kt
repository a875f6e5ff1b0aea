/*
 * Shared helpers for Android screens: starting activities and system intents, formatting dates,
 * durations and versions into display text, moving a Mapbox camera, reverse-geocoding a location,
 * and measuring the distance between two coordinates. Almost every function is stateless and takes
 * the Context, Activity or View it needs from the caller. The only shared state is mainHandler:
 * the error-holder animation listener creates it, and clearPendingCallbacks cancels what it has
 * posted. The date helpers compute Joda-Time differences between a given date and now, then choose
 * a localized string resource with ordered branches, so the first branch that matches decides the
 * text.
 */
package app.common.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.graphics.Typeface
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.Toast

import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import animation.LoadingDialogFragment
import app.analytics.Analytics
import app.analytics.TrackingEvent
import app.features.FeatureManager
import app.web.WebPageFragment
import app.level.LevelLayoutHelper
import prefs.AppPrefs

import com.privalio.R
import com.privalio.activity.MainActivity
import com.privalio.component.login.NoInternetFloatrActivity
import com.privalio.component.login.NoInternetMicroFloatrActivity
import com.privalio.drarorio.sdk.data.Bike
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap

import io.reactivex.Observable
import io.reactivex.ObservableSource

import kotlin.math.roundToInt

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.LocalDate
import org.joda.time.Minutes
import org.joda.time.Months
import org.joda.time.Period
import org.joda.time.Weeks
import org.joda.time.Years
import org.joda.time.format.DateTimeFormat

/**
 * UI, date formatting and location helpers.
 */
object UiUtils {

    /**
     * Set each time an error-holder animation starts, so clearPendingCallbacks only cancels
     * callbacks posted through the most recently created handler.
     */
    private var mainHandler: Handler? = null

    /**
     * Starts the main activity and finishes all activities of this task.
     */
    fun restartToMain(mActivity: Activity) {
        val intent: Intent = Intent(mActivity, MainActivity::class.java)
        mActivity.startActivity(intent)
        // finishAffinity closes this activity and the ones below it in the task, so the freshly
        // started main activity is left on its own.
        mActivity.finishAffinity()
    }

    fun roundToTenth(value: Double): Double {
        // roundToInt throws for NaN, so NaN is mapped to 0.0 first. Example: 2.345 becomes 23.45,
        // rounds to 23, and the result is 2.3.
        if(!java.lang.Double.isNaN(value)) {
            return (value * 10).roundToInt() / 10.0
        } else return 0.0
    }

    fun roundToHundredth(value: Double): Double {
        // Same scheme with a factor of 100. Example: 1.006 becomes 100.6, rounds to 101, and the
        // result is 1.01. NaN yields 0.0.
        if(!java.lang.Double.isNaN(value)) {
            return (value * 100).roundToInt() / 100.0
        } else return 0.0
    }

    @JvmOverloads
    fun openSupportWebView(
        activity: FragmentActivity,
        @IdRes containerId: Int,
        animId: Int = 1
    ) {
        Analytics.track(TrackingEvent.OPEN_SUPPORT)
        // The page address comes from the feature configuration and may be null when no
        // FeatureManager instance exists.
        val url = FeatureManager.Companion.getInstance()?.localizedValue
        val fragment = WebPageFragment.Companion.newInstance(url, activity.getString(R.string.support), null)
        val level = LevelLayoutHelper
        // The fixed tag string identifies the web view fragment shown through LevelLayoutHelper.
        // animId defaults to 1 when callers omit it.
        level.showLevel(activity, fragment, "com.privalio.CustomWebViewFragment", animId, containerId)
    }

    fun Activity.showNoInternetScreen() {
        // The preference defaults to true, so the very first call shows the full-screen variant
        // and switches the flag off. Every later call shows the smaller variant.
        if (AppPrefs.getPrefs(this).getBoolean("no_internet_first_shown", true)) {
            AppPrefs.getPrefs(this).edit().putBoolean("no_internet_first_shown", false).apply()
            val intent = Intent(this, NoInternetFloatrActivity::class.java)
            overridePendingTransition(0,0)
            startActivity(intent)
        } else {
            val intent = Intent(this, NoInternetMicroFloatrActivity::class.java)
            overridePendingTransition(0,0)
            startActivity(intent)
        }
    }

    fun Activity.openWifiSettings() {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        startActivity(intent)
    }

    private fun padNumber(num: Long, digits: Int): String {
        // Left-pads with zeros to at least digits characters. Example: 5 with 2 digits gives "05",
        // and 123 stays "123".
        return num.toString().padStart(digits, '0')
    }

    fun sendEmail(context: Context, email: String) {
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:$email") // Only email apps handle this

        // Wrapping the intent in a chooser lets the user pick the email app. The chooser title
        // comes from a string resource.
        context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.request_help)))
    }

    fun setRideTimeIcon(rideNameTranslationKey: String, imageView: AppCompatImageView) {
        // The branches are checked in order and the first substring found wins, so a key
        // containing both "night" and "morning" gets the night icon. If no keyword matches, the
        // image view keeps whatever it showed before.
        if (rideNameTranslationKey.contains("night")) {
            imageView.setImageResource(R.drawable.ic_ride_night)
        }else if(rideNameTranslationKey.contains("morning")){
            imageView.setImageResource(R.drawable.ic_ride_morning)
        }else if(rideNameTranslationKey.contains("afternoon")){
            imageView.setImageResource(R.drawable.ic_ride_sun)
        }else if(rideNameTranslationKey.contains("evening")){
            imageView.setImageResource(R.drawable.ic_ride_evening)
        }

    }

    fun showRelativeDate(context: Context, date: Date?, textView: AppCompatTextView) {
        var dateString: String? = null
        // The differences are computed before the null check. When date is null, the null branch
        // below wins, so these values are never used.
        val days = Days.daysBetween(DateTime(date).toLocalDateTime(), DateTime.now().toLocalDateTime()).days
        // Treats the date as yesterday when its day of month is exactly one less than today's.
        // This catches times from late yesterday that are less than 24 hours old, where days is
        // still 0.
        val yesterDay = DateTime(date).toLocalDateTime().dayOfMonth + 1 == DateTime.now().toLocalDateTime().dayOfMonth
        val minutes = Minutes.minutesBetween(DateTime(date).toLocalDateTime(), DateTime.now().toLocalDateTime()).minutes
        val format = SimpleDateFormat(context.getString(R.string.datetime_format_5), Locale.getDefault())
        val formattedTime = date?.let { format.format(it) }

        val shortDateFormat = SimpleDateFormat(context.getString(R.string.datetime_format_6), Locale.getDefault())
        val shortDateString = date?.let { shortDateFormat.format(it) }

        // Order of cases: unknown date, more than one day ago (short date), yesterday, more than
        // ten minutes ago today, otherwise "just now". Example: a date three hours ago today gives
        // days 0 and minutes 180, so it shows the "today at" text with the formatted time.
        if (date == null) {
            dateString = context.getString(R.string.datetime_unknown)
        }else if(days > 1){
            dateString = shortDateString
        } else {
            when {
                days == 1 || (days == 0 && yesterDay) -> dateString = "${context.getString(R.string.yesterday_at)} $formattedTime"
                minutes > 10 -> dateString = "${context.getString(R.string.today_at)} $formattedTime"
                else -> dateString = context.getString(R.string.datetime_just_now)
            }
        }
        // The text is always shown bold, whichever case applied.
        textView.setTypeface(null, Typeface.BOLD)
        textView.text = dateString
    }

    fun formatBatteryDate(context: Context, batteryDate: Date): String {
        val days = Days.daysBetween(DateTime(batteryDate).toLocalDateTime(), DateTime.now().toLocalDateTime()).days
        val yesterDay = DateTime(batteryDate).toLocalDateTime().dayOfMonth + 1 == DateTime.now().toLocalDateTime().dayOfMonth

        val message: String
        // Same yesterday test as showRelativeDate. Yesterday dates use one resource template with
        // a time pattern. Every other date, including today's and older ones, uses a second
        // template with a different pattern.
        if (days == 1 || (days == 0 && yesterDay)) {
            message = context.getString(
                2131951707,
                SimpleDateFormat(context.getString(2131951708), Locale.getDefault()).format(batteryDate)
            )
        } else {
            val format = SimpleDateFormat(context.getString(2131951710), Locale.getDefault())
            message = String.format(context.getString(2131951709), format.format(batteryDate))
        }
        return message
    }

    /**
     * Does nothing when location is null. A null map skips the camera move, and a missing
     * zoomLevel falls back to 16.
     */
    fun moveCameraTo(location: Location?, map: MapboxMap?, zoomLevel: Double? = null) {
        location?.let {
            val latLng = LatLng(it.latitude, it.longitude)
            val update = CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel ?: 16.0)
            map?.moveCamera(update)
        }
    }

    fun animateErrorHolderIn(context: Context, mainLinear: View, errorHolderFrame : View) {
        val anim = AnimationUtils.loadAnimation(context, R.anim.fadein_anim)
        // Moves the holder up from 150 pixels below its resting place over 500 ms. fillAfter keeps
        // it at the end position once the animation finishes.
        val transAnim = TranslateAnimation(0f, 0f, 150f,0f)
        transAnim.duration = 500L
        transAnim.fillAfter = true
        // The listener makes mainLinear visible shortly after the slide starts, so the main
        // content appears while the error holder is still moving in.
        transAnim.setAnimationListener(DelayedShowAnimationListener(mainLinear))

        // Passing true makes the fade and the slide share the set's interpolator. fillAfter on the
        // set keeps the faded-in, moved state.
        val listAnim = AnimationSet(true)
        listAnim.addAnimation(transAnim)
        listAnim.fillAfter = true
        listAnim.addAnimation(anim)
        errorHolderFrame.startAnimation(listAnim)

    }

    fun monthsUntil(endDate: Date): Int {
        val start = LocalDate.fromDateFields(Date())
        val end = LocalDate.fromDateFields(endDate)
        // The Period uses Joda's standard fields (years, months, weeks, days). Only years and
        // months are added up, so leftover weeks and days are dropped.
        val monthsUntil = Period(start, end)

        // Example: from Jan 15 to Mar 10 the period is 1 month plus weeks and days, so the result
        // is 1. An end date in the past gives zero or a negative count.
        val months = monthsUntil.months + monthsUntil.years * 12
        return months
    }

    fun formatDates(context: Context, formatResId: Int, dateResId: Int, vararg date: Date): String {
        val args: MutableList<String> = ArrayList()
        // Each date is formatted with the same pattern resource, in the order given. The results
        // then fill the placeholders of the formatResId template by position.
        for (singleDate in date) {
            args.add(formatDate(context, dateResId, singleDate))
        }
        return String.format(
            context.getString(formatResId), *args.toTypedArray()
        )
    }

    fun formatDaysRemaining(context: Context, endDate: Date): String {
        val monthsRemaining = UiUtils.monthsUntil(endDate)

        val message: String
        val formatter = SimpleDateFormat(context.getString(R.string.date_format_1), Locale.getDefault())

        // Exactly one month uses the singular template, which takes only the end date. Any other
        // count, including 0 and negative values, uses the plural template with the count and the
        // end date.
        if (monthsRemaining == 1) {
            message = String.format(
                Locale.getDefault(),
                context.getString(R.string.remaining_duration_month_text_singular),
                formatter.format(endDate)
            )
        } else {
            message = String.format(
                Locale.getDefault(),
                context.getString(R.string.remaining_duration_month_text),
                monthsRemaining.toString(),
                formatter.format(endDate)
            )
        }
        return message
    }
    fun formatDate(context: Context, dateFormatResId: Int, date: Date): String {
        // Uses the first locale of the resource configuration, while most other helpers here use
        // Locale.getDefault().
        val sdf = SimpleDateFormat(
            context.resources.getString(dateFormatResId),
            context.resources.configuration.locales[0]
        )
        return sdf.format(date)
    }

    fun getBikeStartDate(context: Context, bike: Bike): Date {
        val minStartDateString = context.getString(R.string.static_theft_data_block_min_startdate)
        val format = context.getString(R.string.static_theft_data_block_min_startdate_format)
        val DD_MM_YYYY_formatter = DateTimeFormat.forPattern(format)
        // Both the minimum date and its pattern are read from string resources, so changing one
        // requires checking the other.
        val minStartDate = DD_MM_YYYY_formatter.parseDateTime(minStartDateString).toDate()
        val bikeStartDate = bike.creationDate
        var startDate = minStartDate
        // A missing creation date, or one on or before the minimum, keeps the minimum date as the
        // start.
        if (bikeStartDate != null && bikeStartDate.after(minStartDate)) {
            val bikeDate = DateTime(bikeStartDate)
            // withDayOfWeek stays in the same ISO week and keeps the time of day. Example: a
            // Thursday creation date becomes the Monday three days earlier.
            startDate = bikeDate.withDayOfWeek(DateTimeConstants.MONDAY).toDate()
        }
        return startDate
    }

    fun formatBranoVoDate(context: Context, branoVoDate: LocalDate): String {
        val message: String

        val now = LocalDate()
        // Monday of the current week and Monday of the previous week. They bound the "same week"
        // and "last week" cases below.
        val weekStartDay = now.withDayOfWeek(1)
        val lastWeekStartDay = now.minusDays(7).withDayOfWeek(1)
        val days = Days.daysBetween(branoVoDate, now).days
        val yesterDay = branoVoDate.dayOfMonth + 1 == now.dayOfMonth
        val minutes = Minutes.minutesBetween(branoVoDate, now).minutes

        val format = SimpleDateFormat(context.getString(R.string.datetime_format_2), Locale.getDefault())
        val formattedTime = branoVoDate.toDate().let { format.format(it) }

        // Checked in order: yesterday, today, earlier this week (weekday name), last week (weekday
        // name), older (formatted date), and "just now" as the fallback. The first three cases
        // lower-case their resource text.
        if (days == 1 || (days == 0 && yesterDay)) {
            message = context.getString(R.string.yesterday_at).lowercase(Locale.getDefault())
        }  else if (minutes > 10 && days < 1) {
            message = context.getString(R.string.today_at).lowercase(Locale.getDefault())
        } else if (days > 1 && !branoVoDate.isBefore(weekStartDay)) {
            message = String.format(context.getString(R.string.datetime_same_week), branoVoDate.dayOfWeek().getAsText(Locale.getDefault()))
        } else if(days > 1 && branoVoDate.isBefore(weekStartDay) && !branoVoDate.isBefore(lastWeekStartDay)){
            message = String.format(context.getString(R.string.datetime_last_week), branoVoDate.dayOfWeek().getAsText(Locale.getDefault()))
        } else if(days > 1 && branoVoDate.isBefore(lastWeekStartDay)){
            message = formattedTime
        }else {
            message = context.getString(R.string.datetime_just_now).lowercase(Locale.getDefault())
        }

        return message
    }

    fun showTimeSinceStatusChange(context: Context, statusChangedDate: Date, textView: AppCompatTextView) {
        // All units are whole elapsed counts between the same two local date-times, each truncated
        // on its own.
        val days = Days.daysBetween(DateTime(statusChangedDate).toLocalDateTime(), DateTime.now().toLocalDateTime()).days
        val weeks = Weeks.weeksBetween(DateTime(statusChangedDate).toLocalDateTime(), DateTime.now().toLocalDateTime()).weeks
        val months = Months.monthsBetween(DateTime(statusChangedDate).toLocalDateTime(), DateTime.now().toLocalDateTime()).months
        val years = Years.yearsBetween(DateTime(statusChangedDate).toLocalDateTime(), DateTime.now().toLocalDateTime()).years

        val yesterDay = DateTime(statusChangedDate).toLocalDateTime().dayOfMonth + 1 == DateTime.now().toLocalDateTime().dayOfMonth
        val hours = Hours.hoursBetween(DateTime(statusChangedDate).toLocalDateTime(), DateTime.now().toLocalDateTime()).hours
        val minutes = Minutes.minutesBetween(DateTime(statusChangedDate).toLocalDateTime(), DateTime.now().toLocalDateTime()).minutes

        var timeString: String? = null

        // Larger units are tested first, so the coarsest non-zero unit decides the text. Example:
        // 10 days ago gives weeks 1, so the single-week text wins before days is reached. 20 days
        // ago gives weeks 2, which formats as the n-weeks text with 2.
        when {
            years > 1 -> {
                timeString = String.format(
                    context.getString(R.string.datetime_n_years_ago),
                    years
                )
            }
            years == 1 -> {
                timeString = context.getString(R.string.datetime_year_ago)
            }
            months > 1 -> {
                timeString = String.format(
                    context.getString(R.string.datetime_n_months_ago),
                    months
                )
            }
            months == 1 -> {
                timeString = context.getString(R.string.datetime_month_ago)
            }
            weeks > 1 -> {
                timeString = String.format(
                    context.getString(R.string.datetime_n_weeks_ago),
                    weeks
                )
            }
            weeks == 1 -> {
                timeString = context.getString(R.string.datetime_week_ago)
            }
            days > 1 -> {
                timeString = String.format(
                    context.getString(R.string.datetime_n_days_ago),
                    days
                )
            }
            // The calendar-day test catches yesterday evenings that are less than 24 hours old,
            // before the hour counts are consulted.
            days == 1 || (days == 0 && yesterDay) -> {
                timeString = context.getString(R.string.datetime_yesterday)
            }
            hours > 1 -> {
                timeString = String.format(
                    context.getString(R.string.datetime_n_hours_ago),
                    hours
                )
            }
            hours == 1 -> {
                timeString = context.getString(R.string.datetime_hour_ago)
            }
            minutes > 1 -> {
                timeString = String.format(
                    context.getString(R.string.datetime_n_minutes_ago),
                    minutes
                )
            }
            minutes == 1 -> {
                timeString = context.getString(R.string.datetime_minute_ago)
            }
            else -> {
                timeString = context.getString(R.string.datetime_few_seconds)
            }
        }
        textView.text = timeString
    }

    /**
     * Private to this object; only animateErrorHolderIn uses it.
     */
    private class DelayedShowAnimationListener(private val mainLinear: View) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            // Replaces the shared handler on every start. Only callbacks posted through this
            // newest handler can be cancelled later by clearPendingCallbacks.
            mainHandler = Handler(Looper.getMainLooper())
            mainHandler?.postDelayed({
                mainLinear.visibility = View.VISIBLE
            }, 100)

        }

        override fun onAnimationEnd(animation: Animation) {
        }

        override fun onAnimationRepeat(animation: Animation) {
        }
    }

    fun showLoader(fragmentManager: FragmentManager, message: String?) : LoadingDialogFragment {
        val loader = LoadingDialogFragment.companion.newInstance(message)
        // The dialog is shown under the tag "loader". The instance is returned so the caller can
        // later pass it to dismissLoader.
        loader.show(fragmentManager, "loader")
        return loader
    }

    fun dismissLoader(loader: LoadingDialogFragment?) {
        // A null loader is ignored.
        loader?.dismiss()
    }

    fun clearPendingCallbacks() {
        // Passing null removes every callback and message queued on mainHandler, such as a pending
        // visibility change. Does nothing if no animation has started yet.
        mainHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Times out if the first item does not arrive within [time]; later items never time out.
     */
    fun <T> Observable<T>.withFirstItemTimeout(time: Long, unit: TimeUnit): Observable<T> {
        val timer = Observable.timer(time, unit)
        // The per-item timeout source never emits, so once the first item has arrived no later
        // item can trigger a timeout.
        val noItemTimeout: (T) -> ObservableSource<Any> = { Observable.never() }
        // If the timer fires before the first item, the stream errors with a timeout instead of
        // emitting.
        return timeout(timer, noItemTimeout)
    }

    fun formatDuration(millis: Long): String {
        // Whole seconds are taken first and the remainders are computed after the division.
        // Example: 3,725,000 ms gives s 3725, m 62, h 1, then s 5 and m 2, so the result is
        // "01:02:05".
        var s = millis / 1000
        var m = s / 60
        val h = m / 60
        s %= 60

        m %= 60

        var msg = padNumber(m, 2) + ":" + padNumber(s, 2)

        // Hours are added only when non-zero, so 65,000 ms gives "01:05". Hours are not wrapped,
        // so 100 hours gives "100:00:00".
        if (h > 0) msg = padNumber(h, 2) + ":" + msg


        return msg
    }

    fun setUnderlinedText(textView: AppCompatTextView, underlinedString: String) {
        val spannableString = SpannableString(underlinedString)
        // The underline spans the whole string, from index 0 to its length.
        spannableString.setSpan(UnderlineSpan(),0 , spannableString.length, 0)
        textView.text = spannableString
    }

    /**
     * @param activity Current fragment activity
     * @param versionName Set current app version in format x.x.x
     * @param serverMinAndroidVersion Stored minimum version; if null the value saved in preferences is used
     * @param serverAndroidVersion Version required by the server; if null the feature configuration value is used
     */
    fun isAppUpdateRequired(
        activity: FragmentActivity,
        versionName: String? = null,
        serverMinAndroidVersion: String? = null,
        serverAndroidVersion: String? = null
    ): Boolean {
        // Used as the current version whenever versionName is null.
        val requiredAppUpdate = VersionNumber("16.40.0")
        val minimumAndroidVersion = AppPrefs.getPrefs(activity).getString("minAndroidVersion", "")
        val androidVersion = FeatureManager.Companion.getInstance()?.featureVersion

        val currentVersion = if (versionName != null) VersionNumber(versionName) else requiredAppUpdate
        val minAndroidVersion = serverMinAndroidVersion ?: minimumAndroidVersion
        val mAndroidVersion = serverAndroidVersion ?: androidVersion

        // Reports an update only when the current version is below the required one and the
        // required version is new compared with the stored one. The required version is then
        // stored, so the same requirement is reported once. Example: current 16.39.0, required
        // 16.40.0 and nothing stored returns true and stores 16.40.0. The next call with the same
        // values returns false.
        if (mAndroidVersion != null) {
            if (currentVersion < VersionNumber(mAndroidVersion))
                if (minAndroidVersion == null || minAndroidVersion == "") {
                    AppPrefs.getPrefs(activity).edit().putString("minAndroidVersion", mAndroidVersion)
                        .apply()
                    return true
                }
                else if (VersionNumber(mAndroidVersion) > VersionNumber(minAndroidVersion)) {
                    AppPrefs.getPrefs(activity).edit().putString("minAndroidVersion", mAndroidVersion)
                        .apply()
                    return true
                } else {}
            else {} // Current Version is up to date
        } else {} // required version is unknown

        // Reached when the required version is unknown, the current version is not lower, or the
        // requirement was already stored.
        return false
    }

    /**
     * Resolves a notification key to its string resource, or returns the key itself
     */
    fun resolveNotificationText(str: String?, context: Context): String {
        if (str == null) {
            return ""
        }
        var newStr: String = str
        // Hyphens are not allowed in Android resource names, so these known keys are mapped to
        // their underscore names before the lookup.
        when(newStr) {
            "title_added-as-emergency-contact"  -> newStr = "title_added_as_emergency_contact"
            "added-as-emergency-contact" -> newStr = "added_as_emergency_contact"
            "title_geofence-in" -> newStr = "title_geofence_in"
            "geofence-in" -> newStr = "geofence_in"
            "title_geofence-out" -> newStr = "title_geofence_out"
            "geofence-out" -> newStr = "geofence_out"
        }
        // getIdentifier returns 0 when no string resource has that name. In that case the original
        // key, with its hyphens, is returned as is.
        var id = context.resources.getIdentifier(newStr, "string", context.packageName)
        if (id <= 0) {
            return str
        }
        return context.resources.getString(id)
    }


    fun getScreenHeight(activity: Activity): Int {
        val displayMetrics = DisplayMetrics()
        // Reads the pixel height of the default display.
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    fun parseQueryParams(uri: Uri): HashMap<String, String> {
        val queryParams = hashMapOf<String, String>()
        // getQueryParameter returns the first value of a repeated name. Because the names come
        // from a set, each name appears once in the map.
        uri.queryParameterNames.forEach { queryName ->
            val queryValue = uri.getQueryParameter(queryName as String)
            queryParams[queryName] = queryValue as String
        }
        return  queryParams
    }

    fun getLocationOnScreen(view: View?): PointF {
        val location = IntArray(2)
        // A null view leaves the array at zeros, so the result is (0, 0).
        view?.getLocationOnScreen(location)
        return PointF(location[0].toFloat(), location[1].toFloat())
    }

    fun getAddressText(location: com.privalio.drarorio.sdk.data.Location?, context: Context): String {
        if (location != null) {
            val geocoder = Geocoder(context)
            // Asks Geocoder for at most one address. An empty or null result falls through to the
            // unknown text.
            val list = geocoder.getFromLocation(location.lat, location.lon, 1)
            val address = list?.getOrNull(0)

            if (address != null) {
                var text: String? = null

                val streetName = address.thoroughfare
                val homeNumber = address.subThoroughfare

                // The street and the house number are used only when both are present. Otherwise
                // the text falls back to locality, then admin area, then country name, then the
                // unknown string. Example: a street with no house number yields the locality.
                if (streetName.isNullOrEmpty() || homeNumber.isNullOrEmpty()) {
                    if (address.locality.isNullOrEmpty()) {
                        if (address.adminArea.isNullOrEmpty()) {
                            if (address.countryName.isNullOrEmpty()) {
                                text = context.getString(R.string.unknown)
                            } else {
                                text = address.countryName
                            }
                        } else {
                            text = address.adminArea
                        }
                    } else {
                        text = address.locality
                    }
                } else {
                    text = "${address.thoroughfare} ${address.subThoroughfare}"
                }
                return text ?: context.getString(R.string.unknown)
            } else {
                return context.getString(R.string.unknown)
            }
        } else {
            return context.getString(R.string.unknown)
        }
    }

    fun copyToClipboard(activity: Activity, textToCopy: String) {
        val clipboard: ClipboardManager =
            activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // The clip is stored as plain text with the label "text", and a confirmation toast is
        // shown afterwards.
        val clip = ClipData.newPlainText("text", textToCopy)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(activity, activity.getString(R.string.text_copied), Toast.LENGTH_SHORT).show()
    }

    fun showToast(activity: Activity, textRes: Int, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(activity, activity.getString(textRes), duration).show()
    }

    fun dialNumber(context: Context, number: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to start
        // the call.
        intent.data = Uri.parse("tel:${number}")
        context.startActivity(intent)
    }

    fun getCountryCode(context: Context): String? {
        try {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // The SIM country is preferred. A value is accepted only when it has exactly two
            // characters, and it is returned lower-cased.
            val simCountryCode: String? = telephonyManager.simCountryIso
            if (simCountryCode != null && simCountryCode.length == 2) return simCountryCode.lowercase(
                    Locale.getDefault()
                )
            // The network country is consulted only when the phone type is not 2.
            if (telephonyManager.phoneType != 2) {
                val networkCountryCode: String? = telephonyManager.networkCountryIso
                if (networkCountryCode != null && networkCountryCode.length == 2) return networkCountryCode.lowercase(
                        Locale.getDefault()
                    )
            }
            return null
        } catch (ignored: Exception) {
        }
        return null
    }

    fun distanceKmBetween(locationA: Location, locationB: Location): Double {
        val distanceInMeters = greatCircleDistance(
            locationA.latitude, locationA.longitude,
            locationB.latitude, locationB.longitude
        )
        // greatCircleDistance returns meters, so dividing by 1000 gives kilometers.
        return distanceInMeters / 1000
    }

    fun greatCircleDistance(startLatDeg: Double, startLngDeg: Double, endLatDeg: Double, endLngDeg: Double): Double {
        // Radian képzés
        var startLatDeg = startLatDeg
        var startLngDeg = startLngDeg
        var endLatDeg = endLatDeg
        var endLngDeg = endLngDeg
        // Dividing by the degrees-per-radian constant converts each coordinate to radians for the
        // trigonometric functions.
        startLatDeg = startLatDeg / 57.29578f
        startLngDeg = startLngDeg / 57.29578f
        endLatDeg = endLatDeg / 57.29578f
        endLngDeg = endLngDeg / 57.29578f

        // Kugel sugara
        val r = 6366000
        // Spherical law of cosines: the first two terms combine to cos(lat1)·cos(lat2)·cos(lng1 −
        // lng2), and the third adds sin(lat1)·sin(lat2). Identical points give acos(1) = 0 meters.
        return r * Math.acos(
            Math.cos(startLatDeg) * Math.cos(startLngDeg) * Math.cos(endLatDeg) * Math.cos(endLngDeg)
                    + Math.cos(startLatDeg) * Math.sin(startLngDeg) * Math.cos(endLatDeg) * Math.sin(endLngDeg)
                    + Math.sin(startLatDeg) * Math.sin(endLatDeg)
        )
    }

    /**
     * Puts [fragment] into [containerId] and makes the container visible.
     */
    fun Fragment.replaceChildFragment(
        activity: FragmentActivity?,
        containerId: Int,
        fragment: Fragment,
        tag: String
    ){
        // The child fragment manager is used only while this fragment is attached. When it is not,
        // the call does nothing and the container's visibility is left unchanged.
        if (isAdded()) {
            // commitAllowingStateLoss lets the replacement go ahead even after state was saved, at
            // the cost of the change possibly not being restored.
            getChildFragmentManager().beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss()
            // The container is looked up through the passed activity. A null activity, or an id
            // that is not a FrameLayout found there, leaves its visibility unchanged.
            activity?.findViewById<FrameLayout>(containerId)?.visibility = View.VISIBLE
        }
    }
}
