/*
 * Pairs an invite with a selection flag for one contact row. The invite is required and never
 * replaced, while the flag can be toggled and takes part in equals and hashCode.
 */
package app.features;

import com.privalio.drarorio.sdk.data.InviteModel;

import kotlin.jvm.internal.Intrinsics;

public final class ContactRowModel {
    private InviteModel friend;
    private boolean isRowSelected;

    public ContactRowModel(InviteModel inviteModel, boolean isRowSelected) {
        // Rejecting a null invite here lets hashCode call friend.hashCode() without a null check,
        // because no setter replaces the field.
        Intrinsics.checkNotNullParameter(inviteModel, "friend");
        this.friend = inviteModel;
        this.isRowSelected = isRowSelected;
    }

    public InviteModel getFriend() {
        return this.friend;
    }

    public boolean isRowSelected() {
        return this.isRowSelected;
    }

    public void setRowSelected(boolean isRowSelected) {
        this.isRowSelected = isRowSelected;
    }

    @Override
    public String toString() {
        return "ContactRowModel(friend=" + this.friend + ", isRowSelected=" + this.isRowSelected + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContactRowModel)) {
            return false;
        }
        ContactRowModel contactRowModel = (ContactRowModel) other;
        return Intrinsics.areEqual(this.friend, contactRowModel.friend) && this.isRowSelected == contactRowModel.isRowSelected;
    }


    @Override
    public int hashCode() {
        // Toggling isRowSelected changes this value, so an instance used as a hash key must be
        // re-inserted after setRowSelected.
        return (this.friend.hashCode() * 31) + Boolean.hashCode(this.isRowSelected);
    }
}
