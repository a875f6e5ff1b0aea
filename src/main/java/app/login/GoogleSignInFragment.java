/*
 * Runs Google sign-in from a fragment and turns the returned ID token into an auth action on the
 * shared store. onCreate builds a sign-in client that asks for an ID token and e-mail,
 * startGoogleSignIn launches its intent, and onActivityResult passes the result for RC_SIGN_IN to
 * handleSignInResult, which dispatches the token. Once the view exists, the shared
 * AppStateViewModel starts watching app state. Errors then go to the AuthErrorListener model, and
 * a true loading-finished value relaunches the activity with its own intent. The view model is
 * created lazily in the fragment's own ViewModelStore through the two supplier classes.
 */
package app.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.privalio.R;

import animation.LoadingDialogFragment;

import app.action.AuthTokenAction;
import app.actions.AppStore;
import app.base2.BaseFragment;
import app.viewmodel2.AppStateViewModel;

import kotlin.Function;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import authlistener.AuthErrorListener;

import logging.Logger;

import model.AuthToken;

public final class GoogleSignInFragment extends BaseFragment<AuthErrorListener> {
    public static final Factory FACTORY = new Factory(null);
    /**
     * This request code ties the launched intent to its result in onActivityResult, and results
     * with any other code are ignored here.
     */
    private static final int RC_SIGN_IN = 2000;
    /**
     * This stays null until onCreate runs, and startGoogleSignIn does nothing while it is null.
     */
    private GoogleSignInClient googleSignInClient;
    private final Lazy viewModel;
    private LoadingDialogFragment loginFlow;

    public static final class Factory {
        private Factory() {
        }

        /**
         * The marker is ignored, and this constructor only forwards to the private one so that
         * FACTORY can be built.
         */
        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final GoogleSignInFragment create() {
            Bundle args = new Bundle();
            GoogleSignInFragment fragment = new GoogleSignInFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    public GoogleSignInFragment() {
        // The owner producer returns this fragment, so the view model is scoped to the fragment's
        // own store.
        final Function0 ownerProducer = new FragmentSupplier(this);

        // Nothing is created here. The view model is built on the first getValue, using the store
        // from ViewModelStoreSupplier and the fragment's default creation extras.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AppStateViewModel.class), new ViewModelStoreSupplier(ownerProducer), this::getDefaultViewModelCreationExtras, null);
    }

    private final void observeErrors() {
        LiveData<Throwable> errorsLiveData = getViewModel().getErrors();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Function1<Throwable, Unit> observer = error -> observeErrors$lambda$0(this, error);
        // Observing with the view lifecycle owner stops delivery when the view is destroyed, so
        // observers added in a later onViewCreated do not stack with old ones.
        errorsLiveData.observe(viewLifecycleOwner, new CallbackObserver(observer));
    }

    private static final Unit observeErrors$lambda$0(GoogleSignInFragment this$0, Throwable error) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Null values are skipped, so a null error produces no report.
        if (error != null) {
            this$0.reportLoginError(error);
        }
        return Unit.INSTANCE;
    }

    private final void observeSignedIn() {
        LiveData<Boolean> authenticated = getViewModel().getLoadingFinished();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        Function1<Boolean, Unit> observer = auth -> observeSignedIn$lambda$1(this, auth);
        authenticated.observe(viewLifecycleOwner, new CallbackObserver(observer));
    }

    private static final Unit observeSignedIn$lambda$1(GoogleSignInFragment this$0, Boolean auth) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only true restarts the activity, while null and false leave the screen as it is.
        if (auth != null && auth.booleanValue()) {
            this$0.restartActivity();
        }
        return Unit.INSTANCE;
    }

    private final AppStateViewModel getViewModel() {
        return (AppStateViewModel) viewModel.getValue();
    }

