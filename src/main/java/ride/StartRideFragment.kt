/*
 * Inflates the start ride layout and places the ride screen into its ride container as a child
 * fragment.
 */
package ride

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ride.ui.PaagRideFragment
import com.privalio.R

/**
 * Start-ride tab: hosts the phone-as-GPS ride screen.
 */
class StartRideFragment : Fragment() {

    companion object {
        fun newInstance() = StartRideFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_start_ride, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ride screen is added only while the container is empty. After a configuration change
        // the child manager restores the earlier instance, and a second add would stack another
        // one on top of it.
        if (childFragmentManager.findFragmentById(R.id.rideContainer) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.rideContainer, PaagRideFragment.newInstance())
                .commit()
        }
    }
}
