package app.common.utils;

/**
 * Top-level helpers of VersionNumber.
 */
public final class VersionNumberKt {
    private VersionNumberKt() {
    }

    /**
     * The dot-separated components of the version, e.g. "1.10.2" gives "1", "10", "2".
     */
    public static final String[] toParts(VersionNumber version) {
        return version.getVersion().split("\\.");
    }
}
