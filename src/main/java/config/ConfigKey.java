package config;

/**
 * Remote-config parameters. The parameter is named by getKey, not by the constant's name.
 */
public enum ConfigKey {
    FEATURES("FEATURES");

    private final String key;

    ConfigKey(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
