package viewmodels;

/**
 * Click handler of the login form's button.
 */
public interface LoginModel {
    void onLoginClick();
}
