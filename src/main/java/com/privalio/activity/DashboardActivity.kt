/*
 * Hosts the bike dashboard, where bottom navigation selections swap fragments into one content
 * container and follow-up screens are layered on top with LevelLayoutHelper. A
 * BikeDetailPresenter, attached in onCreate and again in onResume, reports through the
 * BikeEventListener callbacks; the first onBikeUpdated builds the menu, handles a deep-link action
 * or launcher shortcut and picks the starting tab. Code-driven navigation calls performClick on
 * bottom navigation views, so it runs through handleMenuItem and its access checks, with Handler
 * delays ordering later steps. A Timer started in onResume and cancelled in onPause, onStop and
 * onDestroy periodically drives a bike refresh through BikeRefreshTask.
 */
package com.privalio.activity

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.api.AuthManager
import app.bike.callback2.BikeEventListener
import app.bike6.BikeDetailPresenter
import app.action.BikeDetail
import app.actions.AppState
import app.actions.AppStore
import app.analytics.Analytics
import app.analytics.BikeProfileKey
import app.base2.BaseActivity
import app.base2.LoadingView
import app.base2.SessionState
import app.pelsavex.PelsaVexFragment
import app.milatra.MilaTraFragment
import app.zenvotec.ZenvoTecFragment
import app.battery.statistics.DigitalLockFragment
import app.common.utils.FragmentReplacer
import app.common.utils.SubscriptionChecker
import app.common.utils.UiUtils
import dashboard.ActivityRegistry
import app.dashboard.DashboardFragment
import app.databinding.MainLayoutBinding
import app.features.FeatureManager
import app.geofence.ui.GeofenceOverviewFragment
import app.health.StatisticsFragment
import app.level.LevelLayoutHelper
import app.navigation.ActivityNavigator
import app.ride.details.RideListFragment
import app.ride.ui.RideSummaryFragment
import ride.StartRideFragment
import app.ui.listener.WindowFocusListener
import animation.ViewAnimations
import ble.BleConnectionManager
import callback.FlagCallback
import com.privalio.R
import com.privalio.drarorio.sdk.data.Bike
import com.privalio.drarorio.sdk.data.ZalriVel
import com.privalio.drarorio.sdk.data.BikeType
import com.privalio.drarorio.sdk.data.CTActivityModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import feature.activitycenter.ActivityCenterFragment
import invite.ui.BikeShareFragment
import java.util.ArrayList
import java.util.Timer
import prefs.AppPrefs
import usercountry.UserCountryAlertFragment
import paywall.PaywallFragment
import connectivity.ConnectivityHelper


/**
 * Besides the presenter callbacks of BikeEventListener, the activity acts as a FlagCallback whose
 * onResult reveals the driving overlay; the activity is passed to the driving include's
 * setButtonState in onCreate.
 */
