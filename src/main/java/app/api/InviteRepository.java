/*
 * Manages the emergency-contact flag on a bike's accepted invites. Reads go through
 * InviteRepository2.fetchAcceptedInvites and scan its data for invites marked as emergency
 * contacts. Writes send an is_emergency_contact flag through RestKit's setEmergencyContactStatus,
 * which makeEmergencyContact and removeEmergencyContact both end in.
 */
package app.api;

import drarorio.facade.RestKit;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.InviteModel;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Repository for bike invite operations.
 */
public final class InviteRepository {

    public Observable<InviteModel> fetchEmergencyContact(Bike bike) {
        Intrinsics.checkNotNullParameter(bike, "bike");
        return new InviteRepository2().fetchAcceptedInvites(bike)
                .map(response -> {
                    // Returns the first matching invite in the order the response lists them.
                    for (InviteModel model : response.getData()) {
                        if (model.isEmergencyContact()) {
                            return model;
                        }
                    }
                    // When nothing matches, a placeholder InviteModel is emitted instead of an
                    // empty stream, so callers receive a value in both cases.
                    return new InviteModel(null, null, null, null, null, null, false, 127, null);
                });
    }

    public Observable<List<InviteModel>> fetchEmergencyContacts(Bike bike) {
        Intrinsics.checkNotNullParameter(bike, "bike");
        return new InviteRepository2().fetchAcceptedInvites(bike)
                .map(response -> {
                    // Collects every matching invite in response order; an empty list is emitted
                    // when none match.
                    final List<InviteModel> contacts = new ArrayList<>();
                    for (InviteModel model : response.getData()) {
                        if (model.isEmergencyContact()) {
                            contacts.add(model);
                        }
                    }
                    return contacts;
                });
    }

    public Observable<InviteModel> makeEmergencyContact(Bike bike, String inviteId) {
        Intrinsics.checkNotNullParameter(bike, "bike");
        Intrinsics.checkNotNullParameter(inviteId, "inviteId");
        // The current contact is fetched only to sequence the update, and its value is not used.
        // If that lookup errors, the status request is never sent.
        return fetchEmergencyContact(bike)
                .flatMap(previous -> setEmergencyContactStatus2(bike.getId(), inviteId, true));
    }

    public Observable<InviteModel> removeEmergencyContact(int bikeId, String inviteId) {
        Intrinsics.checkNotNullParameter(inviteId, "inviteId");
        return setEmergencyContactStatus2(bikeId, inviteId, false);
    }

    public Observable<InviteModel> setEmergencyContactStatus2(int bikeId, String inviteId, boolean isEmergencyContact) {
        Intrinsics.checkNotNullParameter(inviteId, "inviteId");
        // The request carries a single-entry map holding only the new flag value, true when making
        // a contact and false when removing one.
        final HashMap<String, Boolean> params = new HashMap<>();
        params.put("is_emergency_contact", isEmergencyContact);
        return RestKit.accessor.getCalls().setEmergencyContactStatus(bikeId, inviteId, params);
    }
}
