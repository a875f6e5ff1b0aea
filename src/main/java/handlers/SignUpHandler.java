package handlers;

/**
 * Clicks of the sign-up options screen and its header: e-mail login, e-mail sign-up, back, and
 * Google sign-in.
 */
public interface SignUpHandler {
    void navigateToLogin();

    void navigateToSignIn();

    void onBackClicked();

    void onAccountCreated();
}
