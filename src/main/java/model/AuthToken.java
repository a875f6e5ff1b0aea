package model;

/**
 * Social sign-in provider of a token; value is the grant_type sent with it.
 */
public enum AuthToken {
    GOOGLE("google");

    private final String value;

    AuthToken(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
