package privacy;

/**
 * The privacy statement's acceptance on this device, beside the account's own
 * (User.getPrivacyStatementAcceptedOn).
 */
public final class PrivacyConsent {
    public static final Companion Companion = new Companion();
    private static boolean privacyAccepted;

    public static final class Companion {
        private Companion() {
        }

        public final boolean isPrivacyAccepted() {
            return PrivacyConsent.privacyAccepted;
        }
    }
}
