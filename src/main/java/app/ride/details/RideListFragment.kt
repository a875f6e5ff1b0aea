/*
 * Shows a list of rides grouped under month headers and opens ride details from it. onViewCreated
 * wires the binding, the presenter, the adapter and a scroll listener, then reads rides from the
 * global AppStore state. If any rides are there they become header and ride rows; otherwise a
 * placeholder ride for the current date is written into the binding's rideItem views. Scrolling
 * asks the presenter for more rides until the page limit derived from totalRecords is reached.
 * onDestroyView detaches the presenter and clears the navigation listener that onViewCreated
 * registered.
 */
package app.ride.details

import app.actions.AppState
import app.actions.AppStore
import adapter.RideListAdapter
import app.analytics.Analytics
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.ChangeBounds
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animation.ViewAnimations
import app.api.RideRepository2
import app.base2.BaseFragment
import app.ride.callbacks.PageChangeCallback
import app.ride.callbacks.RideSelectedCallback
import app.ride.callbacks.RidesLoadCallback
import com.privalio.drarorio.sdk.data.Ride
import app.databinding.RideListBinding
import java.util.Calendar
import kotlin.math.ceil
import app.level.LevelLayoutHelper
import actions.ActionCallbacks
import listeners.EndlessScrollListener
import org.joda.time.DateTime
import app.rides2.RideListPresenter
import app.rides.DashboardScreen
import app.rides.ListRow
import app.ride.ui.RideSummaryFragment
import app.common.utils.UiUtils

class RideListFragment : BaseFragment<Any>(), RidesLoadCallback, PageChangeCallback, RideSelectedCallback, ActionCallbacks {

    private var adapter: RideListAdapter? = null
    /**
     * Set by onRidesLoaded and read by PaginationScrollListener to cap how many pages are
     * requested.
     */
    private var totalRecords: Int = 0
    private var measuredHeight: Int = 0

    /**
     * Null until onCreateView runs, which is why every use goes through a null-safe call.
     */
    private var binding: RideListBinding? = null
    private val pagination = RideListPresenter()

    /**
     * The same list instance is handed to the adapter in onViewCreated, so onRidesLoaded clears
     * and refills it in place instead of replacing it.
     */
    private val rides = ArrayList<ListRow>()

    /**
     * Rebuilds all rows from scratch on each call. A header goes in whenever a ride's monthOfYear
     * differs from the previous ride's, so rides in March, March and April give header, ride,
     * ride, header, ride.
     */
    override fun onRidesLoaded(rides: List<Ride>, totalRecords: Int) {
        binding?.loading = false

        this.totalRecords = totalRecords

        this.rides.clear()

        var lastMonth: Int? = null
        rides.forEach { ride ->
            val monthOfYear = DateTime(ride.startDate).monthOfYear
            // A new month starts: add a header row first
            if (lastMonth == null || monthOfYear != lastMonth) {
                lastMonth = monthOfYear
                // The header needs a start date to format; without one only the ride row is added,
                // but lastMonth has still been updated.
                ride.startDate?.let {
                    this.rides.add(ListRow.FACTORY.fromHeader(UiUtils.formatDate(requireContext(), app.R.string.format_date_month, it)))
                }

                this.rides.add(ListRow.FACTORY.fromRide(ride))
            } else {
                this.rides.add(ListRow.FACTORY.fromRide(ride))
            }

            adapter?.notifyDataSetChanged()
        }
    }


    override fun onError(t: Throwable) {
        t.printStackTrace()
    }

    override fun onRefresh() {

    }

