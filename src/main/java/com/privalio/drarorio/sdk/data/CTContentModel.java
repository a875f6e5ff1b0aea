package com.privalio.drarorio.sdk.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;

/**
 * A content page as ContentParser builds it from markup: a main body, swipe pages and one button.
 */
public final class CTContentModel {
    private CTContentBody body;

    private ArrayList<CTContentBody> pages;

    private CTContentButtonModel button;

    public CTContentModel() {
        this(null, null, null, 7, null);
    }

    public CTContentModel(CTContentBody body, ArrayList<CTContentBody> pages, CTContentButtonModel button) {
        this.body = body;
        this.pages = pages;
        this.button = button;
    }

    public final CTContentBody getBody() {
        return this.body;
    }

    public final ArrayList<CTContentBody> getPages() {
        return this.pages;
    }

    public final CTContentButtonModel getButton() {
        return this.button;
    }

    public final void setBody(CTContentBody body) {
        this.body = body;
    }

    public final void setPages(ArrayList<CTContentBody> pages) {
        this.pages = pages;
    }

    public final void setButton(CTContentButtonModel button) {
        this.button = button;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public CTContentModel(CTContentBody body, ArrayList<CTContentBody> pages, CTContentButtonModel button, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : body, (mask & 2) != 0 ? null : pages, (mask & 4) != 0 ? null : button);
    }
}
