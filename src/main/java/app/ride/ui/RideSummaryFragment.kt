/*
 * Shows a saved ride's summary: distance, active time, rating, an editable name, its dates and its
 * locations on a map. onViewCreated reads the ride id and flags from the arguments, asks the view
 * model to fetch the ride and observes its current ride and locations. Updates that arrive while
 * the fragment is paused are stored with a pending flag and replayed in onResume. Locations are
 * reverse-geocoded for a place label and drawn by the map overlay, and the camera is fitted to the
 * drawn bounds. Name and rating edits go back through updateRide, and the listeners set on the
 * companion receive title changes and navigation.
 */
package app.ride.ui

import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.viewModels
import app.R
import app.actions.AppState
import app.actions.AppStore
import app.analytics.Analytics
import app.analytics.TrackingEvent
import app.api.RideRepository2
import app.base.BaseMapFragment
import app.base2.LoadingView
import actions.ActionCallbacks
import app.common.utils.GeoBounds
import app.common.utils.KeyboardUtil
import app.common.utils.UiUtils
import app.databinding.SearchScreenBinding
import app.geofence.RideLineOverlay
import app.level.LevelLayoutHelper
import logging.Logger
import app.ride.callbacks.RideSelectedCallback
import app.ride.callbacks.TitleCallback
import app.ride.details.RideDetailsFragment
import app.bike.viewmodel.RideViewModel
import app.rides.DashboardScreen
import app.tracking.LocationTracker
import app.ui.listener.ItemListener
import animation.ViewAnimations
import com.privalio.drarorio.sdk.data.Location
import com.privalio.drarorio.sdk.data.Ride
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import java.io.IOException
import java.util.ArrayList
import org.joda.time.DateTime
import org.joda.time.Seconds

