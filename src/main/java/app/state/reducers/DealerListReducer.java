package app.state.reducers;

import app.action.BikeVersionAction;
import app.action.DealerLoadedAction;
import app.action.DealerPageState;
import app.action.DealerSavedAction;
import app.action.ErrorState;
import app.action.LoadRidesFailedAction;
import app.action.ResetStatesAction;
import app.action.SuccessState;
import app.action.SyncError;
import app.action.TokenFailedAction;
import app.state.DealerListDefaults;
import app.state.DealerListState;

import com.privalio.drarorio.sdk.data.Dealer;
import com.privalio.drarorio.sdk.data.pagination.CTMeta;

import org.rekotlin.Action;

import java.util.ArrayList;
import java.util.List;

public final class DealerListReducer {
   /**
    * Null state starts from the initial state. BikeListEffects pages through the dealers
    * (BikeVersionAction asks for a page, DealerPageState brings it, SuccessState ends paging, ErrorState
    * stops it) and loads the selected bike's dealer (DealerSavedAction), links one (DealerLoadedAction)
    * or unlinks it (app.action.BikeState: the bike without a dealer).
    */
   public static final DealerListState reduce(Action action, DealerListState state) {
      if (state == null) {
         state = DealerListDefaults.initialState();
      }

      if (action instanceof BikeVersionAction) {
         // Mask 240 keeps the list, meta, selection and error.
         state = DealerListState.copy(state, true, false, false, ((BikeVersionAction)action).getVersion(), (ArrayList)null, (CTMeta)null, (Dealer)null, (Throwable)null, 240, (Object)null);
      } else if (action instanceof DealerPageState) {
         // A dealer already in the list is replaced by the one on the new page.
         ArrayList<Dealer> dealers = new ArrayList<>(state.getDealers());
         for (Dealer dealer : (List<Dealer>)((DealerPageState)action).getPage().getData()) {
            for (int i = 0; i < dealers.size(); i++) {
               if (dealers.get(i).getId() == dealer.getId()) {
                  dealers.remove(i);
                  break;
               }
            }
            dealers.add(dealer);
         }
         state = state.copy(false, true, false, state.getPageNo(), dealers, ((DealerPageState)action).getPage().getMeta(), state.getSelectedDealer(), null);
      } else if (action instanceof SuccessState) {
         state = DealerListState.copy(state, false, true, true, 0, (ArrayList)null, (CTMeta)null, (Dealer)null, (Throwable)null, 248, (Object)null);
      } else if (action instanceof ErrorState) {
         state = DealerListState.copy(state, false, false, false, 0, (ArrayList)null, (CTMeta)null, (Dealer)null, ((ErrorState)action).getError(), 124, (Object)null);
      } else if (action instanceof DealerSavedAction) {
         // Mask 188 keeps allDealersLoaded, page, list, meta and error; the bike's dealer is known.
         state = DealerListState.copy(state, false, true, false, 0, (ArrayList)null, (CTMeta)null, ((DealerSavedAction)action).getDealer(), (Throwable)null, 188, (Object)null);
      } else if (action instanceof DealerLoadedAction) {
         state = DealerListState.copy(state, false, true, false, 0, (ArrayList)null, (CTMeta)null, ((DealerLoadedAction)action).getDealer(), (Throwable)null, 188, (Object)null);
      } else if (action instanceof app.action.BikeState) {
         state = DealerListState.copy(state, false, true, false, 0, (ArrayList)null, (CTMeta)null, (Dealer)null, (Throwable)null, 188, (Object)null);
      } else if (action instanceof ResetStatesAction) {
         state = DealerListState.copy(state, false, false, false, 0, (ArrayList)null, (CTMeta)null, (Dealer)null, (Throwable)null, 191, (Object)null);
      } else if (action instanceof LoadRidesFailedAction) {
         state = DealerListState.copy(state, false, false, false, 0, (ArrayList)null, (CTMeta)null, (Dealer)null, ((LoadRidesFailedAction)action).getError(), 127, (Object)null);
      } else if (action instanceof TokenFailedAction) {
         state = DealerListState.copy(state, false, false, false, 0, (ArrayList)null, (CTMeta)null, (Dealer)null, ((TokenFailedAction)action).getError(), 127, (Object)null);
      } else if (action instanceof SyncError) {
         state = DealerListState.copy(state, false, false, false, 0, (ArrayList)null, (CTMeta)null, (Dealer)null, ((SyncError)action).getError(), 127, (Object)null);
      }

      return state;
   }
}