    override fun onRideSelected(fragmentType: DashboardScreen) {
        // Other screens reuse this callback, so this only reacts when the list screen is the one
        // named.
        if (fragmentType !== DashboardScreen.RideList) {
            return
        }

        val card = binding?.credentials?.card
        if (card != null) {
            ViewAnimations().showViewAnimated(requireContext(), card)
            val handle = Handler(Looper.getMainLooper())
            // The card is hidden 2000 ms after it is shown; context?.let skips the hide if the
            // fragment has been detached by then.
            handle.postDelayed({
                context?.let { ViewAnimations().hideViewAnimated(it, card) }
            }, 2000)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Sets the activity window's shared element enter transition to a 300 ms bounds change.
        requireActivity().window.sharedElementEnterTransition = ChangeBounds().setDuration(300)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        binding = RideListBinding.inflate(inflater, group, false)
        val view: View? = binding?.root

        if (view != null) {
            LevelLayoutHelper.applyLevelStyle(view, requireActivity())
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachView in onViewCreated so the presenter stops calling back into a view
        // that is gone.
        pagination.detach()

        RideSummaryFragment.setNavigationListener(null)
    }



    /**
     * Used when the store holds no rides: it turns loading on and fills the rideItem views with a
     * ride dated now. The built name sets both the shown text and the time icon.
     */
    override fun onDataRefreshed() {
        binding?.apply {
            loading = true
            val ride = Ride().apply {
                rideItem.emptyText.text = getString(app.R.string.data_not_found_desc_first)

                startDate = Calendar.getInstance().time
                rideItem.dateText.text = startDate?.let { UiUtils.formatDate(requireContext(), app.R.string.format_date_short, it) }
                val name = RideRepository2().buildRideName(this)
                this.name = UiUtils.resolveNotificationText(name, rideItem.nameText.context)
                rideItem.nameText.setText(
                    UiUtils.resolveNotificationText(
                        name,
                        rideItem.nameText.context
                    )
                )
                // Set icon based on ride name
                UiUtils.setRideTimeIcon(name, rideItem.rideIcon)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen("paag.rideList")
    }

    private fun loadRides() {
        val rideListState = (AppStore.store.state as AppState).ridesListState
        // A missing meta block counts as zero records, which stops any further page from loading.
        val totalRecords: Int = rideListState.meta?.totalRecords ?: 0

        if (rideListState.rides.isNotEmpty()) {
            onRidesLoaded(rideListState.rides, totalRecords)
        } else {
            onDataRefreshed()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding?.callbacks = this
        pagination.attachView(this)

        // The adapter must exist before the list is given it below and before loadRides notifies
        // it.
        adapter = RideListAdapter(rides, this)

        binding?.apply {
            RideSummaryFragment.setNavigationListener(this@RideListFragment)

            loading = true

            header.setModel(this@RideListFragment)
            header.setSubtitle(context?.getString(app.R.string.ride_header))
            // The header's action button has no action on this card.
            header.actionButton.visibility = View.GONE

            list.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                adapter = this@RideListFragment.adapter
            }

            root.viewTreeObserver.addOnGlobalLayoutListener {
                measuredHeight = content.measuredHeight
            }

        }

        binding?.list?.apply {
            // The layout manager set just above is what PaginationScrollListener casts to
            // LinearLayoutManager, so it must stay linear.
            addOnScrollListener(PaginationScrollListener(layoutManager))
        }

        // Runs last, so the rows are built after the adapter and the list are wired.
        loadRides()
    }

    inner class PaginationScrollListener(layoutManager: RecyclerView.LayoutManager?) :
        EndlessScrollListener(layoutManager as LinearLayoutManager) {
        override fun onLoadMore(page: Int) {
            // Only load more while pages remain
            val maxPage = ceil(totalRecords / 50.0)

            if (maxPage >= page) {
                pagination.loadMoreRides()
            }
        }
    }

    override fun popBackStack() {
        activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * Opens the details screen for the given page, marking the ride list as the screen it came
     * from.
     */
    override fun onPageChanged(page: Int) {
        val activity = requireActivity()

        // Show the ride details
        LevelLayoutHelper.showLevel(activity, RideDetailsFragment.FACTORY.newInstance(page, DashboardScreen.RideList), "com.privalio.component.ride.fragment.RideDetailsFragment")
    }

    companion object {
        /**
         * Attaches an empty arguments bundle so arguments is non-null from the start.
         */
        fun newInstance() = RideListFragment().apply {
            arguments = Bundle()
        }
    }
}
