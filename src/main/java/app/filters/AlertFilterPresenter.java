/*
 * Keeps a FilterView in step with the store's location-history filter state. bindView attaches the
 * view and then subscribes; the subscription narrows AppState to LocationHistoryFilterState and
 * drops repeats, so newState runs only when that slice changes by equals. newState clears the map,
 * draws a layer for each active filter, reports active layers that came back empty, and zooms;
 * detach ends the subscription. User choices travel the other way, as a FilterQuery dispatched by
 * publishFilters.
 */
package app.filters;

import app.action.FilterQuery;
import app.actions.AppState;
import app.actions.AppStore;
import app.base2.ScopedPresenter;
import app.map.MapLayerType;
import app.state.LocationHistoryFilterState;
import org.rekotlin.StoreSubscriber;
import org.rekotlin.Subscription;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.map.FilterView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Receives LocationHistoryFilterState through newState() and draws it on the attached FilterView;
 * publishFilters sends FilterQuery objects to the app store.
 */
public final class AlertFilterPresenter extends ScopedPresenter<FilterView> implements StoreSubscriber<LocationHistoryFilterState> {

    private final void subscribeToEvents() {
        // Called from bindView only after attachView, so the view is set by then; newState() still guards
        // every view call against null.
        AppStore.getStore().subscribe(this, AlertFilterPresenter::selectAppState);
    }

    private static final Subscription<LocationHistoryFilterState> selectAppState(Subscription<AppState> appState) {
        Intrinsics.checkNotNullParameter(appState, "appState");
        // skipRepeats uses isSameState, which compares by equals rather than identity, so an equal
        // but newly built state object is skipped too.
        return appState.select((Function1<AppState, LocationHistoryFilterState>) AlertFilterPresenter::selectState).skipRepeats(AlertFilterPresenter::isSameState);
    }

    private static final LocationHistoryFilterState selectState(AppState it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getLocationHistoryFilterState();
    }

    private static final boolean isSameState(LocationHistoryFilterState old, LocationHistoryFilterState current) {
        Intrinsics.checkNotNullParameter(old, "old");
        Intrinsics.checkNotNullParameter(current, "new");
        return Intrinsics.areEqual(old, current);
    }

    @Override
    public void detach() {
        super.detach();
        // Without this, the store keeps calling newState after the view is gone.
        AppStore.getStore().unsubscribe(this);
    }

    public void bindView(FilterView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.attachView(view);
        this.subscribeToEvents();
    }

    @Override
    protected void onViewAttached() {
    }

    // Applies the default values for the parameters flagged in the mask
    public static void publishFilters$default(AlertFilterPresenter presenter, ArrayList enabledFilters, int allDatePosition, Date startDate, int mask, Object marker) {
        // Example: mask 6 sets both bits, so the call becomes publishFilters(enabledFilters, 0,
        // null); enabledFilters is always passed through unchanged.
        if ((mask & 2) != 0) {
            allDatePosition = 0;
        }

        if ((mask & 4) != 0) {
            startDate = null;
        }

        presenter.publishFilters(enabledFilters, allDatePosition, startDate);
    }

    public final void publishFilters(ArrayList<MapLayerType> enabledFilters, int allDatePosition, Date startDate) {

        Intrinsics.checkNotNullParameter(enabledFilters, "enabledFilters");

        // Any filter state that results from this query reaches the presenter only through
        // newState.
        AppStore.getStore().dispatch(new FilterQuery(enabledFilters, allDatePosition, startDate));
    }

    @Override
    public void newState(LocationHistoryFilterState state ){

        FilterView view = (FilterView)this.view;

        Intrinsics.checkNotNullParameter(state, "state");

        // A state that is loading but not yet loaded leaves the spinner on and returns at the next
        // check; a state that is neither loading nor loaded changes nothing.
        if(state.getLoading()) {
            if(view != null) {
                view.showLoading(true);
            }
        }

        if(!state.getLoaded()) return;

        if(view != null) {
            view.showLoading(false);
        }

        // Collects the active filters whose data came back empty, for showFilterEntries.
        ArrayList emptyFilters = new ArrayList();

        if(view != null) {
            // Cleared first so that layers from the previous state do not stay on the map when a
            // filter is turned off.
            view.clearMap();
        }

        if(view != null) {
            // Shows the route date while the route filter is active, and otherwise the current
            // time.
            view.showDate(state.containsFilter(MapLayerType.ROUTE) ? state.getRouteDate() : new Date());
        }

        if(state.containsFilter(MapLayerType.ROUTE)) {

            if(view != null) {
                view.showRoute(state.getRoute());
            }

            // A route with 0 or 1 points counts as empty.
            if(state.getRoute().size() < 2) {
                emptyFilters.add(MapLayerType.ROUTE);
            }
        }

        if(state.containsFilter(MapLayerType.GEOFENCE)) {

            if(view != null) {
                view.showGeofences(state.getGeofence());
            }

            if(state.getGeofence().isEmpty()) {
                emptyFilters.add(MapLayerType.GEOFENCE);
            }
        }

        if(state.containsFilter(MapLayerType.DEALER)) {

            if(view != null) {
                view.showDealers(state.getDealers());
            }

            if(state.getDealers().isEmpty()) {
                emptyFilters.add(MapLayerType.DEALER);
            }
        }

        // Range is drawn but never reported as empty.
        if(state.containsFilter(MapLayerType.RANGE)) {

            if(view != null) {
                view.showRange(state.getRange());
            }
        }

        if(view != null) {
            view.showDate(state.containsFilter(MapLayerType.ROUTE) ? state.getRouteDate() : new Date());
        }

        this.showFilterEntries(emptyFilters);

        // Skipped when the range filter is the only active one
        if(!state.containsFilter(MapLayerType.RANGE)
        || state.containsFilter(MapLayerType.ROUTE)
        || state.containsFilter(MapLayerType.GEOFENCE)
        || state.containsFilter(MapLayerType.DEALER)) {
            if(view != null) {
                view.zoomToLayers();
            }
        }
    }


    /**
     * With no entries nothing is shown; one entry calls showEmptyFilter with that type, and two or
     * more call showEmptyFilters without naming the types.
     */
    private final void showFilterEntries( List<? extends MapLayerType> entries) {
        FilterView view = (FilterView)this.view;
        int size = entries.size();
        if(size != 0) {
            if(size != 1) {
                if(view != null) {
                    view.showEmptyFilters();
                }
            } else if(view != null) {
                view.showEmptyFilter(entries.get(0));
            }
        }

    }
}
