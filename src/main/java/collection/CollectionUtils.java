package collection;

import java.util.List;

/**
 * List helpers for image URL lists.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * The first image of the list, or null for an empty list.
     */
    public static String firstImage(List<String> images) {
        return images.isEmpty() ? null : images.get(0);
    }
}
