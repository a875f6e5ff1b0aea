/*
 * Two compile-time int constants, inlined into any class that uses them.
 */
package app.calendar;

public final class DrawableResourceIds {
    public static final int primaryResId = 2131230864;
    
    
    public static final int secondaryResId = 2131230867;
}
