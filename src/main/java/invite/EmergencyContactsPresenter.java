/*
 * Presenter for the emergency-contacts screen. The bike and user are read once from the app store
 * when the presenter is built. Each request is subscribed on the io scheduler, with results
 * observed on the Android main thread, and every disposable goes into the store's shared
 * disposables collection. Attaching a view checks for empty invites and starts both contact loads.
 * Results reach the view only while it is attached, and the loads accumulate invites in the
 * contacts list that removeEmergencyContacts later works through.
 */
package invite;

import app.action.BikeDetail;
import app.actions.AppState;
import app.actions.AppStore;
import app.api.InviteRepository;
import app.api.InviteRepository2;
import app.base2.ScopedPresenter;
import app.invite.InvitesView;

import kotlin.collections.ArraysKt;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.InviteModel;
import com.privalio.drarorio.sdk.data.User;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import logging.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

public final class EmergencyContactsPresenter extends ScopedPresenter<InvitesView> {
    /**
     * A snapshot taken at construction, so later changes to the bike or user in the store are not
     * seen by this presenter.
     */
    private final Bike bike = ((AppState) AppStore.getStore().getState()).getBikeState().getBike();
    /**
     * Filled by both loads, so an invite that is an emergency contact can be added twice: once by
     * onInviteLoaded and once by onContactsLoaded.
     */
    private ArrayList<InviteModel> contacts = new ArrayList<>();
    private final User user = ((AppState) AppStore.getStore().getState()).getUserState().getUser();

    private final void checkEmptyInvites() {
        // Reads the store's current friend-list invites, not a snapshot; when there are none, the
        // view is told the invite was declined.
        if (((AppState) AppStore.getStore().getState()).getFriendListState().getInvites().isEmpty()) {
            InvitesView invitesView = this.view;
            if (invitesView == null) {
                return;
            }
            invitesView.onInviteDeclined();
        }
    }

