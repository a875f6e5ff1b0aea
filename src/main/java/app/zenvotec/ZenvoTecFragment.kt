/*
 * Shows a settings grid for the current bike and turns taps on its entries into navigation to
 * other screens. The presenter and `ViewAnimations` are made in `onCreate`, and the presenter is
 * attached once the view's binding is configured. When `onZalriVelChanged` is invoked it stores
 * the bike and its ownership flag, then rebuilds the item list and the recycler. `onMessage` runs
 * each tapped tag through connectivity, ownership, stolen-bike and insurance guards that read that
 * stored state, then opens the matching screen through `LevelLayoutHelper`. For `share_options` it
 * shows loading and asks the presenter for bike details, and `onCountChanged` later picks the
 * sharing screen from the count.
 */
package app.zenvotec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import animation.ViewAnimations
import app.analytics.Analytics
import app.assistance.AssistanceFragment
import app.base2.BaseFragment
import app.base2.LoadingView
import app.cylevel.CyleVelFragment
import app.bikes.BikeListFragment
import app.callbacks.BikeListener
import app.callbacks.MessageCallback
import app.common.utils.SubscriptionChecker
import app.common.utils.UiUtils
import app.common.utils.WebViewNavigator
import app.actions.AppStore
import app.databinding.BikeFragmentBinding
import app.emergency.contacts.EmergencyContactFragment
import app.features.FeatureManager
import app.features.SettingsFeature
import app.level.LevelLayoutHelper
import app.notifications.ui.NotificationSettingsFragment
import app.settings.DeleteAccountFragment
import app.branovo.ui.RecoveryPartnerFragment
import app.troubleshooting2.TroubleshootingScreen
import bikeadapter.BikeAdapter
import zalrivel.ZalriVelPresenter
import bikeitems.BikeItem
import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager
import com.privalio.R
import com.privalio.activity.DashboardActivity
import com.privalio.drarorio.sdk.data.Bike
import com.privalio.drarorio.sdk.data.ZalriVel
import invite.ui.BikeShareFragment
import invite.ui.FriendListFragment
import privacy.PrivacyPolicyScreen
import profile.ProfileScreen

class ZenvoTecFragment : BaseFragment<Any?>(), BikeListener, MessageCallback, LoadingView {
    /**
     * Created in `onCreate`, attached in `onViewCreated` and detached in `onDestroyView`, so one
     * presenter serves every view this fragment creates.
     */
    private var controller: ZalriVelPresenter? = null
    /**
     * Only `onZalriVelChanged` sets this and `owner`. Until then `mBike` is null and `owner` is
     * false, so the ownership guard in `onMessage` stops every owner-only tag.
     */
    private var mBike: Bike? = null
    private var actionSheet: ViewAnimations? = null
    private var owner = false
    /**
     * Read once in `onViewCreated` and used only by the insurance guard for `bike_recovery`.
     */
    private var subscription: SettingsFeature? = null
    private var binding: BikeFragmentBinding? = null

