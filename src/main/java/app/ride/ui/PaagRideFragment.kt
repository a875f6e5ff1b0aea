/*
 * Runs the phone-as-GPS ride screen. onViewCreated binds the layout, starts the ride update
 * foreground service, builds a five-second countdown, registers a receiver for elapsed-time
 * broadcasts and starts observing the bike view model. onBack toggles a hold state and restarts
 * the countdown. onDismiss waits on a BooleanResultDispatcher and then shows a stop card, shows a
 * low-distance card or switches to the ride loading screen. A stop signal on rideStart finishes
 * the ride, and the resumed and refreshPending flags defer it when it arrives outside the started
 * window.
 */
package app.ride.ui

import app.databinding.ItemInfoBinding3
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import animation.ViewAnimations
import animation.MarkupSpansKt.applyHashSpans
import animation.MarkupSpansKt.colorAsteriskSpans
import app.action.RefreshBikeRequestAction
import app.action.RefreshType
import app.actions.AppStore
import app.analytics.Analytics
import app.analytics.TrackingEvent
import app.base2.BaseFragment
import app.base2.LoadingView
import app.base2.SessionState
import app.bike.viewmodel.BikeViewModel
import app.bike.viewmodel.ServiceViewModelFactory
import app.common.utils.UiUtils
import app.location2.LocationTimer
import app.ride.tracking.RideTracker
import app.ui.listener.LifecycleListener
import com.privalio.R
import com.privalio.activity.DashboardActivity
import com.privalio.services.paag.location.update.RideUpdateForegroundService
import dispatch.BooleanResultDispatcher

/**
 * In onViewCreated the fragment hands itself to the layout as badge and iconHolder.buttonState,
 * and its LoadingView methods check which error card text is showing.
 */
