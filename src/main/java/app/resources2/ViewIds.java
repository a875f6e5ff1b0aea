/*
 * Holds one view resource id, assigned in a static initializer.
 */
package app.resources2;

public final class ViewIds {
    public static final int viewResourceId;

    static {
        viewResourceId = 2131362351;
    }
}
