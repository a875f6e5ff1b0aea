package app.middleware;

import A7.g_2;

import app.source.RouteSource;
import app.source.GeofenceSource;
import app.source.DealerSource;
import app.source.BikeStateApi;

import app.api.DealerRepository;
import app.api.GeofenceRepository;
import app.api.LocationRepository;
import app.api.BikeStateRepository;

import app.action.FilterQuery;
import app.action.ClearedState;
import app.action.DateFilterQuery;

import app.actions.AppState;
import app.actions.AppStore;

import app.map.MapLayerType;

import W7.u_2;

import com.privalio.drarorio.sdk.data.CTBikeStateModel;
import com.privalio.drarorio.sdk.data.Dealer;
import com.privalio.drarorio.sdk.data.pagination.Envelope;

import i8.a_2;
import i8.l_2;
import i8.p_2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import j8.m_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import y7.c_2;

public final class FilteredSearchMiddleware {
    private static final p_2<l_2<? super g9.a_2, u_2>, a_2<AppState>, l_2<l_2<? super g9.a_2, u_2>, l_2<g9.a_2, u_2>>> middleware =
            (dispatch, AppState) -> applyMiddleware(dispatch, AppState);

    private static RouteSource routeSource = new LocationRepository();
    private static GeofenceSource geofenceSource = new GeofenceRepository();
    private static DealerSource dealerSource = new DealerRepository();
    private static BikeStateApi stateSource = new BikeStateRepository();

    private static final l_2 applyMiddleware(l_2 dispatch, a_2 AppState) {
        m_2.g(dispatch, "dispatch");
        m_2.g(AppState, "<unused var>");
        return (l_2<l_2, l_2>) next -> applyNext(dispatch, next);
    }

    private static final l_2 applyNext(final l_2 dispatch, l_2 next) {
        m_2.g(dispatch, "$dispatch");
        m_2.g(next, "next");
        return (l_2<g9.a_2, u_2>) action -> handleAction(dispatch, next, action);
    }

    private static final u_2 handleAction(final l_2 dispatch, l_2 next, g9.a_2 action) {
        m_2.g(dispatch, "$dispatch");
        m_2.g(next, "$next");
        m_2.g(action, "action");
        if (action instanceof FilterQuery) {
            loadFilteredData(dispatch, ((FilterQuery) action).getBikeId(), ((FilterQuery) action).getFilters(), ((FilterQuery) action).getDate());
        }
        next.invoke(action);
        return u_2.a;
    }

    public static final p_2<l_2<? super g9.a_2, u_2>, a_2<AppState>, l_2<l_2<? super g9.a_2, u_2>, l_2<g9.a_2, u_2>>> getMiddleware() {
        return middleware;
    }

