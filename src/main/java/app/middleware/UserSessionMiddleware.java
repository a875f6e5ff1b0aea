/*
 * Turns login, sign-up and session actions into AuthManager requests and sends the outcomes back
 * to the store as new actions. Each request runs on the IO scheduler and its result or error is
 * dispatched on the Android main thread, with the subscription kept in the store's shared
 * disposables. Successful email or token login dispatches RequestDealersAction. This middleware
 * handles that action by tracking the login and dispatching LoadingState, which in turn triggers a
 * fetch of the current user that ends in UserHolder. Every action that does not throw is forwarded
 * to the next dispatcher after its side effects have been started.
 */
package app.middleware;

import app.action.AuthTokenAction;
import app.action.LoadingState;
import app.action.LoginAction;
import app.action.LogoutFailedAction;
import app.action.ProfileFailedAction;
import app.action.RequestDealersAction;
import app.action.ResetFiltersAction;
import app.action.SessionHolder;
import app.action.TitleMessage;
import app.action.UserHolder;
import app.action.UserState;
import app.action.ValidationError;
import app.action.VehicleHolder;

import app.analytics.Analytics;
import app.analytics.TrackingEvent;

import app.api.AuthManager;

import com.privalio.drarorio.sdk.data.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import model.AuthToken;

import org.rekotlin.Action;

import app.actions.AppState;
import app.actions.AppStore;
import io.reactivex.Observable;

public final class UserSessionMiddleware {
    /**
     * Curried in rekotlin middleware order: given the store's dispatch and state getter, it
     * returns a function that takes the next dispatcher and yields the per-action handler.
     */
    private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> middleware = (dispatch, getState) -> bindDispatch(dispatch,
            getState);

    /**
     * An error while fetching the current user is dispatched as ValidationError, the same action
     * used when creating a user fails.
     */
    private static final Unit dispatchLoadFailure(Function1 dispatch, Throwable error) {
        dispatch.invoke(new ValidationError(error));
        return Unit.INSTANCE;
    }

    /**
     * The logged-in user is not put into the action; the user reaches the store later through the
     * LoadingState fetch, which ends in UserHolder.
     */
    private static final Unit dispatchLoggedIn(Function1 dispatch, User user) {
        dispatch.invoke(new RequestDealersAction());
        return Unit.INSTANCE;
    }

    /**
     * An email login failure is dispatched as a LogoutFailedAction carrying the throwable.
     */
    private static final Unit dispatchLoginFailure(Function1 dispatch, Throwable error) {
        dispatch.invoke(new LogoutFailedAction(error));
        return Unit.INSTANCE;
    }

    /**
     * A token login that succeeds follows the same RequestDealersAction path as an email login.
     */
    private static final Unit dispatchTokenLoggedIn(Function1 dispatch, User user) {
        dispatch.invoke(new RequestDealersAction());
        return Unit.INSTANCE;
    }

    /**
     * A token login failure is dispatched as ProfileFailedAction, not the action used when an
     * email login fails.
     */
    private static final Unit dispatchTokenLoginFailure(Function1 dispatch, Throwable error) {
        dispatch.invoke(new ProfileFailedAction(error));
        return Unit.INSTANCE;
    }

    /**
     * The user returned by the update request is stored through UserHolder, just as a freshly
     * fetched user is.
     */
    private static final Unit dispatchUserCreated(Function1 dispatch, User user) {
        dispatch.invoke(new UserHolder(user));
        return Unit.INSTANCE;
    }

    private static final Unit dispatchCreateUserFailure(Function1 dispatch, Throwable error) {
        dispatch.invoke(new ValidationError(error));
        return Unit.INSTANCE;
    }

    private static final Unit dispatchUserLoaded(Function1 dispatch, User user) {
        dispatch.invoke(new UserHolder(user));
        return Unit.INSTANCE;
    }

    /**
     * These eight helpers adapt a Kotlin callback to an RxJava Consumer; the value is passed on
     * untyped, and only the typed lambda casts it to User or Throwable.
     */
    private static final void acceptLoginResult(Function1 callback, Object value) {
        callback.invoke(value);
    }

    private static final void acceptLoginError(Function1 callback, Object value) {
        callback.invoke(value);
    }

    private static final void acceptTokenLoginResult(Function1 callback, Object value) {
        callback.invoke(value);
    }

    private static final void acceptTokenLoginError(Function1 callback, Object value) {
        callback.invoke(value);
    }

    private static final void acceptCreateUserResult(Function1 callback, Object value) {
        callback.invoke(value);
    }

    private static final void acceptCreateUserError(Function1 callback, Object value) {
        callback.invoke(value);
    }

    private static final void acceptUserResult(Function1 callback, Object value) {
        callback.invoke(value);
    }

