/*
 * Turns bike actions into a state with loading and loaded flags, the bike list, the selected bike,
 * a Boolean that is true from BikeDeletedAction until its answer, and an error. Every change
 * builds a new list or copy, and bikes are matched by id.
 */
package app.state.reducers;

import app.action.BikeDeletedAction;
import app.action.BikeHolder;
import app.action.BikeNotFoundAction;
import app.action.BikeUpdatedAction;
import app.action.BikesLoadedAction;
import app.action.LoginFailedAction;
import app.action.LogoutError;
import app.action.ResetFiltersAction;
import app.state.BikeState;
import app.state.BikeStateFactory;

import com.privalio.drarorio.sdk.data.Bike;

import org.rekotlin.Action;

import java.util.ArrayList;

public final class BikeReducer {
   /**
    * Null state starts from the initial state. BikeMiddleware loads the user's bikes
    * (ResetFiltersAction, answered by BikesLoadedAction or LoginFailedAction), selects one
    * (BikeUpdatedAction) and saves or reloads one (BikeDeletedAction, answered by BikeHolder or
    * LogoutError). A bike that arrives replaces the one with the same id, in the list and as the
    * selection; a bike the back end no longer knows leaves the list.
    */
   public static final BikeState reduce(Action action, BikeState state) {
      if (state == null) {
         state = BikeStateFactory.initial();
      }

      if (action instanceof ResetFiltersAction) {
         // Mask 16 keeps the fifth field, the Boolean, as it is. Loading starts with the error
         // cleared, and the list and selection stay.
         state = BikeState.copy$default(state, true, false, state.getList(), state.getSelected(), (Boolean)null, null, 16, (Object)null);
      } else if (action instanceof BikesLoadedAction) {
         ArrayList<Bike> bikes = new ArrayList<>(((BikesLoadedAction)action).getBikes());
         Bike selected = null;
         for (Bike bike : bikes) {
            // The selection is re-pointed to the loaded bike with the same id, so it carries fresh
            // data. It becomes null if that id is missing; for example, selected id 7 with loaded
            // ids 3 and 5 clears it.
            if (state.getSelected() != null && bike.getId() == state.getSelected().getId()) {
               selected = bike;
            }
         }
         state = BikeState.copy$default(state, false, true, bikes, selected, (Boolean)null, null, 16, (Object)null);
      } else if (action instanceof LoginFailedAction) {
         // A failed load keeps both the list and the selection next to the error.
         state = BikeState.copy$default(state, false, false, state.getList(), state.getSelected(), (Boolean)null, ((LoginFailedAction)action).getError(), 16, (Object)null);
      } else if (action instanceof BikeUpdatedAction) {
         // Selecting replaces only the selected bike; it does not need to be in the list, and
         // flags and error stay.
         state = BikeState.copy$default(state, state.getLoading(), state.getLoaded(), state.getList(), ((BikeUpdatedAction)action).getBike(), (Boolean)null, state.getError(), 16, (Object)null);
      } else if (action instanceof BikeDeletedAction) {
         // Sets the Boolean true and clears any earlier error.
         state = state.copy(state.getLoading(), state.getLoaded(), state.getList(), state.getSelected(), Boolean.TRUE, null);
      } else if (action instanceof BikeHolder || action instanceof app.action.BikeState) {
         Bike bike = action instanceof BikeHolder ? ((BikeHolder)action).getBike() : ((app.action.BikeState)action).getBike();
         ArrayList<Bike> bikes = new ArrayList<>();
         for (Bike existing : state.getList()) {
            // Bikes are replaced in place, so order is kept, and a bike whose id is not in the
            // list is not added. For example, saving id 9 into ids 3 and 5 leaves the list as it
            // was.
            bikes.add(existing.getId() == bike.getId() ? bike : existing);
         }
         Bike selected = state.getSelected() != null && state.getSelected().getId() == bike.getId() ? bike : state.getSelected();
         // The Boolean goes back to false and the error is cleared.
         state = state.copy(state.getLoading(), state.getLoaded(), bikes, selected, Boolean.FALSE, null);
      } else if (action instanceof LogoutError) {
         // The Boolean returns to false and the error is recorded; the list and selection are
         // untouched.
         state = state.copy(state.getLoading(), state.getLoaded(), state.getList(), state.getSelected(), Boolean.FALSE, ((LogoutError)action).getError());
      } else if (action instanceof BikeNotFoundAction) {
         ArrayList<Bike> bikes = new ArrayList<>();
         for (Bike existing : state.getList()) {
            if (existing.getId() != ((BikeNotFoundAction)action).getId()) {
               bikes.add(existing);
            }
         }
         // The selection is cleared only when it is the bike that was removed.
         Bike selected = state.getSelected() != null && state.getSelected().getId() == ((BikeNotFoundAction)action).getId() ? null : state.getSelected();
         state = BikeState.copy$default(state, state.getLoading(), state.getLoaded(), bikes, selected, (Boolean)null, state.getError(), 16, (Object)null);
      }

      // An action not matched above returns the same instance.
      return state;
   }
}
