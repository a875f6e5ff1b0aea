package privacy;

import app.auth.fragment.ConsentFragment;

/**
 * The privacy statement's acceptance on this device, beside the account's own
 * (User.getPrivacyStatementAcceptedOn): what the consent screen recorded.
 */
public final class PrivacyConsent {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final boolean isPrivacyAccepted() {
            return ConsentFragment.isConsentGiven();
        }
    }
}
