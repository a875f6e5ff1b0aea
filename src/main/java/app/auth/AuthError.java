/*
 * Four constants naming the ways a login or sign-up attempt can fail.
 */
package app.auth;

public enum AuthError {
    NoInternet,
    UsernameTaken,
    CommunicationFail,
    IncorrectUsernamePassword
}
