package app.auth;

/**
 * The two buttons of the auth overview: the sign-up options, or straight to e-mail login.
 */
public interface OldIxroLinListener {
    void onSkipClicked();

    void onNextClicked();
}
