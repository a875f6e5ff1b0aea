/*
 * Inflates the paywall layout and wires its two buttons: subscribe hands the hosting activity to
 * the web view navigator, and close pops the top entry of the parent fragment manager's back
 * stack.
 */
package paywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.common.utils.WebViewNavigator
import com.privalio.R

/**
 * Shown over a tab that needs a connectivity subscription: opens the subscriptions page or closes.
 */
class PaywallFragment : Fragment() {

    companion object {
        fun newInstance() = PaywallFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_paywall_level, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ?. means a layout lacking either id leaves that button unwired rather than throwing.
        view.findViewById<View>(R.id.paywallSubscribe)?.setOnClickListener {
            WebViewNavigator.INSTANCE.openSubscriptionsWebView(requireActivity())
        }
        view.findViewById<View>(R.id.paywallClose)?.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }
}
