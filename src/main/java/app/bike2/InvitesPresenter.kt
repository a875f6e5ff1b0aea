package app.bike2

import app.action.BikeInvite
import app.action.BikeInviteAction
import app.action.InviteBikeState
import app.actions.AppState
import app.actions.AppStore
import app.base2.ScopedPresenter
import app.state.InviteListState
import com.privalio.drarorio.sdk.data.Bike
import com.privalio.drarorio.sdk.data.InviteModel
import org.rekotlin.StoreSubscriber
import org.rekotlin.Subscription
import contracts.InvitesView

class InvitesPresenter : ScopedPresenter<InvitesView>(), StoreSubscriber<InviteListState> {

    private var pendingInvites: ArrayList<InviteModel>? = null
    private var acceptedInvites: ArrayList<InviteModel>? = null
    private var bike: Bike? = null

    init {
        // The bike is read only once, here; without one, accept, decline and remove do nothing.
        val bike = (AppStore.store.state as AppState).bikeState.bike

        if (bike != null) {
            this.bike = bike
        }
    }

    private fun subscribeToAppState() {
        AppStore.store.subscribe(this) { appState -> selectInviteState(appState) }
    }

    private fun selectInviteState(appState: Subscription<AppState>): Subscription<InviteListState> {
        return appState
            .select { inviteState -> toInviteState(inviteState) }
            .skipRepeats { old, new -> statesEqual(old, new) }
    }

    private fun toInviteState(appState: AppState): InviteListState {
        return appState.friendListState
    }

    private fun statesEqual(old: InviteListState, new: InviteListState): Boolean {
        return old == new
    }

    override fun detach() {
        // Unsubscribe from the store.
        AppStore.store.unsubscribe(this)

        super.detach()
    }

    override fun onViewAttached() {
        // A null list has not loaded yet and is left undrawn; an empty one shows its placeholder.
        pendingInvites?.let {
            if (it.isEmpty()) {
                view?.showLoading()
            } else {
                view?.showPendingRequests(it)
            }
        }

        acceptedInvites?.let {
            if (it.isEmpty()) {
                view?.hideLoading()
            } else {
                view?.showFriends(it)
            }
        }
    }

    override fun newState(state: InviteListState) {
        // States are ignored while either list is loading; a list not yet loaded keeps its last
        // value.
        if (!state.loading && !state.loadingPendingRequest) {
            if (state.loadedPendingRequest) {
                // Throws if the state holds a list that is not an ArrayList.
                pendingInvites = state.pendingRequests as ArrayList<InviteModel>
            }

            if (state.loaded) {
                acceptedInvites = state.invites as ArrayList<InviteModel>
            }

            // Check for error.
            val error = state.error
            if (error != null) {
                error.message?.let {
                    // An error whose message contains "maxacceptedreached" goes to the view, and
                    // the lists are not redrawn for this state.
                    if (it.contains("maxacceptedreached")) {
                        view?.onError(error)
                        return
                    }
                }
            }

            onViewAttached()
        }
    }

    fun acceptInvite(inviteId: String) {
        bike?.let {
            AppStore.store.dispatch(BikeInvite(it, inviteId))
        }
    }

    fun declineInvite(inviteId: String) {
        bike?.let {
            AppStore.store.dispatch(BikeInviteAction(it, inviteId))
        }
    }

    fun removeInvite(inviteId: String) {
        bike?.let {
            AppStore.store.dispatch(InviteBikeState(it, inviteId))
        }
    }

    fun attach(view: InvitesView) {
        attachView(view)

        // The view is attached before subscribing so that state delivered on subscribe can reach
        // it.
        subscribeToAppState()

        bike?.let {
            val name = it.name
            if (name != null) {
                this.view?.setBikeName(name)
            }
        }
    }
}
