package privacy;

import androidx.fragment.app.Fragment;

import app.web.WebPageFragment;

/**
 * The privacy policy, shown as a level: the web page screen with the content service's privacy
 * policy page.
 */
public final class PrivacyPolicyScreen {
    public static final Companion Companion = new Companion();

    private PrivacyPolicyScreen() {
    }

    public static final class Companion {
        private Companion() {
        }

        public final Fragment newInstance() {
            return WebPageFragment.Companion.newInstance(null, null, "privacy-policy");
        }

        public final String getTag() {
            return "com.privalio.component.privacy.PrivacyPolicyFragment";
        }
    }
}
