/*
 * Home-screen widget provider that renders the selected bike's name, battery, charging state,
 * range and address. onUpdate runs updateWidget for each widget id, which zips the current user,
 * battery state and bike on the IO scheduler, turns them into a BikeWidgetData and draws the full
 * layout on the main thread. On any error, a ping decides between the open-app layout and the
 * offline layout, which reuses the static cachedState left by the last full render. Tapping the
 * refresh image sends a "refresh" broadcast back here, and onReceive turns it into an update
 * broadcast for every widget id of this provider.
 */
package com.privalio.component.widgets;

import app.api.AuthManager;

import app.api.BatteryRepository;

import app.api.BikeRepository;

import prefs.AppPrefs;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import app.common.utils.UiUtils;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.privalio.activity.MainActivity;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.CTCurrentBatteryStateModel;
import com.privalio.drarorio.sdk.data.User;

import io.reactivex.Observable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Date;

import model.BikeWidgetData;

public class BikeDetailsWidget extends AppWidgetProvider {

    public static final Companion Companion = new Companion(null);
    /**
     * Static, so it survives across provider instances and is shared by all widget ids.
     * buildFullViews sets it, buildOpenAppViews clears it and buildOfflineViews reads it.
     */
    private static BikeWidgetData cachedState;
    /**
     * Holds the update subscriptions, including the nested connectivity checks, so onDisabled can
     * dispose them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The explicit intent targets this provider class. With request code 0 and
     * FLAG_UPDATE_CURRENT, calls with the same action share one PendingIntent, and FLAG_IMMUTABLE
     * keeps the host from altering it.
     */
    private final PendingIntent createRefreshIntent(Context context, String action) {
        Intent intent = new Intent(context, getClass());
        intent.setAction(action);
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    // Pings a public host to check network connectivity.
    private final boolean hasInternet() {
        try {
            // waitFor blocks the calling thread until ping exits, and exit code 0 means a reply
            // came back, so this must run off the main thread.
            Process exec = Runtime.getRuntime().exec("ping -c 1 google.com");
            return exec.waitFor() == 0;
        } catch (Throwable throwable) {
            // Any failure, checked ones included, counts as no connection.
            return false;
        }
    }

    /**
     * Besides building the layout, this records the state in cachedState before drawing, so a
     * later offline render can show the last known address.
     */
    private final RemoteViews buildFullViews(Context context, BikeWidgetData state) {
        RemoteViews views = new RemoteViews(context.getPackageName(), 2131558441);
        cachedState = state;
        setViewText(views, com.privalio.R.id.textview_widget_bike_name, state.getBikeName());
        // The percentage is followed by a percent sign and a space, so 80 is shown as "80% ".
        setViewText(views, com.privalio.R.id.textview_widget_battery, state.getBatteryPercentage() + "% ");
        String chargingLabel = context.getString(state.isCharging() ? 2131953401 : 2131953402);
        Intrinsics.checkNotNullExpressionValue((Object) chargingLabel, "getString(...)");
        setViewText(views, com.privalio.R.id.textview_widget_charging, chargingLabel);
        // The charging image is shown whenever a percentage is known and hidden for the -1
        // sentinel from buildWidgetState.
        views.setViewVisibility(com.privalio.R.id.imageview_widget_charging,
                state.getBatteryPercentage() != -1 ? View.VISIBLE : View.GONE);
        // The range is the only argument to the format string, and a trailing space is appended. A
        // range of -1 also hides the range image below.
        String format = String.format(context.getString(2131953409),
                Arrays.copyOf(new Object[]{Integer.valueOf(state.getRange())}, 1));
        Intrinsics.checkNotNullExpressionValue((Object) format, "format(...)");
        String rangeLabel = format + " ";
        setViewText(views, com.privalio.R.id.textview_widget_range, rangeLabel);
        views.setViewVisibility(com.privalio.R.id.imageview_widget_range,
                state.getRange() != -1 ? View.VISIBLE : View.GONE);
        setViewText(views, com.privalio.R.id.textview_widget_address, " " + state.getAddress());
        // This image sends the "refresh" broadcast that onReceive handles; it does not launch the
        // app.
        views.setOnClickPendingIntent(com.privalio.R.id.imagview_widget_open_app,
                createRefreshIntent(context, "refresh"));
        Date updatedAt = state.getUpdatedAt();
        // The update-time text is set only when a timestamp exists and the formatter returns text;
        // otherwise the layout keeps its default text.
        if (updatedAt != null) {
            String updateLabel = UiUtils.INSTANCE.formatDates(context,
                    2131953411,
                    2131953403, updatedAt);
            if (updateLabel != null) {
                setViewText(views, com.privalio.R.id.textview_widget_update_time,
                        updateLabel);
            }
        }
        return views;
    }

    private final RemoteViews buildOfflineViews(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), 2131558442);
        views.setOnClickPendingIntent(com.privalio.R.id.imagview_widget_open_app,
                createRefreshIntent(context, "refresh"));
        UiUtils companion = UiUtils.INSTANCE;
        // The time shown is now, meaning when the failure was drawn, not when the data was last
        // fetched.
        String updateLabel = companion.formatDates(context,
                2131953411,
                2131953403, new Date());
        setViewText(views, com.privalio.R.id.textview_widget_update_time,
                updateLabel);
        BikeWidgetData cachedState2 = cachedState;
        // With a cached state, the last address, a label plus its update time, and the no-internet
        // image are shown. Without one, the image is hidden and the other texts keep the layout
        // defaults.
        if (cachedState2 != null) {
            setViewText(views, 2131362036, " " + cachedState2.getAddress());
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(context.getString(2131952460));
            stringBuilder.append(' ');
            Date updatedAt = cachedState2.getUpdatedAt();
            stringBuilder.append(updatedAt != null ? companion.formatDate(context,
                    2131953403, updatedAt) : null);
            setViewText(views, com.privalio.R.id.textview_widget_last_location,
                    stringBuilder.toString());
            views.setViewVisibility(com.privalio.R.id.imagview_widget_no_internet,
                    View.VISIBLE);
        } else {
            views.setViewVisibility(com.privalio.R.id.imagview_widget_no_internet,
                    View.GONE);
        }
        return views;
    }

    /**
     * Reuses the full layout without filling any text, so the whole widget becomes one tap target
     * that opens MainActivity.
     */
    private final RemoteViews buildOpenAppViews(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), 2131558441);
        // Clearing the cache here means a later offline render no longer shows the previous bike's
        // address or time.
        cachedState = null;
        views.setOnClickPendingIntent(com.privalio.R.id.con_widget_root,
                PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return views;
    }

    private final void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        // -1 when no bike has been selected; it is passed unchanged to both repositories.
        int selectedBikeId = AppPrefs.getPrefs(context).getInt("selected_bike_id", -1);
        Observable userSource = new AuthManager().getCurrentUser();
        Observable batterySource = new BatteryRepository().fetchCurrentBatteryState2(selectedBikeId);
        Observable bikeSource = new BikeRepository().fetchBike(selectedBikeId);
        CompositeDisposable compositeDisposable = this.disposables;
        // zip emits only when all three sources have produced an item, pairing them in order. An
        // error from any of them skips the success path and goes to the error handler. Fetching
        // runs on IO, and updateAppWidget runs on the main thread.
        compositeDisposable.add(Observable.zip
                (userSource, batterySource, bikeSource, (user, model, bike) -> buildWidgetState(
                        context, (User) user, (CTCurrentBatteryStateModel) model, (Bike) bike))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((state) -> {
                    Intrinsics.checkNotNull(state);
                    appWidgetManager.updateAppWidget(appWidgetId, this.buildFullViews(context,
                            (BikeWidgetData) state));
                }, error -> {
                    // With the network reachable, the failure gets the open-app layout; without
                    // it, the offline layout. The check runs on the IO scheduler.
                    this.disposables.add(Observable.fromCallable(this::hasInternet)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(online -> {
                                if (online) {
                                    appWidgetManager.updateAppWidget(appWidgetId, this.buildOpenAppViews(
                                            context));
                                } else {
                                    appWidgetManager.updateAppWidget(appWidgetId, this.buildOfflineViews(
                                            context));
                                }
                            }));
                }));
    }

    /**
     * Missing values become sentinels: a null name becomes "", a null range -1, a null charging
     * flag false, and a null percentage -1. For example, a range of null and a percentage of 55
     * give "55% " with the range image hidden. updatedAt is the time of building, not a time
     * reported by the bike.
     */
    private static final BikeWidgetData buildWidgetState(Context context, User user,
                                                CTCurrentBatteryStateModel batteryState,
                                                Bike bike) {
        Intrinsics.checkNotNullParameter((Object) context, "$context");
        Intrinsics.checkNotNullParameter((Object) user, "user");
        Intrinsics.checkNotNullParameter((Object) batteryState, "batteryState");
        Intrinsics.checkNotNullParameter((Object) bike, "bike");
        BikeWidgetData state = new BikeWidgetData();
        state.setUser(user);
        String name = bike.getName();
        if (name == null) {
            name = "";
        }
        state.setBikeName(name);
        Integer num = batteryState.getRange();
        state.setRange(num != null ? num.intValue() : -1);
        Boolean bool = batteryState.isCharging();
        state.setCharging(bool != null ? bool.booleanValue() : false);
        Integer num2 = batteryState.getBatteryPercentage();
        state.setBatteryPercentage(num2 != null ? num2.intValue() : -1);
        state.setAddress(UiUtils.INSTANCE.getAddressText(bike.getLastLocation(),
                context));
        state.setUpdatedAt(new Date());
        return state;
    }

    /**
     * Each RemoteViews call is recorded and replayed in order, so the view always ends VISIBLE
     * even when the layout starts it hidden.
     */
    public final void setViewText(RemoteViews $this$setViewText, int viewId, String text) {
        Intrinsics.checkNotNullParameter((Object) $this$setViewText, "<this>");
        Intrinsics.checkNotNullParameter((Object) text, "text");
        $this$setViewText.setTextViewText(viewId, text);
        $this$setViewText.setViewVisibility(viewId, View.GONE);
        $this$setViewText.setViewVisibility(viewId, View.VISIBLE);
    }

    /**
     * Runs when the last instance of this widget is removed. The shared subscriptions are
     * disposed, so pending fetches stop redrawing.
     */
    @Override
    public void onDisabled(Context context) {
        Intrinsics.checkNotNullParameter((Object) context, "context");
        this.disposables.dispose();
    }

    @Override
    public void onEnabled(Context context) {
        Intrinsics.checkNotNullParameter((Object) context, "context");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter((Object) context, "context");
        // The base class dispatches the standard widget actions, such as the update broadcast, to
        // onUpdate and the other callbacks.
        super.onReceive(context, intent);
        // The comparison is null-safe: a null intent or any other action skips the refresh.
        if (Intrinsics.areEqual((Object) (intent != null ? intent.getAction() : null), (Object) "refresh")) {
            Toast.makeText(context, context.getString(2131952948),
                    Toast.LENGTH_SHORT).show();
            // An explicit broadcast to this provider carrying every current widget id, so a tap on
            // one widget refreshes all of them.
            Intent widgetIntent = new Intent(context, BikeDetailsWidget.class);
            intent.setPackage(context.getPackageName());
            widgetIntent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            int[] ids = AppWidgetManager.getInstance(context)
                    .getAppWidgetIds(new ComponentName(context, BikeDetailsWidget.class));
            Intrinsics.checkNotNullExpressionValue((Object) ids, "getAppWidgetIds(...)");
            // "appWidgetIds" is the key AppWidgetProvider reads when it calls onUpdate. An empty
            // array makes onUpdate loop zero times.
            widgetIntent.putExtra("appWidgetIds", ids);
            context.sendBroadcast(widgetIntent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter((Object) context, "context");
        Intrinsics.checkNotNullParameter((Object) appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter((Object) appWidgetIds, "appWidgetIds");
        // Each id gets its own independent pipeline with its own three fetches.
        for (int i : appWidgetIds) {
            updateWidget(context, appWidgetManager, i);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets a caller write it after throw.
        throw (T) thrown;
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