    private var adapter: BikeAdapter? = null
    /**
     * The same list instance is cleared and refilled by `populateBikeItems`, and each new
     * `BikeAdapter` is handed this list.
     */
    private var items = ArrayList<BikeItem?>()
    /**
     * With every item spanning 1 column (see `SpanSizeLookup`), a row holds four items.
     */
    private val spanCount: Int = 4
    private var bikes: List<Bike> = ArrayList()
    private var buttonTag: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller = ZalriVelPresenter()
        actionSheet = ViewAnimations()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // `binding` stays null until this runs, which is why later code reaches it through null
        // checks or safe calls.
        binding = BikeFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as DashboardActivity).onSyncChanged(false)
        subscribeKeyboard()
        if (binding != null) {
            binding!!.actionListener = this
            binding!!.actions.setButtonState(this)
            binding!!.loading = false
        }
        // Attached only after the binding has its listener and loading flag set.
        controller?.attachView(this)
        subscription = FeatureManager.Companion.getInstance()?.statusFeature
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from any opened screen tracks the dashboard again.
        Analytics.trackScreen("settings.dashboard")
    }

    private fun openBikeRegistration() {
        LevelLayoutHelper.showLevel(
            requireActivity(), CyleVelFragment.Companion.newInstance(false, false),
            "com.privalio.component.cylevel.activity.BikeRegistrationFragment"
        )
    }

    private fun setupRecyclerView() {
        // A fresh adapter and layout manager are built on each bike change, replacing the previous
        // ones on the recycler.
        adapter = BikeAdapter(items, this)
        val manager = StickyHeaderGridLayoutManager(spanCount)
        if (binding != null) {
            val recyclerView = binding!!.recyclerView
            if (recyclerView != null) {
                recyclerView.setHasFixedSize(true)
                recyclerView.layoutManager = manager
                recyclerView.adapter = adapter
            }
        }
        manager.setSpanSizeLookup(SpanSizeLookup())
    }

    private fun populateBikeItems(bike: Bike, bikeIndex: Int, features: ZalriVel) {
        // Clearing first keeps repeated bike changes from stacking items, so each call leaves
        // exactly two entries, one per settings group.
        this.items.clear()
        // Reads the feature again instead of the `subscription` field, so the groups reflect the
        // current `FeatureManager` state.
        val settings: SettingsFeature? = FeatureManager.Companion.getInstance()?.statusFeature
        // One item per settings group; a missing group is passed on as null
        val adapterModels: Array<Array<String>?> = arrayOf(
            settings?.orderBike,
            settings?.orderOther
        )
        for (model in adapterModels) {
            items.add(BikeItem(requireContext(), model, bike, bikeIndex, features))
        }
        setupRecyclerView()
    }

    class SpanSizeLookup : StickyHeaderGridLayoutManager.SpanSizeLookup() {
        /**
         * For example, with `spanCount` 4 each position takes 1 of 4 columns, never a full-width
         * row.
         */
        override fun getSpanSize(position: Int, spanCount: Int): Int {
            // Every item takes a single span.
            return 1
        }
    }

    override fun onZalriVelChanged(bike: Bike, bikeIndex: Int, zalriVel: ZalriVel) {
        mBike = bike
        owner = bike.isOwner
        // `mBike` and `owner` are stored before the items are rebuilt, so any tap on the new items
        // is checked against this bike.
        populateBikeItems(bike, bikeIndex, zalriVel)
    }

    override fun onMessage(buttonTag: String) {
        this.buttonTag = buttonTag
        // First guard: with no connectivity, `crash_detection` shows the no-connection card and
        // returns before the ownership check is reached.
        if ((buttonTag == "crash_detection" || buttonTag == "bike_recovery")
            && !SubscriptionChecker.hasConnectivity()
        ) {
            if (binding != null && binding!!.actions != null) {
                binding!!.actions.setTitle(getString(R.string.no_connection_title))
                binding!!.actions.setSubtitle(getString(R.string.no_connection_text))
                ViewAnimations().showViewAnimated(
                    requireContext(),
                    binding!!.actions.card
                )
                binding?.cardVisible = true
                return
            }
        }
        // For example, a non-owner tapping `roadside_assistance` while online gets the
        // `not_the_owner` card and is not navigated anywhere.
        if ((((buttonTag == "bike_recovery" || buttonTag == "roadside_assistance"
                    || buttonTag == "share_options") || buttonTag == "crash_detection")
                    && !owner)
        ) {
            if (binding != null && binding!!.actions != null) {
                binding!!.actions.setTitle(getString(R.string.not_the_owner))
                binding!!.actions.setSubtitle(getString(R.string.no_connection_text))
                ViewAnimations().showViewAnimated(
                    requireContext(),
                    binding!!.actions.card
                )
                binding?.cardVisible = true
                return
            }
        }

        // Reached only by owners, because non-owners already returned for `share_options` and
        // `crash_detection`. For an owner whose bike is stolen, `remove_bike`, `share_options` and
        // `crash_detection` show the stolen-bike card.
        if ((((buttonTag == "remove_bike" || buttonTag == "share_options")
                    || buttonTag == "crash_detection") && mBike != null && mBike!!.stolen)
            && owner
        ) {
            if (binding != null && binding!!.actions != null) {
                binding!!.actions.setTitle(getString(R.string.bike_is_stolen))
                binding!!.actions.setSubtitle(getString(R.string.stolen_bike_settings_error))
                ViewAnimations().showViewAnimated(
                    requireContext(),
                    binding!!.actions.card
                )
                binding?.cardVisible = true
                return
            }
        }
        // When the feature requires insurance for recovery and the user has none, the tap ends
        // here with no card shown.
        if (buttonTag == "bike_recovery"
            && subscription != null && subscription!!.requiresInsuranceForRecovery
            && !SubscriptionChecker.hasInsurance()
        ) {
            return
        }
        // Any tag not listed below falls through and does nothing.
        when (buttonTag) {
            "bike_recovery" -> {
                LevelLayoutHelper.showLevel(
                    requireActivity(), RecoveryPartnerFragment.FACTORY.newInstance(),
                    "com.privalio.component.branovo.fragment.BranoVoOnBoardingStartFragment"
                )
            }

            "new_bike" -> {
                openBikeRegistration()
            }

            "switch_bike" -> {
                LevelLayoutHelper.showLevel(
                    requireActivity(), BikeListFragment.Companion.newInstance(),
                    "bike_switch"
                )
            }

            "remove_bike" -> {
                LevelLayoutHelper.showLevel(
                    requireActivity(), DeleteAccountFragment.FACTORY.newInstance(),
                    "com.privalio.component.deletebike.fragments.DeleteBikeFragment"
                )
            }

            "faq" -> {
                // `activity` is null once the fragment is detached, and then no web view is
                // opened.
                val activity1 = activity
                if (activity1 != null) UiUtils.openSupportWebView(
                    activity1,
                    2131362760
                )
            }

            "roadside_assistance" -> {
                LevelLayoutHelper.showLevel(
                    requireActivity(), AssistanceFragment.companion.newInstance(),
                    AssistanceFragment.companion.getScreenName()
                )
            }

            "crash_detection" -> {
                LevelLayoutHelper.showLevel(
                    requireActivity(), EmergencyContactFragment.FACTORY.create(),
                    "com.privalio.CrashDetectionFragment"
                )
            }

            "troubleshooting" -> {
                LevelLayoutHelper.showLevel(
                    requireActivity(), TroubleshootingScreen.Companion.newInstance(),
                    "com.privalio.TroubleshootingFragment"
                )
            }

            "notification_settings" -> {
                LevelLayoutHelper.showLevel(
                    requireActivity(),
                    NotificationSettingsFragment.Companion.create(),
                    "com.privalio.NotificationSettingsFragment"
                )
            }

            "profile" -> {
                LevelLayoutHelper.showLevel(
                    requireActivity(),
                    ProfileScreen.Companion.newInstance(),
                    "com.privalio.component.profile.fragment.ProfileFragment"
                )
            }

            "subscriptions" -> {
                val activity2 = activity
                if (activity2 != null) {
                    // When the `subscriptions` flag is true, the store URL is opened with the IMEI
                    // of the bike in `AppStore` state, which may be null. Otherwise the
                    // subscriptions web view opens.
                    if (FeatureManager.Companion.getInstance()?.statusFeature?.subscriptions == true) {
                        WebViewNavigator.INSTANCE.openUrl(activity2, AppStore.getStore().state.bikeState.bike?.imei)
                    } else {
                        WebViewNavigator.INSTANCE.openSubscriptionsWebView(activity2)
                    }
                }
            }

            "privacy_policy" -> {
                LevelLayoutHelper.showLevel(
                    requireActivity(),
                    PrivacyPolicyScreen.Companion.newInstance(),
                    PrivacyPolicyScreen.Companion.getTag()
                )
            }

            "share_options" -> {
                // Loading stays on until `onCountChanged` turns it off.
                binding?.loading = true
                controller?.requestBikeDetails()
            }
        }
    }

    /**
     * A count of 1 or more opens the friend list; 0 or less opens the invite screen.
     */
    override fun onCountChanged(count: Int) {
        binding?.loading = false
        if (count > 0) {
            LevelLayoutHelper.showLevel(
                requireActivity(), FriendListFragment.FACTORY.newInstance(),
                "com.privalio.FriendListFragment"
            )
        } else {
            LevelLayoutHelper.showLevel(
                requireActivity(), BikeShareFragment.FACTORY.newInstance(),
                "com.privalio.InviteFriendFragment"
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the view link is dropped, and the presenter is kept for the next `onViewCreated`.
        controller?.detach()
    }

    override fun showLoading() {
        // Hides the action card opened by the guards in `onMessage` and clears `cardVisible`. The
        // safe calls let this run when `binding` is null.
        ViewAnimations().hideViewAnimated(
            requireContext(),
            binding?.actions?.card
        )
        binding?.cardVisible = false
    }

    override fun hideLoading() {
    }

    override fun onCompleted() {
        // Detach and attach again so the fragment is rebuilt
        activity?.supportFragmentManager?.beginTransaction()?.detach(this)?.commit()
        // Detach and attach are queued as two separate transactions, committed in that order.
        activity?.supportFragmentManager?.beginTransaction()?.attach(this)?.commit()
    }

    companion object {
        /**
         * Takes no arguments, so the fragment gets its bike data only through the listener
         * callbacks.
         */
        fun newInstance(): ZenvoTecFragment {
            return ZenvoTecFragment()
        }
    }
}
