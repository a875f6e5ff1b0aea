package resources;

/**
 * Holds one theme style resource identifier as a compile-time integer constant.
 */
public final class ThemeIds {

    public static final int themeStyle = 2131951673;
}
