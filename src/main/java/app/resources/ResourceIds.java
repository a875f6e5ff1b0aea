/*
 * Holds one shared array of two resource integers and two mode constants.
 */
package app.resources;

public final class ResourceIds {

    public static final int[] LAYOUT_IDS = new int[]{2130969278, 2130969796};
    public static final int MODE_NONE = 0;
    public static final int MODE_ONE = 1;

}
