/*
 * Answers a FilterQuery by loading, for a single day, the map layers it names and dispatching them
 * together as one DateFilterQuery. loadFilteredData builds one observable per layer (route
 * locations, geofences, dealers and bike range). Each layer missing from the filter list is
 * replaced by a single placeholder value, and the four results are zipped into a FilterData. The
 * data sources are static fields shared by every call, and fetchDealers pulls dealer pages
 * recursively until the reported total is covered. A failure in any source ends the zip and
 * dispatches ClearedState instead of data.
 */
package app.middleware;

import io.reactivex.functions.Consumer;

import app.source.RouteSource;
import app.sources.GeofenceSource;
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

import kotlin.Unit;

import com.privalio.drarorio.sdk.data.CTBikeStateModel;
import com.privalio.drarorio.sdk.data.Dealer;
import com.privalio.drarorio.sdk.data.pagination.Envelope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;
import org.rekotlin.Action;

public final class FilteredSearchMiddleware {
    private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> middleware =
            (dispatch, AppState) -> applyMiddleware(dispatch, AppState);

    /**
     * Sources for the route, geofence, dealer and range layers, in that order. Each is created
     * once and shared by all calls of loadFilteredData.
     */
    private static RouteSource routeSource = new LocationRepository();
    private static GeofenceSource geofenceSource = new GeofenceRepository();
    private static DealerSource dealerSource = new DealerRepository();
    private static BikeStateApi stateSource = new BikeStateRepository();

    /**
     * The state getter is only null-checked and never read; this middleware works only from the
     * action's own fields.
     */
    private static final Function1 applyMiddleware(Function1 dispatch, Function0 AppState) {
        Intrinsics.checkNotNullParameter(dispatch, "dispatch");
        Intrinsics.checkNotNullParameter(AppState, "<unused var>");
        return (Function1<Function1, Function1>) next -> applyNext(dispatch, next);
    }

    private static final Function1 applyNext(final Function1 dispatch, Function1 next) {
        Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
        Intrinsics.checkNotNullParameter(next, "next");
        return (Function1<Action, Unit>) action -> handleAction(dispatch, next, action);
    }

    private static final Unit handleAction(final Function1 dispatch, Function1 next, Action action) {
        Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
        Intrinsics.checkNotNullParameter(next, "$next");
        Intrinsics.checkNotNullParameter(action, "action");
        // The query's limit, filters and since values are passed as loadFilteredData's bikeId,
        // filters and date arguments.
        if (action instanceof FilterQuery) {
            loadFilteredData(dispatch, ((FilterQuery) action).getLimit(), ((FilterQuery) action).getFilters(), ((FilterQuery) action).getSince());
        }
        next.invoke(action);
        return Unit.INSTANCE;
    }

    public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getMiddleware() {
        return middleware;
    }

