/*
 * Wraps a dotted numeric version string and orders versions component by component. The
 * constructor accepts only digit groups joined by single dots, so compareTo can parse every part
 * as an int. Parts are split by VersionNumberKt.toParts, and missing trailing parts are read as
 * zero.
 */
package app.common.utils;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class VersionNumber implements Comparable<VersionNumber> {
    private String version;

    public VersionNumber(String inputVersion) {
        Intrinsics.checkNotNullParameter(inputVersion, "inputVersion");
        // The whole string must match. For example, "1.2.10" passes, while "1.", ".1", "1..2" and
        // "v1" throw IllegalArgumentException.
        if (new Regex("[0-9]+(\\.[0-9]+)*").matches(inputVersion)) {
            version = inputVersion;
        } else {
            throw new IllegalArgumentException("Invalid version format");
        }
    }

    public final String getVersion() {
        return version;
    }

    @Override
    public int compareTo(VersionNumber other) {
        Intrinsics.checkNotNullParameter(other, "other");
        Pair<String[], String[]> parts = TuplesKt.to(VersionNumberKt.toParts(this), VersionNumberKt.toParts(other));
        String[] ownParts = parts.component1();
        String[] otherParts = parts.component2();
        // Components are compared as numbers, not text. For example, "1.2" against "1.10" returns
        // -1 because 2 < 10, and "1.2" against "1.2.0" returns 0. A component too large for an int
        // makes parseInt throw NumberFormatException.
        int max = Integer.max(ownParts.length, otherParts.length);

        // Missing components count as 0.
        for (int i = 0; i < max; i++) {
            int ownValue = i < ownParts.length ? Integer.parseInt(ownParts[i]) : 0;
            if (i < otherParts.length) {
                int otherValue = Integer.parseInt(otherParts[i]);
                if (ownValue < otherValue) {
                    return -1;
                }
                if (ownValue > otherValue) {
                    return 1;
                }
            } else if (ownValue > 0) {
                return 1;
            }
        }
        return 0;
    }
}
