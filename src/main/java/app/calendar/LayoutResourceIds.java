/*
 * Two compile-time int constants, inlined into any class that uses them.
 */
package app.calendar;

public final class LayoutResourceIds {
    public static final int primaryResId = 2130903043;
    public static final int secondaryResId = 2130903044;
}