    /**
     * A null date means the current day. Non-null dispatch and filters are required before any
     * request is built.
     */
    public static final void loadFilteredData(final Function1<? super Action, Unit> dispatch, int bikeId, List<? extends MapLayerType> filters, Date date) {
        Observable observable;
        Observable observable2;
        Observable observable3;
        Observable observable4;
        Intrinsics.checkNotNullParameter(dispatch, "dispatch");
        Intrinsics.checkNotNullParameter(filters, "filters");
        // Field numbers 14, 13, 12 and 11 are Calendar.MILLISECOND, SECOND, MINUTE and
        // HOUR_OF_DAY, so fromDate is the start of the day in the default time zone. For example,
        // a time of 14:35:10.250 becomes 00:00:00.000 of the same day.
        Calendar fromTime = Calendar.getInstance();
        fromTime.setTime(date == null ? new Date() : date);
        fromTime.set(14, 0);
        fromTime.set(13, 0);
        fromTime.set(12, 0);
        fromTime.set(11, 0);
        Date fromDate = fromTime.getTime();
        Calendar tillTime = Calendar.getInstance();
        tillTime.setTime(date == null ? new Date() : date);
        // The same fields are set to their maxima, so tillDate is 23:59:59.999 of that day and the
        // two bounds cover the whole day.
        tillTime.set(14, 999);
        tillTime.set(13, 59);
        tillTime.set(12, 59);
        tillTime.set(11, 23);
        Date tillDate = tillTime.getTime();
        // A layer left out of filters still needs one emission, because zip waits for a value from
        // every source. Disabled list layers emit CollectionsKt.emptyList() and a disabled range emits 0.
        if (!filters.contains(MapLayerType.ROUTE)) {
            observable = Observable.just(CollectionsKt.emptyList());
            Intrinsics.checkNotNullExpressionValue(observable, "just(...)");
        } else {
            RouteSource routeSource = FilteredSearchMiddleware.routeSource;
            Intrinsics.checkNotNull(fromDate);
            Intrinsics.checkNotNull(tillDate);
            observable = routeSource.fetchLocations(bikeId, fromDate, tillDate);
        }
        Observable observable5 = observable;
        if (!filters.contains(MapLayerType.GEOFENCE)) {
            observable2 = Observable.just(CollectionsKt.emptyList());
            Intrinsics.checkNotNullExpressionValue(observable2, "just(...)");
        } else {
            observable2 = FilteredSearchMiddleware.geofenceSource.fetchAllGeofences2(bikeId);
        }
        Observable observable6 = observable2;
        if (!filters.contains(MapLayerType.DEALER)) {
            observable3 = Observable.just(CollectionsKt.emptyList());
            Intrinsics.checkNotNullExpressionValue(observable3, "just(...)");
        } else {
            // The dealer layer always starts at page 1 and does not use bikeId or the day bounds.
            observable3 = fetchDealers(1);
        }
        Observable observable7 = observable3;
        if (!filters.contains(MapLayerType.RANGE)) {
            observable4 = Observable.just(0);
        } else {
            observable4 = FilteredSearchMiddleware.stateSource.fetchState(bikeId);
            // A state without a range maps to 0, the same value a disabled RANGE layer emits, so
            // downstream code cannot tell the two cases apart.
            Function1 rangeHandler = (Function1<CTBikeStateModel, Integer>) content -> {
                Intrinsics.checkNotNullParameter(content, "it");
                Integer range = content.getRange();
                return range != null ? range.intValue() : 0;
            };
            observable4 = observable4.map(o -> (Integer) rangeHandler.invoke(o));
        }
        // Zip combines the first emission of each source. FilterData receives route, dealer,
        // geofence, range in that order, unlike the zip's route, geofence, dealer, range argument
        // order.
        Observable observable8 = Observable.zip(observable5, observable6, observable7, observable4,
                    (List list, List list2, List list3, Integer total) -> {
                        Intrinsics.checkNotNullParameter(list, "route");
                        Intrinsics.checkNotNullParameter(list2, "geofence");
                        Intrinsics.checkNotNullParameter(list3, "dealer");
                        Intrinsics.checkNotNullParameter(total, "range");
                        return new FilterData(list, list3, list2, total);
                    })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        Function1 filterHandler = (Function1<FilterData, Unit>) filterData -> {
            // The original date, possibly null, is passed along with the filters that produced
            // this data.
            dispatch.invoke(new DateFilterQuery(date, filterData, filters));
            return Unit.INSTANCE;
        };
        Consumer successConsumer = o -> filterHandler.invoke(o);
        Function1 errorHandler = (Function1<Throwable, Unit>) error -> {
            // The throwable is dropped; only ClearedState is dispatched.
            dispatch.invoke(new ClearedState());
            return Unit.INSTANCE;
        };
        Disposable disposable = observable8.subscribe(successConsumer, o -> errorHandler.invoke(o));
        AppStore.getDisposables().add(disposable);
    }


    /**
     * Fetches dealer page offset with 150 as a second argument, then uses concatMap to decide from
     * that page's meta whether to recurse. As a result, each further page is requested only after
     * the previous one has arrived.
     */
    private static final Observable<List<Dealer>> fetchDealers(int offset) {
        Observable response = dealerSource.fetchDealersPage(offset, 150);

        // Keeps requesting the next page while more records remain and joins the pages
        Function1 pageHandler = (Function1<Envelope<List<Dealer>>, ObservableSource>) it -> {
            Intrinsics.checkNotNullParameter(it, "it");

            // Example with limit 150 and 320 total records: page 1 gives 150 <= 320 and page 2
            // gives 300 <= 320, so both recurse. Page 3 gives 450 > 320 and stops, and the zips
            // join pages 1, 2 and 3 in order.
            if (it.getMeta().getLimit() * offset <= it.getMeta().getTotalRecords()) {
                // This zip waits for the whole remaining chain, so one failing page fails the
                // combined list and, through the outer zip, the whole filter load.
                return Observable.zip(Observable.just(it.getData()), fetchDealers(offset + 1), (l1, l2) -> {
                    Intrinsics.checkNotNullParameter(l1, "l1");
                    Intrinsics.checkNotNullParameter(l2, "l2");
                    ArrayList<Dealer> arrayList = new ArrayList<>();
                    arrayList.addAll(l1);
                    arrayList.addAll(l2);
                    return CollectionsKt.toMutableList(arrayList);
                });
            } else {
                return Observable.just(it.getData());
            }
        };
        Observable<List<Dealer>> concatMap = response.concatMap(o -> (ObservableSource) pageHandler.invoke(o));
        Intrinsics.checkNotNullExpressionValue(concatMap, "concatMap(...)");
        return concatMap;

    }
}