    private final void loadEmergencyContacts() {
        User user;
        final Bike bike = this.bike;
        if (bike == null || (user = this.user) == null) {
            return;
        }
        // The invite is looked up with the user id prefixed by "u"; for example, user id 42
        // becomes "u42".
        Observable request = new InviteRepository2().fetchInvite(bike, "u" + user.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Disposable disposable = request.subscribe(model -> onInviteLoaded(this, (InviteModel) model), e -> onInviteError(this, (Throwable) e));
        if (disposable != null) {
            AppStore.getDisposables().add(disposable);
        }
    }

    private static void onInviteLoaded(EmergencyContactsPresenter presenter, InviteModel it) {
        InvitesView invitesView = presenter.view;
        if (invitesView != null) {
            invitesView.onInviteSelected(it);
        }
        // The invite is shown either way, but it is kept in contacts only when it is flagged as an
        // emergency contact.
        if (it.isEmergencyContact()) {
            presenter.contacts.add(it);
        }
    }

    private static void onInviteError(EmergencyContactsPresenter presenter, Throwable it) {
        InvitesView invitesView = presenter.view;
        if (invitesView != null) {
            invitesView.onError(it);
        }
    }

    private static void onContactsError(EmergencyContactsPresenter presenter, Throwable it) {
        InvitesView invitesView = presenter.view;
        if (invitesView != null) {
            invitesView.onError(it);
        }
    }

    private static void onContactsLoaded(EmergencyContactsPresenter presenter, List it) {
        InvitesView invitesView = presenter.view;
        if (invitesView != null) {
            invitesView.onInvitesLoaded(it);
        }
        // The view is updated before the list is appended, and every loaded entry is kept whatever
        // its flag.
        presenter.contacts.addAll(it);
    }

    private final void loadContacts() {
        Bike bike = this.bike;
        if (bike == null) {
            return;
        }
        Observable request = new InviteRepository().fetchEmergencyContacts(bike).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Disposable disposable = request.subscribe(list -> onContactsLoaded(this, (List) list), e -> onContactsError(this, (Throwable) e));
        if (disposable != null) {
            AppStore.getDisposables().add(disposable);
        }
    }

    @Override
    protected void onViewAttached() {
        // The empty check reads the store synchronously, while both loads run asynchronously and
        // may finish in either order.
        checkEmptyInvites();
        loadEmergencyContacts();
        loadContacts();
    }

    public final void updateEmergencyContact() {
        Bike bike = this.bike;
        if (bike == null) {
            return;
        }
        User user = this.user;
        if (user == null) {
            return;
        }
        // Sends a request to make the current user, under the "u" id form, the bike's emergency
        // contact; the result is shown as the selected invite.
        Observable request = new InviteRepository().makeEmergencyContact(bike, "u" + user.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Disposable disposable = request.subscribe(model -> onUpdateResult(this, (InviteModel) model), e -> onUpdateError(this, (Throwable) e));
        if (disposable != null) {
            AppStore.getDisposables().add(disposable);
        }
    }

    private static void onUpdateResult(EmergencyContactsPresenter presenter, InviteModel it) {
        InvitesView invitesView = presenter.view;
        if (invitesView != null) {
            invitesView.onInviteSelected(it);
        }
    }

    private static void onUpdateError(EmergencyContactsPresenter presenter, Throwable it) {
        InvitesView invitesView = presenter.view;
        if (invitesView != null) {
            invitesView.onError(it);
        }
    }

    public final void removeEmergencyContacts() {
        // The request for the current user starts first and runs on its own; the removals below
        // neither wait for it nor depend on it.
        addEmergencyContact();
        final Bike bike = this.bike;
        if (bike == null) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        // Builds one removal request per collected contact, skipping contacts with a null id.
        Iterator<InviteModel> it = this.contacts.iterator();
        while (it.hasNext()) {
            String id = it.next().getId();
            if (id != null) {
                arrayList.add(new InviteRepository().removeEmergencyContact(bike.getId(), id));
            }
        }
        // With nothing to remove, the completion steps run at once, so the view is still cleared
        // and the bike detail refreshed.
        if (arrayList.isEmpty()) {
            onContactsRemoved(bike, this);
            return;
        }
        // zip emits only after every removal has emitted, and the first failure goes to
        // onRemoveError instead.
        Observable zipped = Observable.zip(arrayList, args -> ArraysKt.toList((Object[]) args)).observeOn(AndroidSchedulers.mainThread());
        Disposable disposable = zipped.subscribe(list -> onContactsRemoved(bike, this), e -> onRemoveError(this, (Throwable) e));
        if (disposable != null) {
            AppStore.getDisposables().add(disposable);
        }
    }

    private static void onContactsRemoved(Bike bike, EmergencyContactsPresenter presenter) {
        Logger.INSTANCE.log("contacts removed");
        // Dispatching BikeDetail asks the store to refresh the bike after the removals.
        AppStore.getStore().dispatch(new BikeDetail(bike));
        InvitesView invitesView = presenter.view;
        if (invitesView != null) {
            // Passing null to both view callbacks clears the shown list and the selected invite.
            invitesView.onInvitesLoaded(null);
        }
        InvitesView invitesView2 = presenter.view;
        if (invitesView2 != null) {
            invitesView2.onInviteSelected(null);
        }
    }

    private static void onRemoveError(EmergencyContactsPresenter presenter, Throwable it) {
        InvitesView invitesView = presenter.view;
        if (invitesView != null) {
            invitesView.onError(it);
        }
    }

    /**
     * Replaces the list reference, so later loads append to the list passed in here.
     */
    public final void setContacts(ArrayList<InviteModel> contacts) {
        this.contacts = contacts;
    }

    public final void addEmergencyContact() {
        Bike bike = this.bike;
        if (bike == null) {
            return;
        }
        User user = this.user;
        if (user == null) {
            return;
        }
        // Sends the repository's removeEmergencyContact request with the bike id and the
        // "u"-prefixed user id; the returned model is shown as the selected invite.
        Observable request = new InviteRepository().removeEmergencyContact(bike.getId(), "u" + user.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Disposable disposable = request.subscribe(model -> onAddResult(this, (InviteModel) model), e -> onAddError(this, (Throwable) e));
        if (disposable != null) {
            AppStore.getDisposables().add(disposable);
        }
    }

    private static void onAddResult(EmergencyContactsPresenter presenter, InviteModel it) {
        InvitesView invitesView = presenter.view;
        if (invitesView != null) {
            invitesView.onInviteSelected(it);
        }
    }

    private static void onAddError(EmergencyContactsPresenter presenter, Throwable it) {
        InvitesView invitesView = presenter.view;
        if (invitesView != null) {
            invitesView.onError(it);
        }
    }
}