class DashboardActivity : BaseActivity(), BikeEventListener, LoadingView, FlagCallback {
    /**
     * Null until onCreate inflates the layout, so every access goes through safe calls.
     */
    private var binding: MainLayoutBinding? = null
    private var presenter: BikeDetailPresenter? = null
    /**
     * True until the first onBikeUpdated, which performs the one-time menu and tab setup and then
     * clears it; later bike updates skip that block.
     */
    private var firstBikeLoad = true
    /**
     * Replaced by restartBikeRefreshTimer on each restart, because a cancelled Timer cannot
     * schedule new tasks.
     */
    private var refreshTimer: Timer? = null
    /**
     * Launcher shortcut label read from the intent in onCreate and matched against string
     * resources in handleShortcut.
     */
    private var shortcut: String? = null
    /**
     * Makes handleShortcut act at most once per activity instance.
     */
    private var shortcutHandled = false
    /**
     * Limits the disconnected-bike alert to one showing; it is reset on the first bike load and in
     * onRestart.
     */
    private var disconnectedAlertShown = false
    /**
     * Main-thread handler for the delayed navigation steps; its pending posts are removed in
     * onDestroy.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var notificationReceiver: BroadcastReceiver? = null

    override fun showLoading() {
        binding?.let {
            ViewAnimations().hideViewAnimated(this, it.drivingInclude.root)
        }
    }

    override fun hideLoading() {
    }

    /**
     * Back first closes a visible driving overlay. Otherwise only the last fragment in the manager
     * is checked: a SessionState fragment gets isSignedIn() and the press is consumed without
     * calling super, any other fragment falls back to default handling, and with no fragments
     * nothing happens.
     */
    override fun onBackPressed() {
        if (binding?.drivingInclude?.root?.visibility == View.VISIBLE) {
            ViewAnimations().hideViewAnimated(this, binding?.drivingInclude?.root)
            return
        }
        val fragments = supportFragmentManager.fragments
        if (fragments.isNotEmpty()) {
            val topFragment = fragments[fragments.size - 1]
            if (topFragment is SessionState) {
                topFragment.isSignedIn()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The shortcut label is kept only when SHORTCUT_ENABLED is true; it is acted on later,
        // after the first bike load, once the navigation menu exists.
        if (intent.getBooleanExtra("SHORTCUT_ENABLED", false)) {
            shortcut = intent.getStringExtra("SHORTCUT")
        }

        if (intent.hasExtra("notificationId")) {
            val notificationId = intent.getIntExtra("notificationId", -1)
            // -1 is the default getIntExtra returns when the value cannot be read as an int; any
            // other id dismisses that notification.
            if (notificationId != -1) {
                val notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(notificationId)
            }
        }
        observeKeyboard()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard)
        // The presenter is attached before loadBike so the callbacks produced by the load reach
        // this activity.
        presenter = BikeDetailPresenter().apply {
            attach(this@DashboardActivity)
        }
        presenter?.loadBike()

        binding?.apply {
            drivingInclude.setButtonState(this@DashboardActivity)

            setEnabledFlag(false)
        }

        // Sets no_internet_first_shown to true on every creation; the KTX edit block applies the
        // change asynchronously.
        AppPrefs.getPrefs(this).edit {
            putBoolean("no_internet_first_shown", true)
        }

        ActivityRegistry.register(this)
        launchIntent = intent
        invalidateOptionsMenu()

        registerNotificationReceiver()
    }

    /**
     * Listens for notification_receiver broadcasts while the activity exists; it is registered
     * here in onCreate and unregistered in onDestroy.
     */
    private fun registerNotificationReceiver() {
        notificationReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                // A missing notification_receiver_action extra defaults to true, so only an
                // explicit false is ignored.
                if (intent.action == "notification_receiver" && intent.getBooleanExtra(
                        "notification_receiver_action",
                        true
                    )
                ) {
                    if (context != null) {
                        getBinding()?.bottomNav?.menu?.findItem(R.id.bikeNotificationItem)?.icon =
                            ContextCompat.getDrawable(context, R.drawable.ic_notification_new)
                    }

                    // lastUpdate stays null only when context is null; otherwise a missing
                    // preference yields 0, which is still passed to setSinceTime.
                    var lastUpdate: Long? = null
                    if (context != null) {
                        lastUpdate = AppPrefs.getPrefs(context)
                            .getLong("activity_center_newest_date", 0)
                    }
                    if (lastUpdate != null) {
                        presenter?.setSinceTime(lastUpdate)
                    }
                }
            }
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction("notification_receiver")
        // From API 33 the flags overload is used with RECEIVER_NOT_EXPORTED so broadcasts from
        // other apps are not delivered; older versions use the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                notificationReceiver,
                intentFilter,
                RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(notificationReceiver, intentFilter)
        }
    }

    /**
     * Called for every bike update; only the firstBikeLoad block runs once, while the connectivity
     * update and the Crashlytics key are applied each time.
     */
    override fun onBikeUpdated(bike: Bike, features: ZalriVel) {
        // Both flags are true only when nonConnected is exactly false; a null nonConnected passes
        // false for both.
        ConnectivityHelper.update(
            this,
            features.nonConnected == false,
            features.nonConnected == false
        )
        if (firstBikeLoad) {
            val sinceTime =
                AppPrefs.getPrefs(this).getLong("activity_center_newest_date", 0)
            // The since time comes from activity_center_newest_date and defaults to 0 when nothing
            // is stored.
            presenter?.setSinceTime(sinceTime)

            firstBikeLoad = false
            disconnectedAlertShown = false

            // The listener is set before the menu is inflated, so every later performClick on a
            // nav item is routed through handleMenuItem.
            binding?.let { currentBinding ->
                currentBinding.bottomNav.setOnItemSelectedListener { item ->
                    return@setOnItemSelectedListener handleMenuItem(item)
                }

                // nonConnected true selects the mapless menu; when the dashboard feature exists
                // with getPaagEnabled() false, the health statistics and start ride items are also
                // hidden.
                if (features.nonConnected == true) {
                    currentBinding.bottomNav.inflateMenu(R.menu.menu_mapless_bottom_navigation)
                    val paymentSubscriptionFeature =
                        FeatureManager.Companion.getInstance()?.getDashboardFeature()
                    if (paymentSubscriptionFeature != null && paymentSubscriptionFeature.getPaagEnabled() == false) {
                        binding?.bottomNav?.menu?.findItem(R.id.healthStatisticsItem)?.isVisible = false
                        binding?.bottomNav?.menu?.findItem(R.id.startRideItem)?.isVisible = false
                    }
                } else {
                    currentBinding.bottomNav.inflateMenu(R.menu.menu_bottom_navigation)
                }
                // A null tint list keeps the icons' own drawable colors, which the
                // new-notification icon swap relies on.
                currentBinding.bottomNav.itemIconTintList = null

                // ridesDisabled hides the health statistics item whichever menu was inflated.
                if (features.ridesDisabled == true) {
                    binding?.bottomNav?.menu?.findItem(R.id.healthStatisticsItem)?.isVisible = false
                }
            }

            // Deep-link routing through move_to_action; unknown values do nothing. friends_view
            // first dispatches BikeDetail so the store holds this bike before the friends screens
            // open.
            val action = intent.getStringExtra("move_to_action")
            if (action != null) {
                when (action) {
                    "friends_view" -> {
                        AppStore.getStore().dispatch(BikeDetail(bike))
                        openFriendsView()
                    }

                    "digital_lock_view" -> {
                        openDigitalLock()
                    }

                    "activity_view" -> {
                        openActivityCenter()
                    }
                }
            }

            // The shortcut is handled only after the menu is inflated, so its performClick calls
            // can find their item views.
            if (shortcut != null) {
                handleShortcut(shortcut!!)
            }

            // Picks the starting tab. Each branch clicks a nav item, which goes through
            // handleMenuItem, and then replaces the content explicitly under the same tag, so the
            // fragment appears even when the access checks block the click. Example: nonConnected
            // false and no connectivity clicks digitalLockItem and shows MilaTraFragment. The
            // posted steps of the deep-link and shortcut handlers run after this synchronous
            // selection.
            if (features.nonConnected == true) {
                presenter?.openDetails()
                binding?.bottomNav?.findViewById<View>(R.id.startRideItem)?.performClick()
                FragmentReplacer.replaceFragment(
                    supportFragmentManager,
                    R.id.contentLayout,
                    StartRideFragment.newInstance(),
                    "com.privalio.component.phoneasgps.fragment.StartRideFragment"
                )
            } else {
                if (SubscriptionChecker.hasConnectivity()) {
                    binding?.bottomNav?.findViewById<View>(R.id.milaTraItem)?.performClick()
                    FragmentReplacer.replaceFragment(
                        supportFragmentManager,
                        R.id.contentLayout,
                        DashboardFragment.create(),
                        "com.privalio.LocationDashboardFragment"
                    )
                } else {
                    binding?.bottomNav?.findViewById<View>(R.id.digitalLockItem)?.performClick()
                    FragmentReplacer.replaceFragment(
                        supportFragmentManager,
                        R.id.contentLayout,
                        MilaTraFragment.newInstance(),
                        "com.privalio.MilaTraFragment"
                    )
                }
            }
        }
        // Tags crash reports with the current bike id on every update.
        FirebaseCrashlytics.getInstance().setCustomKey("bikeId", bike.id)
    }

    override fun onDisconnected() {
        with(UiUtils) { showNoInternetScreen() }
    }

    override fun onConnected() {
        ActivityNavigator.INSTANCE.showBikeRegistration(this, false, false)
    }

    override fun onSyncChanged(isSyncing: Boolean) {
        // handleMenuItem calls this with true before each tab switch; the bar hides again only on
        // a false call.
        binding?.progressBar?.visibility = if (isSyncing) View.VISIBLE else View.GONE
    }

    override fun onBikeTypeChanged(bikeType: BikeType?) {
        // A null bike type or a null name records nothing.
        bikeType?.let {
            val type = it.name
            if (type != null) {
                Analytics.put(BikeProfileKey.BIKE_TYPE_NAME, type)
            }
        }
    }

    /**
     * Used by the notification receiver; returns null before onCreate inflates the layout.
     */
    fun getBinding(): MainLayoutBinding? {
        return binding
    }

    /**
     * The result value is ignored: every call makes the driving overlay visible and animates its
     * card in, while showLoading and onBackPressed hide it again.
     */
    override fun onResult(result: Boolean) {
        binding?.apply {
            drivingInclude.root.visibility = View.VISIBLE
            ViewAnimations().showViewAnimated(
                drivingInclude.root.context,
                drivingInclude.card
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a login request that returns data ends the session, whatever the result code; the
        // session is cleared before navigating away.
        if (data != null && requestCode == AuthManager.getLoginRequestCode()) {
            AuthManager().clearSession()
            returnToMainActivity()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun returnToMainActivity() {
        // CLEAR_TOP closes the activities above an existing MainActivity in the task, and finish
        // removes this dashboard.
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    override fun onDestroy() {
        // Teardown covers the presenter subscription, the timer, the BLE connection, the static
        // ride listener, pending handler posts and the receiver registered in onCreate.
        super.onDestroy()
        presenter?.unsubscribe()
        refreshTimer?.cancel()
        BleConnectionManager.INSTANCE.disconnect()
        RideSummaryFragment.setRideListener(null)
        handler.removeCallbacksAndMessages(null)
        notificationReceiver?.let { unregisterReceiver(it) }
    }

    /**
     * Adjusts bottom navigation items rather than the options menu, and only when a dashboard
     * feature exists; startRideItem follows getPaagEnabled() while the others are shown.
     */
    public override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        invalidateOptionsMenu()
        val paymentSubscriptionFeature =
            FeatureManager.Companion.getInstance()?.getDashboardFeature()
        if (paymentSubscriptionFeature != null) {
            setMenuItemVisible(R.id.bikeNotificationItem, true)
            setMenuItemVisible(R.id.startRideItem, paymentSubscriptionFeature.getPaagEnabled())
            setMenuItemVisible(R.id.digitalLockItem, true)
            setMenuItemVisible(R.id.milaTraItem, true)
            setMenuItemVisible(R.id.settingsItem, true)
            setMenuItemVisible(R.id.healthStatisticsItem, true)
        }

        return super.onCreateOptionsMenu(menu)
    }

    private fun setMenuItemVisible(itemId: Int, isVisible: Boolean) {
        binding?.bottomNav?.menu?.findItem(itemId)?.isVisible = isVisible
    }

    /**
     * Returning true lets the navigation bar select the item. A false from checkAccessAndAlerts
     * blocks the switch, while null lets it continue. Reselecting an already checked item returns
     * false, so tapping the current tab changes nothing. Each branch reuses the fragment found by
     * its tag or creates one, so these tags must match the ones onBikeUpdated uses.
     */
    private fun handleMenuItem(item: MenuItem): Boolean {
        checkAccessAndAlerts(item)?.let {
            return it
        }

        if (item.isChecked) {
            return false
        }

        // Shows the progress bar before switching; only onSyncChanged(false) hides it again.
        onSyncChanged(true)
        when (item.itemId) {
            R.id.digitalLockItem -> {
                // digitalLockItem reloads the bikes and shows MilaTraFragment under its tag.
                presenter?.reloadBikes()
                presenter?.openDetails()
                val fragment =
                    supportFragmentManager.findFragmentByTag("com.privalio.MilaTraFragment")
                        ?: MilaTraFragment.newInstance()
                FragmentReplacer.replaceFragment(
                    supportFragmentManager,
                    R.id.contentLayout,
                    fragment,
                    "com.privalio.MilaTraFragment"
                )
                return true
            }

            R.id.startRideItem -> {
                val fragment =
                    supportFragmentManager.findFragmentByTag("com.privalio.component.phoneasgps.fragment.StartRideFragment")
                        ?: StartRideFragment.newInstance()
                FragmentReplacer.replaceFragment(
                    supportFragmentManager,
                    R.id.contentLayout,
                    fragment,
                    "com.privalio.component.phoneasgps.fragment.StartRideFragment"
                )
                return true
            }

            R.id.healthStatisticsItem -> {
                // Only this branch calls closeDetails; the digital lock, start-page and friends
                // paths call openDetails.
                presenter?.closeDetails()
                val fragment =
                    supportFragmentManager.findFragmentByTag("com.privalio.HealthStatisticDashboardFragment")
                        ?: StatisticsFragment.newInstance()
                FragmentReplacer.replaceFragment(
                    supportFragmentManager,
                    R.id.contentLayout,
                    fragment,
                    "com.privalio.HealthStatisticDashboardFragment"
                )
                return true
            }

            R.id.bikeNotificationItem -> {
                // An empty list resets the notification icon to its default before the activity
                // center opens.
                onActivitiesUpdated(ArrayList())
                val fragment =
                    supportFragmentManager.findFragmentByTag("com.privalio.ActivityCenterFragment")
                        ?: ActivityCenterFragment.newInstance()
                FragmentReplacer.replaceFragment(
                    supportFragmentManager,
                    R.id.contentLayout,
                    fragment,
                    "com.privalio.ActivityCenterFragment"
                )
                return true
            }

            // menu_bike_setup shares this branch with milaTraItem and reuses the same
            // DashboardFragment tag.
            R.id.milaTraItem, R.id.menu_bike_setup -> {
                presenter?.openDetails()
                val fragment =
                    supportFragmentManager.findFragmentByTag("com.privalio.LocationDashboardFragment")
                        ?: DashboardFragment.create()
                FragmentReplacer.replaceFragment(
                    supportFragmentManager,
                    R.id.contentLayout,
                    fragment,
                    "com.privalio.LocationDashboardFragment"
                )
                return true
            }

            R.id.settingsItem -> {
                // The settings tag holds a ZenvoTecFragment; openFriendsView clicks this item
                // before layering the share screen.
                val fragment =
                    supportFragmentManager.findFragmentByTag("com.privalio.SettingsFragment")
                        ?: ZenvoTecFragment.newInstance()
                FragmentReplacer.replaceFragment(
                    supportFragmentManager,
                    R.id.contentLayout,
                    fragment,
                    "com.privalio.SettingsFragment"
                )
                return true
            }

            else -> return false
        }
    }

    private fun openActivityCenter() {
        // Shows the progress bar at once and clicks the notification item after 400 ms, so the
        // click comes after the starting-tab selection that onBikeUpdated performs synchronously.
        binding?.progressBar?.visibility = View.VISIBLE
        handler.postDelayed({
            binding?.bottomNav?.findViewById<View>(R.id.bikeNotificationItem)?.performClick()
        }, 400)
    }

    private fun openDigitalLock() {
        // Clicks the tab at once and shows the DigitalLockFragment level 300 ms later.
        binding?.bottomNav?.findViewById<View>(R.id.digitalLockItem)?.performClick()
        handler.postDelayed({
            LevelLayoutHelper.showLevel(
                this,
                DigitalLockFragment.FACTORY.create(),
                "com.privalio.DigitalLockFragment"
            )
        }, 300)
    }

    /**
     * Timed sequence: a start tab chosen by connectivity, a settings click at 300 ms, then the
     * share screen as a level at 500 ms; the delays fix the order of the three steps.
     */
    private fun openFriendsView() {
        presenter?.openDetails()
        if (SubscriptionChecker.hasConnectivity()) {
            binding?.bottomNav?.findViewById<View>(R.id.milaTraItem)?.performClick()
        } else {
            binding?.bottomNav?.findViewById<View>(R.id.startRideItem)?.performClick()
        }
        handler.postDelayed({
            binding?.bottomNav?.findViewById<View>(R.id.settingsItem)?.performClick()
        }, 300)
        handler.postDelayed({
            LevelLayoutHelper.showLevel(
                this,
                BikeShareFragment.FACTORY.newInstance(),
                "com.privalio.InviteFriendFragment"
            )
        }, 500)
    }

    private fun showFragmentDelayed(fragment: Fragment, tag: String) {
        // Posts on a new Handler rather than the field, so removeCallbacksAndMessages in onDestroy
        // does not remove these posts.
        Handler(Looper.getMainLooper()).postDelayed({
            LevelLayoutHelper.showLevel(this, fragment, tag)
        }, 500)
    }

    private fun handleShortcut(shortcut: String?) {
        // The flag is set even when the label matches no branch, so a shortcut gets one attempt.
        // Labels are compared with localized string resources, and geofencing does nothing without
        // connectivity.
        if (shortcutHandled) {
            return
        }
        shortcutHandled = true
        when (shortcut) {
            getString(R.string.ride_details) -> {
                if (SubscriptionChecker.hasConnectivity()) {
                    binding?.bottomNav?.findViewById<View>(R.id.milaTraItem)?.performClick()
                } else {
                    binding?.bottomNav?.findViewById<View>(R.id.startRideItem)?.performClick()
                }
                handler.postDelayed({
                    LevelLayoutHelper.showLevel(
                        this,
                        RideListFragment.newInstance(),
                        "com.privalio.RideListFragment"
                    )
                }, 300)
            }

            getString(R.string.health_statistics) -> {
                binding?.bottomNav?.findViewById<View>(R.id.healthStatisticsItem)?.performClick()
            }

            getString(R.string.geofencing) -> {
                if (SubscriptionChecker.hasConnectivity()) {
                    binding?.bottomNav?.findViewById<View>(R.id.milaTraItem)?.performClick()
                    handler.postDelayed({
                        LevelLayoutHelper.showLevel(
                            this,
                            GeofenceOverviewFragment.factory.newInstance(null),
                            "com.privalio.GeofencesMapFragment"
                        )
                    }, 300)
                }
            }

            getString(R.string.activr_digital_lock) -> {
                binding?.bottomNav?.findViewById<View>(R.id.bikeNotificationItem)?.performClick()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reattaches the presenter that onStop unsubscribed and starts a fresh timer whose flag
        // reflects the tab checked at this moment.
        presenter?.attach(this)
        restartBikeRefreshTimer()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val fragments = supportFragmentManager.fragments

        // Only focus gains are forwarded, so listeners always receive true and focus losses reach
        // no fragment.
        for (fragment in fragments) {
            if (fragment is WindowFocusListener) {
                if (hasFocus) {
                    fragment.onWindowFocusChanged(hasFocus)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Refreshes stop while paused; onResume builds a new timer.
        refreshTimer?.cancel()
    }

    override fun onStop() {
        super.onStop()
        presenter?.unsubscribe()
        refreshTimer?.cancel()
    }

    override fun onRestart() {
        super.onRestart()
        // Called without an item, so the paywall branch cannot fire; the country and
        // disconnected-bike alerts can still show, and the return value is ignored.
        disconnectedAlertShown = false
        checkAccessAndAlerts()
    }

    override fun onReset() {
        ActivityNavigator.openMain(this)
    }

    override fun onActivitiesUpdated(activities: ArrayList<CTActivityModel>) {
        val newNotificationButton = binding?.bottomNav?.menu?.findItem(R.id.bikeNotificationItem)
        // An empty list restores the default icon. A non-empty list goes to the activity center
        // only when it is added, and the icon is not changed here.
        if (activities.isEmpty()) {
            newNotificationButton?.icon =
                ContextCompat.getDrawable(this, R.drawable.ic_notification_bottom_nav)
            return
        }

        val activityCenter =
            supportFragmentManager.findFragmentByTag("com.privalio.ActivityCenterFragment") as ActivityCenterFragment?
        if (activityCenter?.isAdded == true) {
            activityCenter.addNewActivities(activities)
        }
    }

    // Refreshes the bike every 30 seconds; the flag depends on the selected bottom navigation item
    fun restartBikeRefreshTimer() {
        // This maps the checked tab to the refresh flag: digitalLockItem gives null,
        // milaTraItem gives true, and any other tab gives false. The flag is read once per
        // restart, so switching tabs keeps the old flag until the timer is restarted.
        val userRides = when {
            binding?.bottomNav?.menu?.findItem(R.id.digitalLockItem)?.isChecked == true -> null
            binding?.bottomNav?.menu?.findItem(R.id.milaTraItem)?.isChecked == true -> true
            else -> false
        }

        // The previous schedule is cancelled before a new one is built. BikeRefreshTask runs on
        // this Timer's own non-daemon thread, not the main thread, and first fires after one full
        // period.
        refreshTimer?.cancel()
        runOnUiThread {
            refreshTimer = Timer("bike refresh", false).apply {
                scheduleAtFixedRate(BikeRefreshTask(this@DashboardActivity, userRides), 30000, 30000)
            }
        }
    }

    /**
     * Returns false to block a tab switch after scheduling an alert screen, or null to let it
     * proceed. Example: without connectivity and with nonConnected null, tapping
     * healthStatisticsItem schedules the paywall 500 ms later and returns false. A null user
     * country blocks every call, item-less ones included. The alert for a bike without
     * lastLocation shows once and never blocks. The store state is cast to AppState, which throws
     * if it is another type.
     */
    private fun checkAccessAndAlerts(item: MenuItem? = null): Boolean? {
        if (!SubscriptionChecker.hasConnectivity()) {
            val isSubscriptionActive = (AppStore.getStore().state as AppState).zalriVelState.zalriVel?.nonConnected
            if (isSubscriptionActive != true && (item?.itemId == R.id.milaTraItem || item?.itemId == R.id.healthStatisticsItem)) {
                showFragmentDelayed(
                    PaywallFragment.newInstance(),
                    "com.privalio.component.paywall.fragment.PaywallFragment"
                )
                return false
            }
        }

        val user = (AppStore.getStore().state as AppState).userState.user
        if (user?.country == null) {
            showFragmentDelayed(
                UserCountryAlertFragment.newInstance(),
                "com.privalio.component.user.usercountryalert.fragment.UserCountryAlertFragment"
            )
            return false
        }

        val bike = (AppStore.getStore().state as AppState).bikeState.bike
        if (bike?.lastLocation == null && !disconnectedAlertShown) {
            disconnectedAlertShown = true
            showFragmentDelayed(
                PelsaVexFragment.Companion.newInstance(),
                "com.privalio.component.disconnectedbikealert.DisconnectedPelsaVexFragment"
            )
        }
        return null
    }

    companion object {
        /**
         * Static, so it holds the intent of the last created dashboard beyond that instance's
         * lifetime.
         */
        private var launchIntent: Intent? = null

        var cachedDate: Long? = null

        /**
         * Static accessor ActivityCallback uses to reach the presenter; it returns null before
         * onCreate creates one.
         */
        @JvmStatic
        fun getPresenter(activity: DashboardActivity): BikeDetailPresenter? {
            return activity.presenter
        }
    }
}
