/*
 * Four compile-time int constants, inlined into any class that uses them, so callers need
 * recompiling after a change.
 */
package app.calendar;

public final class StringResourceIds {
    public static final int primaryResId = 2131558448;
    public static final int secondaryResId = 2131558449;
    public static final int tertiaryResId = 2131558450;
    public static final int quaternaryResId = 2131558451;
}
