package app.model;

/**
 * Kind of server error an ApiException2 carries.
 */
public enum ErrorType {
    BASIC,
    AUTH,
    VALIDATION
}
