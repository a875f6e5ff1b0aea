/*
 * Loads every page of dealers and shows the collected list together with the store's current bike.
 * After attachView sets the view and subscribes, each loaded state adds its unfixed dealers to a
 * growing list. It then either asks for the next page or, once all dealers are loaded, shows the
 * bike and the list. The page counter comes from the last state that carried pagination meta, and
 * the list is never cleared, so dealers build up over the presenter's lifetime.
 */
package app.dealer.link;

import app.actions.AppState;
import app.actions.AppStore;

import app.action.BikeVersionAction;

import app.state.DealerListState;

import app.bike.view.DealerListView;

import app.base2.ScopedPresenter;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.Dealer;
import com.privalio.drarorio.sdk.data.pagination.CTMeta;

import org.rekotlin.StoreSubscriber;
import org.rekotlin.Subscription;

import java.util.ArrayList;
import java.util.Objects;

public final class DealerListPresenter extends ScopedPresenter<DealerListView> implements StoreSubscriber<DealerListState> {
    private ArrayList<Dealer> dealers;
    private int page;
    private int totalRecords;

    public DealerListPresenter() {
        this.dealers = new ArrayList<>();
    }

    private void subscribeToStore() {
        AppStore.getStore().subscribe(
                this,
                (Subscription<AppState> appState) -> {
                    // Only react when the dealer list state actually changes
                    return appState
                            .select((AppState it) -> it.getDealerListState())
                            .skipRepeats((DealerListState oldState, DealerListState newState) -> {
                                return Objects.equals(oldState, newState);
                            });
                }
        );
    }

    @Override
    public void detach() {
        super.detach();
        AppStore.getStore().unsubscribe(this);
    }

    @Override
    protected void onViewAttached() {
        AppState it = AppStore.getStore().getState();
        // The bike is read fresh from the store on each call, so it can differ from the one shown
        // last time.
        Bike bike = it.getBikeState().getBike();
        if (bike != null) {
            DealerListView view = this.view;
            if (view != null) {
                view.showBike(bike);
            }
        }
        DealerListView view2 = this.view;
        if (view2 != null) {
            view2.showDealers(this.dealers);
        }
    }

    public final void loadNextPage() {
        // Requests the page after the last one recorded; for example, once page 2 is loaded, this
        // dispatches a request for page 3.
        AppStore.getStore().dispatch(new BikeVersionAction(this.page + 1));
    }

    @Override
    public void newState(DealerListState state) {
        DealerListView v;

        if (!state.getLoading()) {
            Throwable error = state.getError();
            if (error != null) {
                v = this.view;
                if (v != null) {
                    v.onError(error);
                }
            } else if (state.getLoaded()) {
                CTMeta meta = state.getMeta();
                // page and totalRecords change only when the state carries meta; otherwise the
                // next request reuses the previous page number.
                if (meta != null) {
                    this.page = state.getPageNo();
                    this.totalRecords = meta.getTotalRecords();
                }
                // Only dealers that are explicitly not fixed are listed
                Iterable loadedDealers = state.getDealers();
                ArrayList unfixedDealers = new ArrayList();
                for (Object element : loadedDealers) {
                    // isFixed is compared with Boolean.FALSE, so dealers whose flag is null are
                    // left out along with the fixed ones.
                    if (Objects.equals(((Dealer) element).isFixed(), Boolean.FALSE)) {
                        unfixedDealers.add(element);
                    }
                }
                for (Dealer dealer : (ArrayList<Dealer>) unfixedDealers) {
                    // contains relies on Dealer equality, so a dealer that shows up again across
                    // pages or states is added only once; each check scans the whole list.
                    if (!this.dealers.contains(dealer)) {
                        this.dealers.add(dealer);
                    }
                }
                // Keep requesting pages until every dealer has been loaded
                if (state.getAllDealersLoaded()) {
                    onViewAttached();
                } else {
                    loadNextPage();
                }
            }
        }
    }

    public void attachView(DealerListView view) {
        super.attachView(view);
        subscribeToStore();
    }
}
