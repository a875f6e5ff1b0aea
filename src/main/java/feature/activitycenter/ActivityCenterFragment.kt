/*
 * Shows the activity-center feed as a featured list and a regular list, each backed by its own
 * ItemAdapter. An ActivityCenterPresenter attached in onViewCreated delivers items to
 * onActivitiesLoaded, which splits them by isFeatured and fills the adapters. Clicks remove an
 * item and mark it read. Regular items get a new flag from toItem, which compares creation times
 * with a newest date kept in AppPrefs. Web views open through LevelLayoutHelper, with a delayed
 * follow-up on a main-thread handler that onDestroyView clears.
 */
package feature.activitycenter

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.activity.ActivityState
import app.analytics.Analytics
import app.base2.BaseFragment
import app.callbacks3.ActivityActionCallback
import app.callbacks3.ActivityListCallback
import dispatch.BooleanResultDispatcher
import app.common.utils.UiUtils
import app.common.utils.WebViewNavigator
import app.databinding.ActivityCenterBinding
import app.level.LevelLayoutHelper
import prefs.AppPrefs
import app.presenter.ActivityCenterPresenter
import app.web.WebPageFragment
import com.privalio.R
import com.privalio.activity.DashboardActivity
import com.privalio.drarorio.sdk.data.CTActivityModel
import com.privalio.customviews.WrapContentLinearLayoutManager
import ui.adapter.ItemAdapter

class ActivityCenterFragment : BaseFragment<Any?>(), ActivityListCallback, ActivityActionCallback {

