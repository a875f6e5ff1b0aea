package app.status;

/**
 * Declaration order fixes each constant's ordinal(); reordering changes ordinal values.
 */
public enum LocationRequirement
{
    Permission,
    SwitchOn;

    LocationRequirement() {
    }

    private static final c8.a_2<LocationRequirement> entries;

    static {
        entries = c8.b_2.a(values());
    }

}
