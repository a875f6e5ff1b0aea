/*
 * One compile-time int constant, inlined into any class that uses it.
 */
package app.calendar;

public final class DimenResourceIds {
    public static final int primaryResId = 2131165199;
}
