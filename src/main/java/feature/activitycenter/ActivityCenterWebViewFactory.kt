package feature.activitycenter

import androidx.fragment.app.Fragment
import app.web.WebPageFragment

/**
 * The page behind an activity's in-app action: the web page screen with the content service's page
 * named by the action (position is the bike the action is about).
 */
object ActivityCenterWebViewFactory {
    fun newInstance(identifier: String, position: Int): Fragment =
        WebPageFragment.Companion.newInstance(null, null, identifier)
}
