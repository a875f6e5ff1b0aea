package app.ride.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import animation.ViewAnimations
import app.databinding.AnimatedIconBinding
import com.privalio.R

/**
 * Shown after a phone ride is stopped: plays the progress animation while the tracker ends the
 * ride, then replaces itself with the end-of-ride screen in the same container and back-stack place.
 */
class RideLoadingFragment : androidx.fragment.app.Fragment() {

    companion object {
        private const val END_SCREEN_DELAY_MS = 2000L

        fun newInstance() = RideLoadingFragment()
    }

    private val handler = Handler(Looper.getMainLooper())
    private val showEndScreen = Runnable {
        if (isAdded) {
            // In its place on the back stack, so that the end screen's pop takes it away when the summary opens.
            parentFragmentManager.popBackStack()
            ViewAnimations().slideInFragment(parentFragmentManager, id, RideEndFragment.FACTORY.newInstance(), "com.privalio.component.phoneasgps.fragment.RideEndFragment")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<AnimatedIconBinding>(inflater, R.layout.fragment_ride_loading, container, false)
        binding.setStartProgress(0f)
        binding.setEndProgress(1f)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handler.postDelayed(showEndScreen, END_SCREEN_DELAY_MS)
    }

    override fun onDestroyView() {
        handler.removeCallbacks(showEndScreen)
        super.onDestroyView()
    }
}
