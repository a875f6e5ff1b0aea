/*
 * Wraps one list row as a type constant, a title and, for setting rows only, the SettingItem. Rows
 * are built only through the shared factory, because both constructors are private.
 */
package app.items;

/**
 * A row of the notification settings list: the screen's title, a section header, or a setting.
 */
public final class SettingItemModel {
    /**
     * These are the three values getType can return, one per factory method.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_SECTION = 2;
    public static final SettingItemFactory factory = new SettingItemFactory();

    private final int type;
    private final String title;
    private final SettingItem item;

    private SettingItemModel(int type, String title, SettingItem item) {
        this.type = type;
        this.title = title;
        this.item = item;
    }

    public final int getType() {
        return this.type;
    }

    public final String getTitle() {
        return this.title;
    }

    public final SettingItem getItem() {
        return this.item;
    }

    /**
     * With a private constructor, the static factory field is the only instance.
     */
    public static final class SettingItemFactory {
        private SettingItemFactory() {
        }

        public final SettingItemModel createTitle(String title) {
            // Title and section rows carry no SettingItem, so getItem returns null for them.
            return new SettingItemModel(TYPE_TITLE, title, null);
        }

        public final SettingItemModel createItem(SettingItem item) {
            // A setting row takes the setting's label as its title, so getTitle works for every
            // row type.
            return new SettingItemModel(TYPE_ITEM, item.getLabel(), item);
        }

        public final SettingItemModel createSection(String title) {
            return new SettingItemModel(TYPE_SECTION, title, null);
        }
    }
}