    /**
     * Loads the enabled map layers for one calendar day and dispatches them together as a single
     * DateFilterQuery. A null date means today. If any layer request fails, the zip fails and
     * ClearedState is dispatched instead.
     */
    public static final void loadFilteredData(final l_2<? super g9.a_2, u_2> dispatch, int bikeId, List<? extends MapLayerType> filters, Date date) {
        Observable observable;
        Observable observable2;
        Observable observable3;
        Observable observable4;
        m_2.g(dispatch, "dispatch");
        m_2.g(filters, "filters");
        Calendar fromTime = Calendar.getInstance();
        fromTime.setTime(date == null ? new Date() : date);
        // Calendar fields 14, 13, 12 and 11 are millisecond, second, minute and hour of day. A
        // time of 14:35:12.250 therefore becomes 00:00:00.000 here and 23:59:59.999 below, on the
        // same day.
        fromTime.set(14, 0);
        fromTime.set(13, 0);
        fromTime.set(12, 0);
        fromTime.set(11, 0);
        Date fromDate = fromTime.getTime();
        Calendar tillTime = Calendar.getInstance();
        tillTime.setTime(date == null ? new Date() : date);
        tillTime.set(14, 999);
        tillTime.set(13, 59);
        tillTime.set(12, 59);
        tillTime.set(11, 23);
        Date tillDate = tillTime.getTime();
        // A layer left out of filters still needs one emission, because zip waits for a value from
        // every source. Disabled list layers emit X7.l_2.h() and a disabled range emits 0.
        if (!filters.contains(MapLayerType.ROUTE)) {
            observable = Observable.just(X7.l_2.h());
            m_2.f(observable, "just(...)");
        } else {
            RouteSource routeSource = FilteredSearchMiddleware.routeSource;
            m_2.d(fromDate);
            m_2.d(tillDate);
            observable = routeSource.fetchLocations(bikeId, fromDate, tillDate);
        }
        Observable observable5 = observable;
        if (!filters.contains(MapLayerType.GEOFENCE)) {
            observable2 = Observable.just(X7.l_2.h());
            m_2.f(observable2, "just(...)");
        } else {
            observable2 = FilteredSearchMiddleware.geofenceSource.fetchAllGeofences2(bikeId);
        }
        Observable observable6 = observable2;
        if (!filters.contains(MapLayerType.DEALER)) {
            observable3 = Observable.just(X7.l_2.h());
            m_2.f(observable3, "just(...)");
        } else {
            observable3 = fetchDealers(1);
        }
        Observable observable7 = observable3;
        if (!filters.contains(MapLayerType.RANGE)) {
            observable4 = Observable.just(0);
        } else {
            observable4 = FilteredSearchMiddleware.stateSource.fetchState(bikeId);
            // A state without a range maps to 0, the same value a disabled range layer gives.
            l_2 rangeHandler = (l_2<CTBikeStateModel, Integer>) content -> {
                m_2.g(content, "it");
                Integer range = content.getRange();
                return range != null ? range.intValue() : 0;
            };
            observable4 = observable4.map(o -> (Integer) rangeHandler.invoke(o));
        }
        // FilterData receives route, dealer, geofence and range in that order, so dealer and
        // geofence are swapped relative to the zip order.
        Observable observable8 = Observable.zip(observable5, observable6, observable7, observable4,
                    (List list, List list2, List list3, Integer total) -> {
                        m_2.g(list, "route");
                        m_2.g(list2, "geofence");
                        m_2.g(list3, "dealer");
                        m_2.g(total, "range");
                        return new FilterData(list, list3, list2, total);
                    })
                .subscribeOn(T7.a_2.c())
                .observeOn(x7.a_2.a());
        l_2 filterHandler = (l_2<FilterData, u_2>) filterData -> {
            // The date as given, possibly null, is passed on rather than the computed day bounds.
            dispatch.invoke(new DateFilterQuery(date, filterData, filters));
            return u_2.a;
        };
        g_2 successConsumer = o -> filterHandler.invoke(o);
        l_2 errorHandler = (l_2<Throwable, u_2>) error -> {
            dispatch.invoke(new ClearedState());
            return u_2.a;
        };
        c_2 disposable = observable8.subscribe(successConsumer, o -> errorHandler.invoke(o));
        AppStore.getDisposables().a(disposable);
    }


    /**
     * Here offset is a page number starting at 1.
     */
    private static final Observable<List<Dealer>> fetchDealers(int offset) {
        Observable response = DealerSource.DefaultImpls.fetchDealersPage$default(dealerSource, offset, 0, 2, null);

        // Keeps requesting the next page while more records remain and joins the pages
        l_2 pageHandler = (l_2<Envelope<Dealer>, ObservableSource>) it -> {
            m_2.g(it, "it");

            // Another page is fetched while limit * offset <= totalRecords. With limit 20 and 45
            // records, pages 1, 2 and 3 are fetched, and 60 > 45 stops. With exactly 40 records,
            // page 3 is still requested. Pages are requested one after another and joined with
            // earlier pages first.
            if (it.getMeta().getLimit() * offset <= it.getMeta().getTotalRecords()) {
                return Observable.zip(Observable.just(it.getData()), fetchDealers(offset + 1), (l1, l2) -> {
                    m_2.g(l1, "l1");
                    m_2.g(l2, "l2");
                    ArrayList<Dealer> arrayList = new ArrayList<>();
                    arrayList.addAll(l1);
                    arrayList.addAll(l2);
                    return X7.l_2.n0(arrayList);
                });
            } else {
                return Observable.just(it.getData());
            }
        };
        Observable<List<Dealer>> concatMap = response.concatMap(o -> (ObservableSource) pageHandler.invoke(o));
        m_2.f(concatMap, "concatMap(...)");
        return concatMap;

    }
}
