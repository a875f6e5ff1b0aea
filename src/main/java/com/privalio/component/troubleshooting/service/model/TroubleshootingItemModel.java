package com.privalio.component.troubleshooting.service.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import troubleshooting.model.StatusCheck;

/**
 * One row of a troubleshooting card: its title, the check it belongs to (null for bike health
 * entries) and the value or status text shown next to it (null while the check has not run).
 */
public final class TroubleshootingItemModel {
    private final String itemTitle;
    private final StatusCheck itemType;
    private final String itemValue;

    public TroubleshootingItemModel(String itemTitle, StatusCheck itemType, String itemValue) {
        this.itemTitle = itemTitle;
        this.itemType = itemType;
        this.itemValue = itemValue;
    }

    /**
     * Bit 1 of the mask leaves out itemType and bit 2 itemValue; both then default to null.
     */
    public TroubleshootingItemModel(String itemTitle, StatusCheck itemType, String itemValue, int mask, DefaultConstructorMarker marker) {
        this(itemTitle, (mask & 2) != 0 ? null : itemType, (mask & 4) != 0 ? null : itemValue);
    }

    public final String getItemTitle() {
        return this.itemTitle;
    }

    public final StatusCheck getItemType() {
        return this.itemType;
    }

    public final String getItemValue() {
        return this.itemValue;
    }
}
