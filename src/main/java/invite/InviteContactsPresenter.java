/*
 * Shows pending invites and applies the user's contact selections as emergency-contact changes.
 * The bike and the invites list are taken from the store once, at construction. Attaching a view
 * pushes the invites to it. inviteSelectedContacts updates each matching invite's flag in place
 * and sends one make or remove request for each. When all requests finish, or when there are none,
 * the bike detail is refreshed and the view shows the updated invites. Any failure is passed to
 * the view instead.
 */
package invite;

import app.action.BikeDetail;
import app.actions.AppState;
import app.actions.AppStore;
import app.api.InviteRepository;
import app.base2.ScopedPresenter;
import app.features.ContactRowModel;
import app.invite.InviteListener;

import kotlin.collections.ArraysKt;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.InviteModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.text.StringsKt;
import io.reactivex.Observable;

public final class InviteContactsPresenter extends ScopedPresenter<InviteListener> {
    private final Bike bike = ((AppState) AppStore.getStore().getState()).getBikeState().getBike();
    /**
     * Read once at construction; both pushInvites and onContactsUpdated show this same list,
     * including the flags changed by inviteSelectedContacts.
     */
    private final List<InviteModel> invites = ((AppState) AppStore.getStore().getState()).getFriendListState().getInvites();

    private final void pushInvites() {
        InviteListener inviteListener = this.view;
        if (inviteListener == null) {
            return;
        }
        inviteListener.showPendingInvites(this.invites);
    }

    @Override
    protected void onViewAttached() {
        pushInvites();
    }

    /**
     * Compares every selected row with every invite, so the work grows with rows times invites.
     * For example, a selected row for friend "abc" marks the invite with id "abc" as an emergency
     * contact and queues makeEmergencyContact; an unselected row queues removeEmergencyContact.
     * With no bike, nothing is queued.
     */
    public final void inviteSelectedContacts(List<ContactRowModel> selectedContacts) {
        ArrayList arrayList = new ArrayList();
        final Bike bike = this.bike;
        if (bike != null) {
            for (ContactRowModel contactRowModel : selectedContacts) {
                for (InviteModel inviteModel : this.invites) {
                    final String id = inviteModel.getId();
                    // The ignoreCase argument is false, so ids must match exactly; invites with a
                    // null id are skipped.
                    if (id != null && StringsKt.equals(inviteModel.getId(), contactRowModel.getFriend().getId(), false)) {
                        inviteModel.setEmergencyContact(contactRowModel.isRowSelected());
                        arrayList.add(inviteModel.isEmergencyContact() ? new InviteRepository().makeEmergencyContact(bike, id) : new InviteRepository().removeEmergencyContact(bike.getId(), id));
                    }
                }
            }
        }
        // Without any requests, the completion step runs at once, so the view is still refreshed.
        if (arrayList.isEmpty()) {
            onContactsUpdated(this);
            return;
        }
        // The view is refreshed once every request has completed.
        Observable zipped = Observable.zip(arrayList, args -> ArraysKt.toList((Object[]) args)).observeOn(AndroidSchedulers.mainThread());
        Disposable disposable = zipped.subscribe(list -> onContactsUpdated(this), e -> onUpdateError(this, (Throwable) e));
        if (disposable != null) {
            AppStore.getDisposables().add(disposable);
        }
    }

    private static void onContactsUpdated(InviteContactsPresenter presenter) {
        // The refresh is dispatched only when a bike was present at construction, while the view
        // update below happens either way.
        Bike bike = presenter.bike;
        if (bike != null) {
            AppStore.getStore().dispatch(new BikeDetail(bike));
        }
        InviteListener inviteListener = presenter.view;
        if (inviteListener != null) {
            inviteListener.showInvites(presenter.invites);
        }
    }

    private static void onUpdateError(InviteContactsPresenter presenter, Throwable it) {
        InviteListener inviteListener = presenter.view;
        if (inviteListener != null) {
            inviteListener.onError(it);
        }
    }
}
