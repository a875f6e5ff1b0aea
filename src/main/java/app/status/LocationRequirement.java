/*
 * Two location prerequisites, kept apart: granting permission and switching location on.
 */
package app.status;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LocationRequirement
{
    Permission,
    SwitchOn;

    LocationRequirement() {
    }

    private static final EnumEntries<LocationRequirement> entries;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }

}
