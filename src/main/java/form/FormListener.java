package form;

/**
 * Clicks of the e-mail login and sign-up form: submit, the terms check box, reset password, back
 * to the options, and the two sign-in links.
 */
public interface FormListener {
    void onSubmit();

    void toggleCheckbox();

    void navigateToReset();

    void navigateToEmailLogin();

    void onLoginSuccess();

    void onSignOut();
}
