package app.milatra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.battery.statistics.BatteryStatisticsFragment
import app.battery.statistics.BikeEditFragment
import app.battery.statistics.InsuranceFragment
import app.battery.statistics.SubscriptionDetailsFragment
import app.bike.BikeDetailsPresenter
import app.bike.listeners.BikeStatusListener
import app.bike.screen.DashboardEvents
import app.common.utils.SubscriptionChecker
import app.databinding.TextPairBinding3
import app.dealer.link.BikeDealerPresenter
import app.features.FeatureManager
import app.level.LevelLayoutHelper
import app.views.DashboardView
import bike.listener.BikeUpdateListener
import com.privalio.drarorio.sdk.data.Bike
import com.privalio.drarorio.sdk.data.CTBikeStateModel
import com.privalio.drarorio.sdk.data.Dealer
import com.privalio.drarorio.sdk.data.ZalriVel
import com.privalio.R
import lanmeren.DealerInfoReceiver
import lanmeren.LanmeRenFragment

/**
 * Bike dashboard tab: the bike card, the rows BikeDetailsPresenter fills (battery, insurance,
 * connectivity, dealer), the bike controls and the range map, one under the other. The card and each
 * row open their screen on the next level. The shown instance is kept in the companion so the
 * controls and the digital lock can reach it.
 */
class MilaTraFragment : Fragment(), BikeStatusListener, DashboardView, BikeUpdateListener, DashboardEvents, DealerInfoReceiver {

    private var presenter: BikeDetailsPresenter? = null

    companion object {
        @JvmStatic
        var instance: MilaTraFragment? = null
            private set

        @JvmStatic
        fun newInstance() = MilaTraFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_mila_tra, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        instance = this
        if (childFragmentManager.fragments.isEmpty()) {
            childFragmentManager.beginTransaction()
                .add(R.id.bikeInfoContainer, BikeInfoFragment.FACTORY.newInstance())
                .add(R.id.bikeControlsContainer, BikeControlsFragment.FACTORY.newInstance())
                .add(R.id.locationMapContainer, LocationMapFragment.FACTORY.newInstance())
                .commit()
        }
        view.findViewById<View>(R.id.bikeInfoContainer)?.setOnClickListener { open(BikeEditFragment.FACTORY.create()) }
        join(R.id.batteryRow, R.string.ts_api_item_bike_battery) { BatteryStatisticsFragment.FACTORY.create() }
        join(R.id.insuranceRow, R.string.insurance_title) { InsuranceFragment.FACTORY.create() }
        join(R.id.connectivityRow, R.string.connectivity_subscription_title) { SubscriptionDetailsFragment.FACTORY.create() }
        join(R.id.dealerRow, R.string.bike_tab_dealer) { LanmeRenFragment.companion.newInstance() }
        presenter = BikeDetailsPresenter().also { it.attach(this) }
    }

    private fun row(id: Int): TextPairBinding3 = DataBindingUtil.bind<TextPairBinding3>(requireView().findViewById(id)!!)!!

    private fun join(id: Int, title: Int, screen: () -> Fragment) {
        row(id).setTitle(getString(title))
        row(id).root.setOnClickListener { open(screen()) }
    }

    private fun open(screen: Fragment) = LevelLayoutHelper.showLevel(requireActivity(), screen, screen.javaClass.name)

    override fun onDestroyView() {
        presenter?.detach()
        if (instance === this) instance = null
        super.onDestroyView()
    }

    override fun setLoadingVisible(visible: Boolean) {
        view?.findViewById<View>(R.id.loading)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * A bike saved on the edit screen: the bike card is added again, so it reads the saved bike from
     * the store.
     */
    override fun onBikeUpdated(bike: Bike) {
        childFragmentManager.beginTransaction()
            .replace(R.id.bikeInfoContainer, BikeInfoFragment.FACTORY.newInstance())
            .commit()
    }

    /**
     * Closes every level opened over the dashboard.
     */
    fun popToRoot() {
        activity?.supportFragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun showBike(bike: Bike) {}

    /** The dealer row, with the `link_dealer` feature: the linked dealer, or the prompt to choose one. */
    override fun showDealer(dealer: Dealer?) {
        if (FeatureManager.Companion.getInstance()?.milaTraFeature?.linkDealer == true) {
            row(R.id.dealerRow).setSubtitle(dealer?.name ?: getString(R.string.select_dealer_subtitle))
        }
    }

    /** The dealer picked on the dealer map is linked to the bike. */
    override fun setDealer(dealer: Dealer) = BikeDealerPresenter().linkDealer(dealer)

    override fun showInsuranceProvider(provider: String?) = row(R.id.insuranceRow).setSubtitle(provider)

    override fun showBatteryLevel(level: Int?) =
        row(R.id.batteryRow).setSubtitle(level?.let { getString(R.string.bike_tab_battery_level, it) } ?: getString(R.string.battery_no_data))

    override fun showBikeState(state: CTBikeStateModel) = showBatteryLevel(state.batteryPercentage)

    /** The connectivity row, with the `connectivity` feature, while the bike has connectivity. */
    override fun setupFeatures(features: ZalriVel) = row(R.id.connectivityRow).setSubtitle(
        if (FeatureManager.Companion.getInstance()?.milaTraFeature?.connectivity == true && SubscriptionChecker.hasConnectivity()) getString(R.string.connectivity_active) else null
    )

    override fun showZalriVel(features: ZalriVel) {}

    override fun showLockNotice() {}

    override fun showBluetoothOptions() {
        presenter?.startBluetoothSubscription()
    }

    override fun onError(e: Throwable) = e.printStackTrace()
}
