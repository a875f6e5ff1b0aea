package app.onboarding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a map type name with an image resource id, both fixed at construction, plus a mutable
 * selected flag. Equality, hashing and toString use only the pair and never selected.
 */
public final class MapTypeModel {
    private final String mapType;
    private final int mapTypeImageRes;
    /**
     * Starts false. Because equals and hashCode ignore it, toggling it does not change an
     * instance's equality or hash.
     */
    private boolean selected;

    public MapTypeModel(final String mapType, final int mapTypeImageRes) {
        Intrinsics.checkNotNullParameter(mapType, "mapType");
        this.mapType = mapType;
        this.mapTypeImageRes = mapTypeImageRes;
    }

    public final String getMapType() {
        return this.mapType;
    }

    public final int getMapTypeImageRes() {
        return this.mapTypeImageRes;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final void setSelected(final boolean value) {
        this.selected = value;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof MapTypeModel)) return false;
        final MapTypeModel that = (MapTypeModel) other;
        return Intrinsics.areEqual(mapType, that.mapType) && mapTypeImageRes == that.mapTypeImageRes;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal models hash equally. The
        // constructor's null check keeps mapType.hashCode() from throwing.
        return 31 * mapType.hashCode() + Integer.hashCode(mapTypeImageRes);
    }

    @Override
    public String toString() {
        return "MapTypeModel(mapType=" + mapType + ", mapTypeImageRes=" + mapTypeImageRes + ")";
    }
}