    private static final void acceptUserError(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getMiddleware() {
        return middleware;
    }

    private static final void login(String email, String password, Function1<? super Action, Unit> dispatch) {
        // The request runs on Schedulers.io() and results are observed on the Android main thread,
        // so every dispatch from these callbacks happens on the main thread.
        Observable loginWithEmail = new AuthManager().loginWithEmail(email, password).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Function1<User, Unit> onLoggedIn = user -> dispatchLoggedIn(dispatch, user);
        Consumer onResult = value -> acceptLoginResult(onLoggedIn, value);
        Function1<Throwable, Unit> onFailure = error -> dispatchLoginFailure(dispatch, error);
        Disposable subscribe = loginWithEmail.subscribe(onResult, value -> acceptLoginError(onFailure, value));
        AppStore.getDisposables().add(subscribe);
    }

    /**
     * With a null token type no request is made and nothing is dispatched, yet handleAction still
     * forwards the original action.
     */
    private static final void loginWithToken(String token, AuthToken authToken, Function1<? super Action, Unit> dispatch) {
        if (authToken != null) {
            Observable loginWithSocial = new AuthManager().loginWithSocial(token, authToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            Function1<User, Unit> onLoggedIn = user -> dispatchTokenLoggedIn(dispatch, user);
            Consumer onResult = value -> acceptTokenLoginResult(onLoggedIn, value);
            Function1<Throwable, Unit> onFailure = error -> dispatchTokenLoginFailure(dispatch, error);
            Disposable subscribe = loginWithSocial.subscribe(onResult, value -> acceptTokenLoginError(onFailure, value));
            AppStore.getDisposables().add(subscribe);
        }
    }

    /**
     * User creation is carried out through AuthManager.updateUser, and the created user is taken
     * from its result.
     */
    private static final void createUser(User user, Function1<? super Action, Unit> dispatch) {
        Observable updateUser = new AuthManager().updateUser(user).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Function1<User, Unit> onCreated = createdUser -> dispatchUserCreated(dispatch, createdUser);
        Consumer onResult = value -> acceptCreateUserResult(onCreated, value);
        Function1<Throwable, Unit> onFailure = error -> dispatchCreateUserFailure(dispatch, error);
        Disposable subscribe = updateUser.subscribe(onResult, value -> acceptCreateUserError(onFailure, value));
        AppStore.getDisposables().add(subscribe);
    }

    /**
     * Takes no input: it relies on AuthManager to know the signed-in user.
     */
    private static final void fetchCurrentUser(Function1<? super Action, Unit> dispatch) {
        Observable currentUser = new AuthManager().getCurrentUser().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Function1<User, Unit> onLoaded = user -> dispatchUserLoaded(dispatch, user);
        Consumer onResult = value -> acceptUserResult(onLoaded, value);
        Function1<Throwable, Unit> onFailure = error -> dispatchLoadFailure(dispatch, error);
        Disposable subscribe = currentUser.subscribe(onResult, value -> acceptUserError(onFailure, value));
        AppStore.getDisposables().add(subscribe);
    }

    private static final Function1<Function1<? super Action, Unit>, Function1<Action, Unit>> bindDispatch(Function1<? super Action, Unit> dispatch, Function0<AppState> getState) {
        return next -> bindNext(dispatch, next);
    }

    private static final Function1<Action, Unit> bindNext(Function1<? super Action, Unit> dispatch, Function1<? super Action, Unit> next) {
        return action -> handleAction(dispatch, next, action);
    }

    /**
     * Handles each action by its runtime type, in the order of the checks, so an action matching
     * more than one type only takes the first branch. Results of started requests come back later
     * as separate dispatches.
     */
    private static final Unit handleAction(Function1<? super Action, Unit> dispatch, Function1<? super Action, Unit> next, Action action) {
        if (action instanceof AuthTokenAction) {
            AuthTokenAction authTokenAction = (AuthTokenAction) action;
            loginWithToken(authTokenAction.getToken(), authTokenAction.getTokenType(), dispatch);
        } else if (action instanceof LoginAction) {
            LoginAction loginAction = (LoginAction) action;
            login(loginAction.getEmail(), loginAction.getPassword(), dispatch);
        } else if (action instanceof RequestDealersAction) {
            // Default-argument form: only the event is passed
            Analytics.track(TrackingEvent.LOGGED_IN);
            // Dispatch sends the action through the whole middleware chain again, so this
            // LoadingState reaches the LoadingState branch below and starts fetchCurrentUser.
            dispatch.invoke(new LoadingState());
            dispatch.invoke(new ResetFiltersAction());
        } else if (action instanceof VehicleHolder) {
            // Not supported here: fails with a NullPointerException
            ((VehicleHolder) action).getVehicle();
            throw null;
        } else if (action instanceof SessionHolder) {
            // Not supported here: fails with a NullPointerException
            ((SessionHolder) action).getSession();
            throw null;
        } else if (action instanceof TitleMessage) {
            TitleMessage titleMessage = (TitleMessage) action;
            // The title is used as the email and the message as the password of an email login.
            login(titleMessage.getTitle(), titleMessage.getMessage(), dispatch);
        } else if (action instanceof LoadingState) {
            fetchCurrentUser(dispatch);
        } else if (action instanceof UserState) {
            // The user carried by UserState goes to createUser, whose result is then stored
            // through UserHolder.
            createUser(((UserState) action).getUser(), dispatch);
        }
        // Reached by every branch except the two that throw, so the reducers see each of the other
        // actions after its side effects have started.
        next.invoke(action);
        return Unit.INSTANCE;
    }
}
