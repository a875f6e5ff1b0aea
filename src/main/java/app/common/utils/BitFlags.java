/*
 * Inspects bits 1, 2 and 3 of an int, in that order, and adds one list entry for each of them that
 * is set; bit 0 and bits above 3 never contribute.
 */
package app.common.utils;

import java.util.ArrayList;

public final class BitFlags {
    /**
     * Shifts the wanted bit down to position 0 and masks it, so the result is always 0 or 1.
     */
    private static final int bitAt(int bitset, int index) {
        return (bitset >> index) & 1;
    }

    public static final ArrayList<Integer> activeBits(int bitset) {
        ArrayList result = new ArrayList();
        if (bitAt(bitset, 1) != 0) {
            result.add(Integer.valueOf(bitAt(bitset, 1)));
        }

        if (bitAt(bitset, 2) != 0) {
            result.add(Integer.valueOf(bitAt(bitset, 2)));
        }

        if (bitAt(bitset, 3) != 0) {
            result.add(Integer.valueOf(bitAt(bitset, 3)));
        }

        return result;
    }
}
