package app.state.reducers;

import app.action.AcceptedInvite;
import app.action.BikeDetail;
import app.action.ConnectionError;
import app.action.DeleteError;
import app.action.InviteList;
import app.action.InviteState;
import app.action.LoadError;
import app.action.NetworkError;
import app.action.PendingInvite;
import app.action.SaveError;
import app.action.SelectedBike;
import app.state.InviteListState;
import app.state.InviteListStateFactory;

import com.privalio.drarorio.sdk.data.InviteModel;

import org.rekotlin.Action;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InviteListReducer {
   /**
    * Null state starts from the initial state. BikeInviteEpic loads the bike's open invites into
    * pendingRequests (BikeDetail, answered by app.action.InviteListState or SaveError) and its users,
    * the accepted invites, into invites (SelectedBike, answered by InviteList or NetworkError), as
    * FriendListFragment shows them. An accepted request (InviteState) leaves pendingRequests and joins
    * invites, a denied one (PendingInvite) leaves pendingRequests, and a revoked user (AcceptedInvite)
    * leaves invites. Both lists stay ArrayLists, as InvitesPresenter casts them. The dashboard's
    * 30 s refresh selects the bike again (ResetStatesAction); the lists stay, so an open friend list
    * still takes its answers, and the share row loads them anew.
    */
   public static final InviteListState reduce(Action action, InviteListState state) {
      if (state == null) {
         state = InviteListStateFactory.initialState();
      }

      if (action instanceof BikeDetail) {
         state = state.copy(true, false, state.getPendingRequests(), state.getLoading(), state.getLoaded(), state.getInvites(), null);
      } else if (action instanceof app.action.InviteListState) {
         state = state.copy(false, true, new ArrayList<>(((app.action.InviteListState)action).getInvites()), state.getLoading(), state.getLoaded(), state.getInvites(), null);
      } else if (action instanceof SelectedBike) {
         state = state.copy(state.getLoadingPendingRequest(), state.getLoadedPendingRequest(), state.getPendingRequests(), true, false, state.getInvites(), null);
      } else if (action instanceof InviteList) {
         state = state.copy(state.getLoadingPendingRequest(), state.getLoadedPendingRequest(), state.getPendingRequests(), false, true, new ArrayList<>(((InviteList)action).getInvites()), null);
      } else if (action instanceof AcceptedInvite) {
         state = state.copy(state.getLoadingPendingRequest(), state.getLoadedPendingRequest(), state.getPendingRequests(), state.getLoading(), state.getLoaded(), without(state.getInvites(), ((AcceptedInvite)action).getInvite()), null);
      } else if (action instanceof InviteState) {
         InviteModel accepted = ((InviteState)action).getInvite();
         ArrayList<InviteModel> invites = without(state.getInvites(), accepted);
         invites.add(accepted);
         state = state.copy(state.getLoadingPendingRequest(), state.getLoadedPendingRequest(), without(state.getPendingRequests(), accepted), state.getLoading(), state.getLoaded(), invites, null);
      } else if (action instanceof PendingInvite) {
         state = state.copy(state.getLoadingPendingRequest(), state.getLoadedPendingRequest(), without(state.getPendingRequests(), ((PendingInvite)action).getInvite()), state.getLoading(), state.getLoaded(), state.getInvites(), null);
      } else if (action instanceof SaveError) {
         state = state.copy(false, false, state.getPendingRequests(), state.getLoading(), state.getLoaded(), state.getInvites(), ((SaveError)action).getError());
      } else if (action instanceof NetworkError) {
         state = state.copy(state.getLoadingPendingRequest(), state.getLoadedPendingRequest(), state.getPendingRequests(), false, false, state.getInvites(), ((NetworkError)action).getError());
      } else if (action instanceof ConnectionError) {
         state = state.copy(state.getLoadingPendingRequest(), state.getLoadedPendingRequest(), state.getPendingRequests(), state.getLoading(), state.getLoaded(), state.getInvites(), ((ConnectionError)action).getError());
      } else if (action instanceof LoadError) {
         state = state.copy(state.getLoadingPendingRequest(), state.getLoadedPendingRequest(), state.getPendingRequests(), state.getLoading(), state.getLoaded(), state.getInvites(), ((LoadError)action).getError());
      } else if (action instanceof DeleteError) {
         state = state.copy(state.getLoadingPendingRequest(), state.getLoadedPendingRequest(), state.getPendingRequests(), state.getLoading(), state.getLoaded(), state.getInvites(), ((DeleteError)action).getError());
      }

      return state;
   }

   private static final ArrayList<InviteModel> without(List<InviteModel> invites, InviteModel invite) {
      ArrayList<InviteModel> result = new ArrayList<>();
      for (InviteModel existing : invites) {
         if (!Intrinsics.areEqual(existing.getId(), invite.getId())) {
            result.add(existing);
         }
      }
      return result;
   }
}