class PaagRideFragment : BaseFragment<Any>(),
    LifecycleListener, SessionState, LoadingView {

    companion object {
        fun newInstance() = PaagRideFragment()
    }

    /**
     * The view model is lazy, so the factory reads gpsTracker only on first access; onViewCreated
     * assigns the tracker before touching viewModel, otherwise the factory would get null.
     */
    private val viewModel: BikeViewModel by viewModels { createViewModelFactory() }

    /**
     * The shared tracker's isActive flag gates onBack and the extra back-stack pop in
     * showRideLoadingFragment, and finishRide clears it.
     */
    private var gpsTracker: RideTracker? = null

    private var countDownTimer: CountDownTimer? = null
    /**
     * Registered on the activity in onViewCreated and unregistered in onDestroy.
     */
    private var timerReceiver: BroadcastReceiver? = null

    /**
     * Null until onCreateView, so every use goes through a null-safe call.
     */
    private var binding: ItemInfoBinding3? = null
    /**
     * This starts as true, so a stop received before onStart runs is deferred, not handled at once.
     */
    private var resumed: Boolean = true
    /**
     * Set when a stop arrives while resumed is true; onStart consumes it.
     */
    private var refreshPending: Boolean = false

    override fun isSignedIn(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The fragment manager attaches the root itself, so attachToParent is false.
        binding = ItemInfoBinding3.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.unregisterReceiver(timerReceiver)
    }

    override fun onDismiss() {

        BooleanResultDispatcher(object : BooleanResultDispatcher.BooleanResultCallback {
            override fun onResult(result: Boolean?) {
                // A null result leaves apiDecision null, which is not false, so null is handled
                // the same as true.
                var apiDecision: Boolean? = null
                when (result) {
                    true -> {
                        apiDecision = true
                    }
                    false -> {
                        apiDecision = false
                    }
                    null -> {}
                }
                if (apiDecision == false) {
                    showStopDialog()
                    return
                }
                // True means the distance error card is now showing, so navigation is skipped.
                if (handleLowDistance()) {
                    return
                }
                showRideLoadingFragment()
            }
        })
    }

    override fun onBack() {
        // A null tracker gives null == false, which is false, so the toggle still runs when there
        // is no tracker.
        if (gpsTracker?.isActive == false) return

        val boundBinding = binding
        boundBinding?.run {
            countDownTimer?.start()
            // The flag flips on each press: false to true shows the connected label, and true to
            // false restores the orange hold prompt.
            this.enabled = !enabled
            if (this.enabled) {
                labelView.text = getString(R.string.paag_connected)
            } else {
                labelView.text = colorAsteriskSpans(
                    getString(R.string.keyword_hold_timer),
                    ContextCompat.getColor(requireContext(), R.color.orange)
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // The flag is false from onStart to onStop, so stops are handled at once only while the
        // fragment is started.
        resumed = false
        // A stop that arrived while stopped is finished once here, and the flag is then cleared.
        if (refreshPending) {
            finishRide()
            refreshPending = false
        }
    }

    override fun onStop() {
        super.onStop()
        resumed = true
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen("paag.rideTracker")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            labelView.text = colorAsteriskSpans(
                getString(R.string.keyword_hold_timer),
                ContextCompat.getColor(requireContext(), R.color.orange)
            )
            // The distance label starts at 0.0, and the title starts at 5 to match the five-second
            // timer.
            label = "0.0"
            titleView.text = String.format(getString(R.string.x_second_id), 5)
            badge = this@PaagRideFragment
            iconHolder.buttonState = this@PaagRideFragment
            // The subtitle takes the stored elapsed time, or 0 when it is null, before the reset
            // below, so the reset affects only later reads.
            setSubtitle(UiUtils.formatDuration(LocationTimer.lastMillis ?: 0))
            if(!RideUpdateForegroundService.isTracking()) {
                LocationTimer.Companion.lastMillis = 0
            }
        }
        // Order matters: the tracker must exist before viewModel is first read at the battery
        // call, and the countdown needs the binding inflated in onCreateView.
        gpsTracker = RideTracker.getInstance(requireContext())
        startForegroundService()
        createCountdown()
        registerTimerReceiver()
        viewModel.observeBatteryLevel()
        observeDistance()
        viewModel.observeRideStart()
        observeRideState()
    }

    override fun showLoading() {
        val boundBinding = binding
        if (boundBinding != null) {
            // The visible card is identified by its value text; this title is the one
            // showStopDialog sets.
            if (boundBinding.value == getString(R.string.paag_ride_end_short_ride_title)) {
                viewModel.getBike()?.let { bike ->
                    val userId = bike.userId
                    Analytics.track(TrackingEvent.PAAG_OFFLINE_RIDE_RECORDED, mapOf("user_id" to userId))
                }
                stopCountdownAndReset()
            }
            // This label is set only by handleLowDistance.
            if (boundBinding.value == getString(R.string.paag_ride_distance_error_label)) {
                val customViewAnim = ViewAnimations()
                customViewAnim.hideViewAnimated(requireContext(), boundBinding.iconHolder.card)
            }
        }
    }

    override fun hideLoading() {
        val boundBinding = binding
        if (boundBinding != null) {
            // This detail text comes from showStopDialog.
            if (boundBinding.detail == getString(R.string.paag_ride_end_short_ride_end_error_detail)) {
                val customViewAnim = ViewAnimations()
                customViewAnim.hideViewAnimated(requireContext(), boundBinding.iconHolder.card)
            }
            if (boundBinding.detail == getString(R.string.paag_ride_distance_error_detail)) {
                // With no bike, 0 is tracked as the user id.
                val userId = viewModel.getBike()?.userId ?: 0
                Analytics.track(TrackingEvent.PAAG_SHORT_RIDE_RECORDED, mapOf("user_id" to userId))
                showRideLoadingFragment()
            }
        }
    }

    //initiate countdown timer
    private fun createCountdown() {
        binding?.let { binding ->
            countDownTimer = RideCountdownTimer(binding, this)
        }
    }

    /**
     * Runs 5000 ms, ticking every 1000 ms, and updates the title with the seconds left.
     */
    private class RideCountdownTimer(
        private val binding: ItemInfoBinding3,
        private val fragment: PaagRideFragment,
    ) : CountDownTimer(5000, 1000) {
        override fun onTick(timeLeftMs: Long) {
            // Example: a tick at 5000 ms shows 5, a tick at 3990 ms gives 3990/1000 = 3, plus 1 =
            // 4, and 999 ms shows 1.
            val remainingSeconds = if (timeLeftMs == 5000L) 5L else (timeLeftMs / 1000) + 1

            binding.titleView.text = String.format(fragment.getString(R.string.x_second_id), remainingSeconds)
        }

        override fun onFinish() {
            // When the countdown ends, the hold is released and the prompt is restored, as in
            // onBack's false branch.
            binding.enabled = false
            binding.labelView.text = colorAsteriskSpans(
                fragment.getString(R.string.keyword_hold_timer),
                ContextCompat.getColor(fragment.requireContext(), R.color.orange)
            )
        }
    }


    // Shows each distance update, rounded to one decimal
    private fun observeDistance() {
        // The observer is tied to viewLifecycleOwner, so it ends with the view.
        viewModel.batteryLevel.observe(viewLifecycleOwner) { result ->
            binding?.label = "${UiUtils.roundToTenth(result)}"
        }
    }

    private fun observeRideState() {
        // Only true values act; false emissions are ignored.
        viewModel.rideStart.observe(viewLifecycleOwner) { isStopped ->
            if (isStopped) {
                // While resumed is true, finishing is deferred: refreshPending is set, and onStart
                // later finishes the ride once and clears the flag.
                if (resumed) {
                    refreshPending = true
                } else {
                    finishRide()
                }
            }
        }
    }

    private fun finishRide() {
        // Removing the observers first keeps a repeated true from finishing the ride twice.
        viewModel.rideStart.removeObservers(viewLifecycleOwner)
        stopCountdownAndReset()
        // A bike refresh is dispatched only when the view model has a bike.
        viewModel.getBike()?.let { bike ->
            AppStore.getStore()
                .dispatch(RefreshBikeRequestAction(bike.id, RefreshType.BIKE_REFRESH))
        }
        // An inactive tracker makes later onBack calls do nothing.
        gpsTracker?.isActive = false
        // Precondition: the host must be a DashboardActivity, otherwise this cast throws.
        val dashboardAcc = activity as DashboardActivity
        val bottomNavBind = dashboardAcc.getBinding()?.bottomNav
        // Navigates away by simulating a tap on the bike setup menu item.
        bottomNavBind?.findViewById<View?>(R.id.menu_bike_setup)?.performClick()
    }

    /**
     * Shared by finishRide and showLoading. It cancels the timer, asks the service to stop, resets
     * the hold UI and pops one back-stack entry.
     */
    private fun stopCountdownAndReset() {
        countDownTimer?.cancel()
        // Stopping is also done by sending the service an intent, here with the stop action.
        stopForegroundService()

        binding?.run {
            enabled = false
            labelView.text = colorAsteriskSpans(
                getString(R.string.keyword_hold_timer),
                ContextCompat.getColor(requireContext(), R.color.orange)
            )
        }

        activity?.let { fm -> fm.supportFragmentManager.popBackStack() }
    }

    /**
     * Same reset as stopCountdownAndReset, but it may pop twice and then slides in
     * RideLoadingFragment.
     */
    private fun showRideLoadingFragment() {
        countDownTimer?.cancel()
        stopForegroundService()

        binding?.run {
            enabled = false
            labelView.text = colorAsteriskSpans(
                getString(R.string.keyword_hold_timer),
                ContextCompat.getColor(requireContext(), R.color.orange)
            )
        }

        // Only pop if not currently tracking
        gpsTracker?.takeIf { !it.isActive }?.let {
            // With an inactive tracker this pop plus the one below makes two pops; an active or
            // null tracker gives one.
            activity?.let { fm -> fm.supportFragmentManager.popBackStack() }
        }

        activity?.let { fm ->
            fm.supportFragmentManager.popBackStack()
            ViewAnimations().slideInFragment(
                fm.supportFragmentManager,
                R.id.fl_wrapper,
                RideLoadingFragment.newInstance(),
                "com.privalio.component.phoneasgps.fragment.RideLoadingFragment"
            )
        }
    }

    /**
     * Shows the distance error when no distance or less than 0.1 was recorded.
     * Returns false when enough distance was recorded.
     */
    private fun handleLowDistance(): Boolean {
        // The distance is null when there is no tracker or the subject holds no value.
        val distance = gpsTracker?.distanceSubject?.value

        // Example: 0.05 shows the error and 0.1 returns false; NaN also fails distance < 0.1 and
        // returns false.
        if (distance != null && !(distance < 0.1)) {
            return false
        }
        // The value and detail set here are the texts showLoading and hideLoading compare against.
        binding?.let { binding ->
            val anim = ViewAnimations()
            anim.showViewAnimated(requireContext(), binding.iconHolder.card)
            binding.caption = getString(R.string.paag_ride_distance_error_caption)
            binding.headline = getString(R.string.paag_ride_distance_error_start_ride)
            binding.value = getString(R.string.paag_ride_distance_error_label)
            binding.detail = getString(R.string.paag_ride_distance_error_detail)
        }
        return true
    }

    private fun registerTimerReceiver() {
        timerReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                // A missing extra sets the subtitle to null.
                if (intent.action == "receive_timer") {
                    val timerInfo = intent.getStringExtra("timerInfo")
                    binding?.subtitle = timerInfo
                }
            }
        }
        val filter = IntentFilter().apply {
            addAction("receive_timer")
        }
        // From API 33, registration takes an export flag; RECEIVER_NOT_EXPORTED keeps other apps
        // from delivering to this receiver.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity?.registerReceiver(timerReceiver, filter , Context.RECEIVER_NOT_EXPORTED)
        } else {
            activity?.registerReceiver(timerReceiver, filter)
        }

    }

    /**
     * The value and detail set here are what showLoading and hideLoading match to run the
     * short-ride branches.
     */
    private fun showStopDialog() {
        binding?.run {
            val anim = ViewAnimations()
            anim.showViewAnimated(requireContext(), iconHolder.card)
            caption = activity?.getString(R.string.paag_ride_end_short_ride_caption)
            iconHolder.titleText.text = applyHashSpans(requireContext(), getString(R.string.paag_ride_end_short_ride_end_error_title))
            value = activity?.getString(R.string.paag_ride_end_short_ride_title)
            detail = activity?.getString(R.string.paag_ride_end_short_ride_end_error_detail)
        }
    }

    private fun startForegroundService() {
        val serviceIntent = Intent(requireContext(), RideUpdateForegroundService::class.java).apply {
            action = "ACTION_START_FOREGROUND_SERVICE"
        }
        // On Android 8 and up this requires the service to call startForeground soon after
        // starting.
        ContextCompat.startForegroundService(requireContext(), serviceIntent)
    }


    private fun stopForegroundService() {
        val serviceIntent = Intent(requireContext(), RideUpdateForegroundService::class.java).apply {
            action = "ACTION_STOP_FOREGROUND_SERVICE"
        }
        // Stopping reuses startForegroundService with the stop action, so the same requirement
        // applies.
        ContextCompat.startForegroundService(requireContext(), serviceIntent)
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        // gpsTracker is read at creation time, so the lazy view model must first be touched after
        // it is set.
        return ServiceViewModelFactory(gpsTracker)
    }
}
