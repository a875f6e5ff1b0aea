/*
 * Holds a characteristic's name, UUID and field list exactly as the constructor was given them,
 * with getters only.
 */
package characteristic;

import java.util.List;
import java.util.UUID;

/**
 * A GATT characteristic of the bike and the fields its value holds.
 */
public final class CharacteristicGroup {

    private final String name;
    private final UUID uuid;
    private final List<CharacteristicField> fields;

    public CharacteristicGroup(String name, UUID uuid, List<CharacteristicField> fields) {
        this.name = name;
        this.uuid = uuid;
        // The list is kept by reference, not copied, so changes made through the caller's list
        // also show through getFields.
        this.fields = fields;
    }

    public final String getName() {
        return name;
    }

    public final UUID getUuid() {
        return uuid;
    }

    public final List<CharacteristicField> getFields() {
        return fields;
    }
}
