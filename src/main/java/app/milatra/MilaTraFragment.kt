package app.milatra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.bike.listeners.BikeStatusListener
import app.views.DashboardView
import bike.listener.BikeUpdateListener
import com.privalio.drarorio.sdk.data.Bike
import com.privalio.R

/**
 * Bike dashboard tab: the bike card, the bike controls and the range map, one under the other.
 * The shown instance is kept in the companion so the controls and the digital lock can reach it.
 */
class MilaTraFragment : Fragment(), BikeStatusListener, DashboardView, BikeUpdateListener {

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
    }

    override fun onDestroyView() {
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
}
