/*
 * Holds the title, body text and image string of one content page; CTContentModel keeps one as its
 * main body and a list of them as swipe pages. All three fields are nullable and can be changed
 * through plain setters at any time.
 */
package com.privalio.drarorio.sdk.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CTContentBody {
    private String title;

    private String body;

    private String image;

    public CTContentBody() {
        // Mask 7 sets bits 1, 2 and 4, so the mask constructor passes null for title, body and
        // image alike.
        this(null, null, null, 7, null);
    }

    public CTContentBody(String title, String body, String image) {
        this.title = title;
        this.body = body;
        this.image = image;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getBody() {
        return this.body;
    }

    public final String getImage() {
        return this.image;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public CTContentBody(String title, String body, String image, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : body, (mask & 4) != 0 ? null : image);
    }
}