class RideSummaryFragment : BaseMapFragment<Any>(),
    ItemListener,
    LoadingView,
    ActionCallbacks {

    private var binding: SearchScreenBinding? = null
    private val viewModel by viewModels<RideViewModel>()

    /**
     * Latest ride from the view model; rating changes, name edits and onRefresh all read it.
     */
    private var ride: Ride? = null

    /**
     * Last location list received; focusLocation and refreshMap work from this copy.
     */
    private var locations = ArrayList<Location>()

    // Updates arriving while paused are stored and applied in onResume
    private var paused = true
    /**
     * Set by either observer while paused, so onResume replays both the stored ride and the stored
     * locations.
     */
    private var hasPendingUpdate = false

    private var fragmentType : DashboardScreen? = null

    override fun onStart() {
        super.onStart()
        Analytics.trackScreen("paag.rideRecap")
    }

    override fun onResume() {
        super.onResume()
        paused = false
        if (hasPendingUpdate) {
            // Both are replayed, because while paused the observers only store values.
            ride?.let { populateRide(it) }
            showLocations(locations)
        }

    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getInt gives 0 when the key is absent, and null only when there are no arguments.
        var rideid : Int? = arguments?.getInt(ARG_RIDE_ID_KEY)
        fragmentType = arguments?.getString(ARG_FRAGMENT_TYPE, null)?.let { DashboardScreen.valueOf(it) }
        var editTitle : Boolean? = arguments?.getBoolean(ARG_EDIT_TITLE)

        this.viewModel.fetchRide(rideid)

        this.observeViewModel()

        // The binding was inflated in onCreateView, so it is set here; the placeholders "0" and
        // "00:00" stay until populateRide fills in real values.
        binding?.run {
            setProgressVisible(true)
            setTitle("0")
            setActiveTime("00:00")
            setMapView(mapView)
            if (editTitle == true){
                secondCard.visibility = View.GONE
            }
            floaterCard.buttonState = this@RideSummaryFragment
            searchModel = this@RideSummaryFragment


            setupNameFocusListener()

            levelTwoHeader.setModel(this@RideSummaryFragment)
            levelTwoHeader.setTitle(getString(R.string.ride_title))
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned root.
        binding = SearchScreenBinding
            .inflate(inflater, container, false)

        binding?.root?.also { view ->
            LevelLayoutHelper.applyLevelStyle(view, requireActivity())
        }

        return binding?.root
    }



    /**
     * Redraws the map once the base class reports its map components ready.
     */
    override fun onComponentsReady() {
        this.refreshLocations()
    }

    private fun refreshLocations() {
        setGesturesEnabled(true)
        this.refreshMap()
        // The overlay reports a tag on click, and focusLocation matches that tag against the
        // location ids.
        compassComponent?.clickListener = { item -> this.focusLocation(item) }
    }

    private fun observeViewModel() {
        val viewModel = this.viewModel

        viewModel.currentRide.observe(viewLifecycleOwner) { ride ->
            this.onRideChanged(ride)
        }

        viewModel.locations.observe(viewLifecycleOwner) { locations ->
            this.onLocationsChanged(locations)
        }
    }

    private fun onLocationsChanged(locations: ArrayList<Location>) {
        if (paused) {
            hasPendingUpdate = true
            this.locations = locations
            return
        }
        this.showLocations(locations)
    }

    /**
     * While paused, a null ride is stored like any other value; while resumed, a null ride is
     * ignored and the cached ride is kept.
     */
    private fun onRideChanged(ride: Ride?) {
        if (paused) {
            hasPendingUpdate = true
            this.ride = ride
            return
        }
        if (ride == null) return
        this.ride = ride
        this.populateRide(ride)
    }

    private fun populateRide(ride: Ride) {

        // Only during a refresh is the progress hidden and the listener told the ride id.
        if (viewModel.isRefreshing) {
            binding?.setProgressVisible(false)
            rideListener?.onCountChanged(ride.id)
        }


        binding?.run {

            searchInput.setHintTextColor(
                ColorUtils.setAlphaComponent(
                    ContextCompat.getColor(requireContext(),R.color.white),
                    150)
            )
            val fullName = RideRepository2().buildRideName(ride)
            searchInput.setHint(UiUtils.resolveNotificationText(fullName, requireContext()))
            if (ride.name != null && !ride.name!!.isBlank()) {
                searchInput.setText(ride.name)
            }
            // The name can be edited only below 100, so a ride of exactly 100.0 is read-only.
            setEditable(ride.distanceTraveled < 100.0)
            val yearMonthDay = Seconds.secondsBetween(DateTime(ride.startDate), DateTime(ride.endDate))
            val yearMonthDay2 = org.joda.time.Duration(DateTime(ride.startDate), DateTime(ride.endDate))
            // Chooses the wall-clock span when it is within three seconds of the active time.
            // Example: a 600 s span with activeTime 599 gives 1 < 3, so 600000 ms is shown; with
            // activeTime 480 the gap is 120, so 480000 ms is shown.
            if (ride.activeTime != null) {
                val activeTime = ride.activeTime!!.toInt()
                setActiveTime(
                    if (yearMonthDay.minus(activeTime) < Seconds.THREE) {
                        UiUtils.formatDuration(yearMonthDay2.millis)
                    } else {
                        UiUtils.formatDuration((activeTime * 1000).toLong())
                    }
                )
            }
            // Example: 2500.0 is shown as "2.5".
            setTitle((ride.distanceTraveled / 1000).toString())
            // A missing rating selects page 0.
            setPageIndex(ride.rating ?: 0)



            ride.startDate?.also { startDate ->
                val editTitle = arguments

                // With the edit-title flag the text is a start–end range in two formats; otherwise
                // it is a single formatted date built from startDate.
                if (editTitle?.getBoolean(ARG_EDIT_TITLE) == true){

                    val startDateString = UiUtils.formatDate(requireContext(), R.string.ride_start_date_time, startDate)
                    val endDateString = ride.endDate?.let { UiUtils.formatDate(requireContext(), R.string.common_date, it) }
                    statusText.setText("$startDateString-$endDateString")


                }else{
                    statusText.setText(UiUtils.formatDates(requireContext(), R.string.datetime_date_time, R.string.common_date, startDate))

                }




            }

        }
    }

    /**
     * Label source: the first location when the list has any, otherwise the device's last known
     * position. If the geocoder gives no locality, the fallback string is used. If the list is
     * empty and there is no last position, the query is set to null.
     */
    private fun showLocations(locations: ArrayList<Location>) {
        binding?.run {
            setProgressVisible(false)

            var name : String? = null

            if (locations.isEmpty()) {
                val location = LocationTracker.instance.getLastLocation()

                if (location != null) {
                    val addresses = this@RideSummaryFragment
                        .reverseGeocode(location.latitude, location.longitude)

                    name = addresses?.getOrNull(0)?.locality
                        ?: this@RideSummaryFragment.context?.getString(R.string.location_fallback_name)
                }

                setQuery(name)
            } else {
                val currentLocation = locations[0]

                val addresses = this@RideSummaryFragment
                    .reverseGeocode(currentLocation.lat, currentLocation.lon)
                name = addresses?.getOrNull(0)?.locality
                    ?: this@RideSummaryFragment.context?.getString(R.string.location_fallback_name)
                setQuery(name)
            }
        }

        this.locations = locations

        val ride = this.ride

        // Only redraws once a ride is known, the map style is loaded and the distance is above
        // 100. At exactly 100 the label updates but the map is not redrawn.
        if (ride != null && this.isStyleLoaded && ride.distanceTraveled > 100) {
            this.refreshLocations()
        }
    }

    /**
     * Asks for at most one address. It returns null on IOException, and only the "grpc failed"
     * message is logged.
     */
    private fun reverseGeocode(latitude: Double, longitude: Double): ArrayList<Address>? {
        try {
            val addresses = Geocoder(requireContext())
                .getFromLocation(latitude, longitude, 1)
            return addresses as ArrayList<Address>
        } catch (exception: IOException) {
            if (exception.message == "grpc failed") {
                Logger.d(exception)
            }
            return null
        }
    }

    private fun fitCameraToBounds() {
        // Ride bounds exist only when the compass component is a RideLineOverlay.
        val overlay = compassComponent as? RideLineOverlay
        val rideBounds: LatLngBounds? = overlay?.bounds2
        val currentBounds = GeoBounds.INSTANCE.netherlandsBounds()

        // Fits the camera to the drawn ride with 48 padding; without ride bounds it falls back to
        // GeoBounds.INSTANCE.netherlandsBounds().
        if (rideBounds != null) {
            val insetBounds = CameraUpdateFactory.newLatLngBounds(rideBounds, 48)
            mapboxMap?.moveCamera(insetBounds)
        } else {
            val insetBounds = CameraUpdateFactory.newLatLngBounds(currentBounds, 48)
            mapboxMap?.moveCamera(insetBounds)
        }
    }

    /**
     * Picks the first location whose non-null id equals the tag. If nothing matches, it returns
     * without selecting or moving the camera.
     */
    private fun focusLocation(tag: String?) {
        val location = this.locations
            .filter { location -> location.id != null && location.id == tag }
            .getOrNull(0) ?: return

        (lightComponent)?.select(location)

        val position = LatLng(location.lat, location.lon)
        val cameraUpdate = CameraUpdateFactory.newLatLng(position)

        // Animates for 400 ms instead of jumping, unlike fitCameraToBounds.
        mapboxMap?.animateCamera(cameraUpdate, 400)
    }

    /**
     * Clears the overlay before drawing, so repeated calls do not stack markers.
     */
    private fun refreshMap() {
        compassComponent?.clear()

        if (locations.isEmpty()) {
            val location = LocationTracker.instance.getLastLocation()
            // With no ride locations, a single point is drawn from the device's last known
            // position.
            val center = location?.run { Location(null, latitude, longitude, null, 0, 0, false) }
            if (center != null) {
                (compassComponent as? RideLineOverlay)?.showItem(center)
            }

        } else {
            (compassComponent as? RideLineOverlay)?.showItems(locations, false)
        }

        this.fitCameraToBounds()
    }

    /**
     * Ends the ride, records a deletion event when a user is signed in, hides the floating card,
     * then leaves the screen. It pops twice when the edit-title flag is set, then hands the stored
     * screen type to the navigation listener.
     */
    override fun showLoading() {
        binding?.run {
            viewModel.endRide()
            val user = (AppStore.store.state as AppState).userState.user

            if (user != null) {
                Analytics.track(
                    TrackingEvent.PAAG_RIDE_DELETED,
                    mapOf(
                        "user_id" to user.id
                    )
                )
            }
            ViewAnimations().hideViewAnimated(requireContext(), floaterCard.card)

            setResultsVisible(false)
            activity?.also { activity ->
                activity.supportFragmentManager.popBackStack()

                if (arguments?.getBoolean(ARG_EDIT_TITLE) == true){
                    activity.supportFragmentManager.popBackStack()

                }
            }

            fragmentType?.let { navigationListener?.onRideSelected(it) }




        }
    }

    /**
     * Hides the floating card and the results.
     */
    override fun hideLoading() {
        ViewAnimations().hideViewAnimated(requireContext(), binding?.floaterCard?.card)

        binding?.setResultsVisible(false)
    }

    override fun onEditClicked() {
    }


    /**
     * Shows the floating card and results again, reversing hideLoading.
     */
    override fun onError() {
        ViewAnimations().showViewAnimated(requireContext(), binding?.floaterCard?.card)

        binding?.setResultsVisible(true)
    }

    /**
     * Opens the details screen for the cached ride; does nothing before a ride has arrived.
     */
    override fun onRefresh() {
        ride?.let { ride ->
            LevelLayoutHelper.showLevel(
                requireActivity(),
                RideDetailsFragment.FACTORY.newInstance(ride.id, DashboardScreen.RideDashBoard),
                "com.privalio.component.ride.fragment.RideDetailsFragment"
            )
        }
    }
 

    /**
     * Saves and reports the name only when the input differs from the ride's current name, then
     * leaves the screen either way.
     */
    override fun popBackStack() {
        val text = binding?.searchInput?.text.toString()

        if (ride?.name != text) {
            ride?.name = text
            viewModel.updateRide(ride)

            rideListener?.onTitleChanged(text)
        }

        requireActivity().supportFragmentManager.popBackStack()

    }

    /**
     * Reselecting the current page is ignored. Otherwise the page index becomes the rating, is
     * saved, and is tracked with 1 when no rating is set.
     */
    override fun onItemSelected(position: Int) {
        binding?.run {
            if (pageIndex == position) {
                return
            }

            pageIndex = position

            val ride = ride
            ride?.rating = pageIndex

            viewModel.updateRide(ride)

            ride?.apply {
                Analytics.track(
                    TrackingEvent.PAAG_RIDE_RATED,
                    mapOf(
                        "user_id" to userId,
                        "rating" to (rating ?: 1)
                    )
                )
            }

        }

    }

    private fun setupNameFocusListener() {
        binding?.run {
            // Saves on focus loss rather than per keystroke. Blank text is ignored, so an empty
            // field never overwrites the name.
            searchInput.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    if (!hasFocus) {
                        this@RideSummaryFragment.hideKeyboard()
                        val text = searchInput.text

                        if (text == null || text.isBlank()) {
                            return@OnFocusChangeListener
                        }

                        ride?.apply {
                            name = searchInput.text.toString()
                        }
                        viewModel.updateRide(ride)
                        // Progress stays visible until populateRide runs during a refresh or
                        // showLocations runs.
                        setProgressVisible(true)
                    }
                }
        }
    }

    private fun hideKeyboard() {
        activity?.also { context ->
            KeyboardUtil.hide(context)
        }

        // Clearing focus here can trigger the focus listener, which then saves the name.
        binding?.searchInput?.clearFocus()
    }



    /**
     * The listeners live in the companion, so they are shared by every instance and outlive any
     * single fragment.
     */
    companion object {

        private const val ARG_RIDE_ID_KEY = "SUMMARY_RIDE_ID"
        private const val ARG_FRAGMENT_TYPE = "FRAGMENT_TYPE"
        private const val ARG_EDIT_TITLE = "EDIT_TITLE"

        /**
         * editTitle defaults to true, which hides the second card and shows the start–end date
         * range.
         */
        fun newInstance(rideId: Int, fragmentType: DashboardScreen, editTitle: Boolean = true): RideSummaryFragment {
            return RideSummaryFragment().also { fragment ->
                fragment.arguments = Bundle().also { args ->
                    args.putInt(ARG_RIDE_ID_KEY, rideId)
                    args.putString(ARG_FRAGMENT_TYPE, fragmentType.toString())
                    args.putBoolean(ARG_EDIT_TITLE, editTitle)

                }
            }
        }

        fun setNavigationListener(listener: RideSelectedCallback?) {
            navigationListener = listener
        }

        fun setRideListener(listener: TitleCallback?) {
            rideListener = listener
        }

        private var navigationListener: RideSelectedCallback? = null
        private var rideListener: TitleCallback? = null

    }

}
