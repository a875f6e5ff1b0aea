/*
 * Hosts the dashboard screen by inflating its binding, sizing the panel from the screen height and
 * filling three trays with child fragments in one transaction. While its view exists it is the
 * static navigation listener of RideSummaryFragment, set in onViewCreated and cleared in
 * onDestroyView. When that listener reports LocationDashBoard, the credentials card is shown and
 * then hidden again two seconds later.
 */
package app.dashboard

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import app.R
import app.actions.AppState
import app.actions.AppStore
import app.analytics.Analytics
import app.base2.BaseFragment
import app.common.utils.UiUtils
import app.databinding.DashboardBinding
import app.ride.callbacks.RideSelectedCallback
import app.ride.details.RideListFragment
import app.ride.ui.RideSummaryFragment
import app.rides.DashboardScreen
import animation.ViewAnimations
import com.privalio.activity.DashboardActivity

class DashboardFragment : BaseFragment<Any>(), RideSelectedCallback {
    companion object {

        fun create(): DashboardFragment {
            return DashboardFragment()
        }

        /**
         * Despite the name, this runs the hide animation; it is the delayed second half of the
         * show-then-hide sequence in onRideSelected.
         */
        private fun animateCardIn(fragment: DashboardFragment, cardView: CardView) {
            ViewAnimations().hideViewAnimated(fragment.requireContext(), cardView)
        }
    }

    private var binding: DashboardBinding? = null;

    /**
     * Each replace swaps out whatever fragment already sits in that container.
     * commitAllowingStateLoss lets the commit go through even after the activity has saved its
     * state, where a plain commit would throw.
     */
    private fun addCards() {
        activity?.run {
            supportFragmentManager?.beginTransaction()?.apply {
                // LocationCard Fragment Creation
                replace(R.id.bottomSheetLayout, LocationMapFragment.Companion.newInstance(), "com.privalio.LocationCardFragment")

                // RidesCard Fragment Creation
                val zalriVelState = (AppStore.getStore().state as AppState).zalriVelState
                // The rides card is skipped only when ridesDisabled is true. A null zalriVel
                // still shows it.
                if (zalriVelState.zalriVel?.ridesDisabled != true) {
                    replace(R.id.rides_tray, RideListFragment.newInstance(), "com.privalio.RidesCardFragment")
                }
                // GeofenceCard Fragment Creation
                replace(R.id.geofence_list_tray, GeofenceListFragment.Companion.newInstance(), "com.privalio.GeofencesCardFragment")

                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Only LocationDashBoard has an effect; every other screen value is ignored.
     */
    override fun onRideSelected(fragmentType: DashboardScreen) {

        when (fragmentType) {
            DashboardScreen.LocationDashBoard -> {
                val cardView = binding?.credentials?.card
                if (cardView != null) {
                    ViewAnimations().showViewAnimated(requireContext(), cardView);
                    Handler(Looper.getMainLooper()).postDelayed({
                        // The fragment may have been removed during the two-second delay, and
                        // requireContext would throw then, so the hide runs only while it is still
                        // added.
                        if (isAdded) animateCardIn(this, cardView)
                    }, 2000)
                }
            }
            else -> {

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DashboardBinding.inflate(inflater, container, false)
        return  binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the listener registered in onViewCreated so RideSummaryFragment stops calling
        // back into this fragment once its view is gone.
        RideSummaryFragment.setNavigationListener(null)
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen("location.dashboard")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The host must be a DashboardActivity, as the cast on the next line throws
        // ClassCastException otherwise.
        super.onViewCreated(view, savedInstanceState)
        (activity as DashboardActivity).onSyncChanged(false)
        subscribeKeyboard()
        RideSummaryFragment.setNavigationListener(this)
        // getIdentifier returns 0 when no such dimen resource exists, so the check below falls
        // back to a nav bar height of 0.
        val navBarHeight = resources.getIdentifier(
            "design_bottom_navigation_height",
            "dimen",
            requireContext().packageName
        )

        val designNavBarHeight = if (navBarHeight > 0) {
            resources.getDimensionPixelSize(navBarHeight)
        } else {
            0
        }

        // Panel height is 30% of the screen height minus the nav bar, truncated: a 2000 px screen
        // with a 160 px bar gives (2000 − 160) × 0.3 = 552 px.
        binding?.panel?.let { panel ->
            val layoutParams = panel.layoutParams as LinearLayoutCompat.LayoutParams
            layoutParams.height = ((UiUtils.getScreenHeight(requireActivity()) - designNavBarHeight) * 0.3).toInt()
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
            panel.layoutParams = layoutParams
        }
        // The cards are added only after the panel has been sized.
        addCards()
    }
}
