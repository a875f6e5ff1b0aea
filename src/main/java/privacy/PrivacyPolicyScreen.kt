package privacy

import androidx.fragment.app.Fragment
import app.web.WebPageFragment

/**
 * The privacy policy, shown as a level: the web page screen with the content service's privacy
 * policy page.
 */
class PrivacyPolicyScreen private constructor() {
    companion object {
        fun newInstance(): Fragment = WebPageFragment.Companion.newInstance(null, null, "privacy-policy")

        fun getTag(): String = "com.privalio.component.privacy.PrivacyPolicyFragment"
    }
}
