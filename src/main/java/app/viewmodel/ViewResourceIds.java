/*
 * One compile-time int constant, inlined into any class that uses it.
 */
package app.viewmodel;

public final class ViewResourceIds {
    public static final int viewId = 2131363569;
}
