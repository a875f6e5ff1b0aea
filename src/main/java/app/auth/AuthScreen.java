/*
 * Two constants selecting between the login screen and the sign-up screen.
 */
package app.auth;

public enum AuthScreen {
    Login,
    SignUp
}
