package app.auth;

import app.toolbar.ToolbarViewModel;
import viewmodels.LoginModel;

/**
 * The e-mail-sent screen: its login button and its header's action both leave the password
 * recovery and return to the login.
 */
public interface PasswordRecoveryListener extends LoginModel, ToolbarViewModel {
    void ResetSession();

    @Override
    default void onLoginClick() {
        ResetSession();
    }

    @Override
    default void onAction() {
        ResetSession();
    }
}
