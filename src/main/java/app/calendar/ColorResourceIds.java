/*
 * Three compile-time int constants, inlined into any class that uses them.
 */
package app.calendar;

public final class ColorResourceIds {
    public static final int primaryResId = 2131099811;
    
    public static final int secondaryResId = 2131099823;
    
    public static final int tertiaryResId = 2131100629;
}
