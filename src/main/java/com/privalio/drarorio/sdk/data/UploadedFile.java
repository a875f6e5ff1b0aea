/*
 * Holds one uploaded file's download URL and creation date, which Gson reads and writes under the
 * keys download_url and creation_date, since both fields are exposed in both directions.
 */
package com.privalio.drarorio.sdk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Date;

public final class UploadedFile {
    @Expose
    @SerializedName("creation_date")
    private Date creationDate;

    @Expose
    @SerializedName("download_url")
    private String downloadUrl;

    public UploadedFile() {
        // Mask 3 sets both bits of the masked constructor, so both fields start as null.
        this(null, null, 3, null);
    }

    /**
     * Takes the URL first even though the date field is declared first.
     */
    public UploadedFile(String downloadUrl, Date creationDate) {
        this.downloadUrl = downloadUrl;
        this.creationDate = creationDate;
    }

    public final Date getCreationDate() {
        return this.creationDate;
    }

    public final String getDownloadUrl() {
        return this.downloadUrl;
    }

    public final void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public final void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public UploadedFile(String downloadUrl, Date creationDate, int mask, DefaultConstructorMarker marker) {
        // Bit 1 resets downloadUrl and bit 2 resets creationDate; for example, mask 2 keeps the
        // URL and nulls the date.
        this((mask & 1) != 0 ? null : downloadUrl, (mask & 2) != 0 ? null : creationDate);
    }
}