    /**
     * Both adapters are created in onViewCreated and stay null before it, hence the safe calls
     * throughout.
     */
    private var featuredAdapter: ItemAdapter? = null
    private var regularAdapter: ItemAdapter? = null
    /**
     * Set in onCreateView; callbacks copy it into a local and return when it is null, so no view
     * is touched without one.
     */
    private var binding: ActivityCenterBinding? = null
    private var presenter: ActivityCenterPresenter? = null
    private val handler = Handler(Looper.getMainLooper())
    private var unreadCount = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ActivityCenterBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detach()
        // Drops every pending delayed call posted by onSelected and onItemChanged, so none runs
        // after the view is gone.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onActivityClicked(notification: CTActivityModel, position: Int) {
        // The callback's result picks the branch: true removes the row from the adapter matching
        // isFeatured, marks it read and shows the empty state once both adapters are empty;
        // anything else shows the no-internet screen.
        BooleanResultDispatcher(object : BooleanResultDispatcher.BooleanResultCallback {
            override fun onResult(result: Boolean?) {
                if (result == true) {
                    val binding = binding ?: return
                    binding.isLoading = true
                    when {
                        notification.isFeatured -> featuredAdapter?.removeItem(position)
                        else -> regularAdapter?.removeItem(position)
                    }
                    presenter?.markAsRead(notification.id)
                    if (featuredAdapter?.items?.isEmpty() == true && regularAdapter?.items?.isEmpty() == true) {
                        binding.emptyState.emptyView.visibility = View.VISIBLE
                        binding.featuredTitle.visibility = View.GONE
                        binding.regularTitle.visibility = View.GONE
                        binding.isLoading = false
                    } else {
                        binding.emptyState.emptyView.visibility = View.GONE
                    }
                } else {
                    activity?.let { with(UiUtils) { it.showNoInternetScreen() } }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen("activity.dashboard")
    }

    override fun onError(t: Throwable) {
        t.printStackTrace()
    }

    /**
     * The host must be a DashboardActivity or the cast throws. Adapters and layout managers exist
     * before the presenter is attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as DashboardActivity).onSyncChanged(false)
        featuredAdapter = ItemAdapter(this, requireContext())
        regularAdapter = ItemAdapter(this, requireContext())
        subscribeKeyboard()
        binding?.apply {
            isLoading = false
            listener = this@ActivityCenterFragment
            regularList.apply {
                layoutManager = WrapContentLinearLayoutManager(this.context)
                adapter = regularAdapter
                isNestedScrollingEnabled = false
            }
            featuredList.apply {
                isNestedScrollingEnabled = false
                layoutManager = WrapContentLinearLayoutManager(this.context)
                adapter = featuredAdapter
            }
        }
        presenter = ActivityCenterPresenter()
        presenter?.attach(this)
    }

    override fun onSelected(action: String) {
        if (binding != null) {
            LevelLayoutHelper.showLevel(requireActivity(), WebPageFragment.Companion.newInstance(action, null, null), "com.privalio.CustomWebViewFragment")
            // Runs onWebViewDismissed 450 ms later on the main looper unless onDestroyView cancels
            // it first.
            handler.postDelayed({ onWebViewDismissed() }, 450)
        }
    }

    override fun onActivitiesLoaded(activityCenters: List<CTActivityModel>, unreadCount: Int) {
        (activity as DashboardActivity).onSyncChanged(false)
        this.unreadCount = unreadCount
        val binding = binding ?: return
        binding.apply {
            when {
                // Empty input shows the empty view and returns at once, leaving isLoading and the
                // titles as they were.
                activityCenters.isEmpty() -> {
                    emptyState.emptyView.visibility = View.VISIBLE
                    return
                }
                else -> {
                    // Example: five items with two featured give two to the featured list and
                    // three to the regular one; an empty group is skipped, and only the featured
                    // title is hidden for it.
                    val featured = activityCenters.filter { item -> item.isFeatured }
                    val regular = activityCenters.filter { item -> !item.isFeatured }
                    isLoading = false
                    when {
                        featured.isNotEmpty() -> showFeaturedActivities(featured)
                        else -> featuredTitle?.visibility = View.GONE
                    }
                    when {
                        regular.isNotEmpty() -> showRegularActivities(regular)
                    }
                }
            }
        }
    }

    override fun onItemChanged(identifier: String, position: Int) {
        if (binding != null) {
            // Same pattern as onSelected, with onActivityCenterDismissed after 450 ms.
            LevelLayoutHelper.showLevel(requireActivity(), ActivityCenterWebViewFactory.newInstance(identifier, position), "com.privalio.ActivityCenterWebViewFragment")
            handler.postDelayed({ onActivityCenterDismissed() }, 450)
        }
    }

    override fun onPositionChanged(position: Int) {
        WebViewNavigator.INSTANCE.openCustomWebView(requireActivity(), position, getString(R.string.activity_dashboard), null)
    }

    fun addNewActivities(newActivities: List<CTActivityModel>) {
        // Each return leaves the whole method, so items after a duplicate or after a featured
        // insert are not looked at; only regular inserts let the loop go on.
        for (newItem in newActivities) {
            // toItem runs before the duplicate check, so a duplicate can still advance the stored
            // newest date.
            val activity = toItem(newItem)
            when {
                // contains uses ActivityState equality; a match in either adapter skips the item.
                featuredAdapter?.items?.contains(activity) == true -> return
                regularAdapter?.items?.contains(activity) == true -> return
                newItem.isFeatured -> {
                    featuredAdapter?.items?.add(0, activity)
                    featuredAdapter?.notifyItemInserted(0)
                    return
                }
                else -> {
                    regularAdapter?.items?.add(0, activity)
                    // The regular adapter's notifyItemInserted(0) runs right after the insert.
                    scrollToTop()
                }
            }
        }
    }

    // An item is new when it was created after the newest date stored so far; that date is then updated.
    private fun toItem(model: CTActivityModel): ActivityState {
        val preferences = AppPrefs.getPrefs(requireContext())
        // Zero when nothing is stored, so any positive creation time counts as new. Example:
        // stored 100, items at 150 then 120 give new for 150 (stored becomes 150) and not new for
        // 120, so call order decides the flag.
        val latest = preferences.getLong("activity_center_newest_date", 0L)
        val result = latest < model.creationDate.time
        when {
            result -> AppPrefs.getPrefs(requireContext()).edit().putLong("activity_center_newest_date", model.creationDate.time).apply()
        }
        return ActivityState(false, model, result)
    }

    private fun scrollToTop() {
        // Only tells the regular adapter that index 0 was inserted; the list is not scrolled here.
        regularAdapter?.notifyItemInserted(0)
    }

    private fun showFeaturedActivities(list: List<CTActivityModel>) {
        when {
            list.isNotEmpty() -> {
                binding?.featuredTitle?.visibility = View.VISIBLE
                // Featured items always get the new flag false and never touch the stored newest
                // date.
                featuredAdapter?.setItems(list.mapTo(ArrayList<ActivityState>()) { ActivityState(false, it, false) })
            }
            else -> binding?.featuredTitle?.visibility = View.GONE

        }
    }

    private fun showRegularActivities(list: List<CTActivityModel>) {
        val binding = binding ?: return
        binding.apply {
            regularTitle.visibility = View.VISIBLE

            when {
                list.isNotEmpty() -> {
                    // The adapter is emptied, then refilled; toItem runs once per item in list
                    // order, so the stored date ends at the largest creation time seen if it beats
                    // the stored one.
                    regularAdapter?.setItems(ArrayList())
                    emptyState.emptyView.visibility = View.GONE
                }
            }
            regularAdapter?.setItems(list.mapTo(ArrayList<ActivityState>()) { toItem(it) })
        }
    }

    private fun onActivityCenterDismissed() {

    }

    private fun onWebViewDismissed() {

    }

    companion object {
        fun newInstance(): ActivityCenterFragment = ActivityCenterFragment()
    }
}
