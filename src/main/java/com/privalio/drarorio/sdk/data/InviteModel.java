/*
 * Holds one invite as the server lists it: the person's display name, email and avatar, the invite
 * status, when that status last changed and whether the person is an emergency contact. With Gson
 * honouring @Expose, only inviteStatus and isEmergencyContact are written, so the object also
 * works as an update body. Two methods return fixed Observables without any network request: one
 * emits this invite, the other an empty paginated Envelope.
 */
package com.privalio.drarorio.sdk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.privalio.drarorio.sdk.data.pagination.CTMeta;
import com.privalio.drarorio.sdk.data.pagination.Envelope;

import io.reactivex.Observable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class InviteModel {
    @Expose(serialize = false)
    @SerializedName("id")
    private String id;

    @Expose(serialize = false)
    @SerializedName("display_name")
    private String displayName;

    @Expose(serialize = false)
    @SerializedName("email")
    private String email;

    @Expose(serialize = false)
    @SerializedName("avatar_url")
    private String avatarUrl;

    @Expose
    @SerializedName("invite_status")
    private String inviteStatus;

    @Expose(serialize = false)
    @SerializedName("status_change_date")
    private Date statusChangeDate;

    @Expose
    @SerializedName("is_emergency_contact")
    private boolean isEmergencyContact;

    public InviteModel() {
        // Mask 127 sets all seven bits, so the strings and the date become null and the emergency
        // flag false.
        this(null, null, null, null, null, null, false, 127, null);
    }

    public InviteModel(String id, String displayName, String email, String avatarUrl, String inviteStatus, Date statusChangeDate, boolean isEmergencyContact) {
        this.id = id;
        this.displayName = displayName;
        this.email = email;
        this.avatarUrl = avatarUrl;
        this.inviteStatus = inviteStatus;
        this.statusChangeDate = statusChangeDate;
        this.isEmergencyContact = isEmergencyContact;
    }

    public final String getId() {
        return this.id;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    public final Date getStatusChangeDate() {
        return this.statusChangeDate;
    }

    public final boolean isEmergencyContact() {
        return this.isEmergencyContact;
    }

    public final void setEmergencyContact(boolean isEmergencyContact) {
        this.isEmergencyContact = isEmergencyContact;
    }

    /**
     * This invite alone, without a request.
     */
    public final Observable<InviteModel> mockInvite() {
        // Emits this same instance, not a copy, once and then completes, so a subscriber holding
        // it sees later field changes made through setEmergencyContact.
        return Observable.just(this);
    }

    /**
     * An empty first page, without a request.
     */
    public final Observable<Envelope<List<InviteModel>>> mockPaginatedInvite() {
        // Builds a new Envelope on each call; data, filters and order clauses are set to empty
        // lists and meta to a default CTMeta, so the page holds no invites.
        Envelope<List<InviteModel>> envelope = new Envelope<>();
        envelope.setData(new ArrayList<>());
        envelope.setMeta(new CTMeta());
        envelope.setFilters(new ArrayList<>());
        envelope.setOrderClauses(new ArrayList<>());
        return Observable.just(envelope);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public InviteModel(String id, String displayName, String email, String avatarUrl, String inviteStatus, Date statusChangeDate, boolean isEmergencyContact, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : displayName, (mask & 4) != 0 ? null : email, (mask & 8) != 0 ? null : avatarUrl, (mask & 16) != 0 ? null : inviteStatus, (mask & 32) != 0 ? null : statusChangeDate, (mask & 64) != 0 ? false : isEmergencyContact);
    }
}