    private final void handleSignInResult(Task<GoogleSignInAccount> task) {

        try {
            // Calling getResult with ApiException.class rethrows an API failure as that checked
            // exception, so it lands in the catch block below.
            GoogleSignInAccount account = (GoogleSignInAccount) task.getResult(ApiException.class);
            String idToken = account.getIdToken();
            // A null token dispatches nothing and reports no error.
            if (idToken != null) {
                AppStore.getStore().dispatch(new AuthTokenAction(idToken, AuthToken.GOOGLE));
            }
        } catch (ApiException e) {
            Object[] args = new Object[1];
            // The failure is recorded in Crashlytics and logged with its status code, and nothing
            // is dispatched to the store.
            FirebaseCrashlytics.getInstance().recordException(e);
            Logger logger = Logger.INSTANCE;
            args[0] = e.getStatusCode();
            logger.error("signInResult:failed code=%s", args);
        }
    }

    private final void reportLoginError(Throwable e) {
        // App-state observation in the view model is stopped before the listener is told of the
        // error.
        getViewModel().stopObservingAppState();
        if (getModel() != null) {
            AuthErrorListener listener = getModel();
            if (listener != null) {
                listener.onAuthError(e, loginFlow);
            }
        }
    }

    private final void restartActivity() {
        FragmentActivity context = getActivity();
        if (context != null) {
            // The activity's own intent is started again and the current activity is not finished
            // here.
            context.startActivity(context.getIntent());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so success or failure is read from the task instead.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            Intrinsics.checkNotNullExpressionValue(task, "getSignedInAccountFromIntent(...)");
            handleSignInResult(task);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestIdToken with the web client ID is what lets getIdToken return a token after
        // sign-in, and requestEmail adds the e-mail to the request.
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(getString(R.string.default_web_client_id)).requestEmail().build();
        Intrinsics.checkNotNullExpressionValue(signInOptions, "build(...)");
        googleSignInClient = GoogleSignIn.getClient(requireActivity(), signInOptions);
    }



    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Observation starts on each view creation, and reportLoginError is the only place in this
        // class that stops it.
        getViewModel().observeAppState();
        observeErrors();
        observeSignedIn();
    }

    public final void startGoogleSignIn() {
        GoogleSignInClient client = googleSignInClient;
        Intent intent = client != null ? client.getSignInIntent() : null;
        if (intent != null) {
            startActivityForResult(intent, RC_SIGN_IN);
        }
    }

    /**
     * Adapts a Kotlin function to a LiveData Observer. Equality and hashCode go by the wrapped
     * function, so two adapters around the same function instance compare equal.
     */
    private static final class CallbackObserver implements Observer, FunctionAdapter {
        private final Function1 consumer;

        public CallbackObserver(Function1 consumer) {
            Intrinsics.checkNotNullParameter(consumer, "function");
            this.consumer = consumer;
        }

        @Override
        public final Function<?> getFunctionDelegate() {
            return this.consumer;
        }

        @Override
        public final void onChanged(Object p0) {
            consumer.invoke(p0);
        }

        public boolean equals(Object other) {
            // Any other object that is both an Observer and a FunctionAdapter counts as equal when
            // its delegate equals this one's.
            if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
            }
            return false;
        }

        public int hashCode() {
            return getFunctionDelegate().hashCode();
        }
    }

    /**
     * Supplies the fragment given at construction as the owner whose store holds the lazy view
     * model.
     */
    public static final class FragmentSupplier extends Lambda<Fragment> implements Function0<Fragment> {
        final Fragment fragment;

        public FragmentSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return fragment;
        }
    }

    public static final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        final Function0<?> fragmentSupplier;

        public ViewModelStoreSupplier(Function0<?> ownerProducer) {
            super(0);
            this.fragmentSupplier = ownerProducer;
        }

        @Override
        public final ViewModelStore invoke() {
            // This runs whenever the lazy asks for the store, and the cast requires the supplied
            // object to be a ViewModelStoreOwner.
            ViewModelStore viewModelStore = ((ViewModelStoreOwner)fragmentSupplier.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
    }
}
