/*
 * Decides where the main screen sends the user and publishes each choice as a MainEvent on
 * authState. The presenter subscribes to the app store while it is built and unsubscribes in
 * onCleared; newState then routes on each changed state to the privacy statement, a token check,
 * bike creation or forwarding. checkSessionAndRoute routes straight from the store when a user is
 * already there, or otherwise looks the user up through AuthManager and dispatches the result into
 * the store, whose next state reaches newState again. A 401 from those lookups routes to
 * Authentication.
 */
package app.main;

import app.api.AuthManager;
import app.api.PushMessaging;

import app.actions.AppState;
import app.actions.AppStore;

import app.action.RefreshSummaryAction;
import app.action.ResetFiltersAction;
import app.action.UserHolder;

import app.common.utils.SubscriptionChecker;

import androidx.lifecycle.MutableLiveData;

import app.analytics.Analytics;
import app.analytics.TrackingEvent;

import com.privalio.drarorio.sdk.data.Device;
import com.privalio.drarorio.sdk.data.User;

import org.rekotlin.StoreSubscriber;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import app.base2.BikeViewModel;

import logging.Logger;

import retrofit2.HttpException;

import routing.MainEvent;

import privacy.PrivacyConsent;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class MainPresenter extends BikeViewModel implements StoreSubscriber<AppState> {
    private MutableLiveData<MainEvent> authState = new MutableLiveData<>();
    /**
     * These flags limit ACCOUNT_CREATED tracking, the CheckToken event and the bike-list Forward
     * to once per presenter; forwardPending starts true and is cleared by the first such Forward.
     */
    private boolean accountCreatedTracked;
    private boolean tokenChecked;
    private boolean forwardPending = true;

    {
        // Runs while the object is built, so states arrive from construction on; onCleared undoes
        // it.
        subscribeToAppState();
    }

    private void trackAccountCreated(Date creationDate) {
        Calendar fiveSecondsBackCalendar = Calendar.getInstance();
        fiveSecondsBackCalendar.setTime(new Date());
        // A lenient Calendar rolls a negative second into the previous minute: at 12:00:03 the
        // second becomes -7 and the cutoff is 11:59:53, ten seconds before now.
        fiveSecondsBackCalendar.set(Calendar.SECOND, fiveSecondsBackCalendar.get(Calendar.SECOND) - 10);

        // Only a user created after the cutoff counts as new; an older account, or any call after
        // the first tracked one, tracks nothing.
        if (!accountCreatedTracked && creationDate.compareTo(fiveSecondsBackCalendar.getTime()) > 0) {
            Analytics.INSTANCE.track(TrackingEvent.ACCOUNT_CREATED, null);
            accountCreatedTracked = true;
        }
    }

    @Override
    public void newState(AppState state) {
        Logger.INSTANCE.info(String.valueOf(state));

        // 1. Loaded user: track account creation, check token and privacy statement
        if (state.getUserState().getLoaded()) {
            User user = state.getUserState().getUser();

            if (user != null && user.getCreationDate() != null) {
                trackAccountCreated(user.getCreationDate());
            }
            if (user != null) {
                // Posted only for the first state that carries a loaded user.
                if (!tokenChecked) {
                    authState.postValue(MainEvent.CheckToken);
                    tokenChecked = true;
                }
                // Both the server record and the local consent must lack acceptance; this state
                // routes nowhere else, and a later state is checked again.
                if (user.getPrivacyStatementAcceptedOn() == null && !PrivacyConsent.Companion.isPrivacyAccepted()) {
                    authState.postValue(MainEvent.SendToPrivacyStatement);
                    return;
                }
            }
        }
        // Checked before the loaded guards, so a login error triggers a summary refresh even while
        // the user is still loading.
        if (state.getLoginState().getError() != null) {
            AppStore.getStore().dispatch(new RefreshSummaryAction());
            return;
        }

        // 2. Only proceed when user and bike list are loaded
        if (!state.getUserState().getLoaded()) return;
        if (!state.getBikeState().getLoaded()) return;

        SubscriptionChecker subscriptionChecker = SubscriptionChecker.INSTANCE;

        // 3. No bikes? Create one!
        if (state.getBikeState().getList().isEmpty()) {
            authState.postValue(MainEvent.BikeCreate);
            return;
        }

        // Being offline with subscription data ready forwards at once, and unlike the final branch
        // this is not limited by forwardPending.
        if (subscriptionChecker.isSubscriptionDataReady() && subscriptionChecker.hasNoConnectivity()) {
            authState.postValue(MainEvent.Forward);
            return;
        }
        // Without subscription data the forward decision waits for a later state.
        if (!subscriptionChecker.isSubscriptionDataReady()) {
            return;
        }
        // 4. Bikes exist: forward only once
        if (!state.getBikeState().getList().isEmpty() && forwardPending) {
            authState.postValue(MainEvent.Forward);
            forwardPending = false;
        }
    }

    public void registerFcmToken(String fcmToken) {
        // Only the callbacks are moved to the main thread; no subscribeOn is set, so the request
        // runs on whatever thread registerDevice uses.
        getDisposables().add(
                new PushMessaging()
                        .registerDevice(fcmToken)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onTokenRegistered, this::onTokenError)
        );
    }

    private void onTokenRegistered(Device d) {
        Logger.INSTANCE.info("token registered successfully");
    }

    private void onTokenError(Throwable t) {
        Logger.INSTANCE.error(t);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        AppStore.getStore().unsubscribe(this);
    }

    private void subscribeToAppState() {
        // skipRepeats drops states equal to the previous one, so newState sees only changes.
        AppStore.getStore().subscribe(this, appState ->
                appState.select(s -> s)
                        .skipRepeats((oldState, newState) -> Objects.equals(oldState, newState))
        );
    }

    /**
     * Reached on the main thread after a lookup succeeds; a null user, from the retry path, makes
     * it fetch the current user before dispatching it.
     */
    private void onUserLoaded(User user) {
        // Set, not posted: the UserHolder dispatch below posts CheckToken in the same main-thread
        // turn, and a pending post keeps only the last value.
        authState.setValue(MainEvent.UserFound);
        AppStore.getStore().dispatch(new ResetFiltersAction());
        Analytics.INSTANCE.track(TrackingEvent.REDIRECTED_TO_LOGIN, null);
        if (user != null) {
            AppStore.getStore().dispatch(new UserHolder(user));
        } else {
            getDisposables().add(new AuthManager().getCurrentUser()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::publishUser, this::handleHttpError));
        }
    }

    private void publishUser(User user) {
        AppStore.getStore().dispatch(new UserHolder(user));
    }

    private void handleHttpError(Throwable t) {
        // Only an HTTP 401 changes routing; any other error, including a network failure, is
        // dropped without an event.
        if (t instanceof HttpException) {
            HttpException he = (HttpException) t;
            if (he.code() == 401) {
                authState.postValue(MainEvent.Authentication);
            }
        }
    }

    public MutableLiveData<MainEvent> getAuthState() {
        return authState;
    }

    public void checkSessionAndRoute(boolean retry) {
        // Each check below reads the store again instead of a saved state, so it sees what the
        // UserHolder and ResetFiltersAction dispatches changed.
        if (AppStore.getStore().getState().getUserState().getUser() != null) {
            AppStore.getStore().dispatch(new UserHolder(AppStore.getStore().getState().getUserState().getUser()));
            if (AppStore.getStore().getState().getBikeState().getBike() == null) {
                AppStore.getStore().dispatch(new ResetFiltersAction());
            }

            if (!AppStore.getStore().getState().getBikeState().getList().isEmpty()) {
                authState.postValue(MainEvent.Forward);
            } else if (!AppStore.getStore().getState().getBikeState().getLoading() && AppStore.getStore().getState().getBikeState().getLoaded()) {
                authState.postValue(MainEvent.BikeCreate);
            }

            return;
        }

        // retry first confirms the session with checkLoggedIn and lets onUserLoaded fetch the
        // user; otherwise the user is fetched in one step.
        if (retry) {
            new AuthManager().checkLoggedIn().observeOn(AndroidSchedulers.mainThread()).subscribe(
                    () -> onUserLoaded(null),
                    this::handleHttpError
            );
        } else {
            new AuthManager().getCurrentUser()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onUserLoaded, this::handleHttpError);
        }
    }
}
