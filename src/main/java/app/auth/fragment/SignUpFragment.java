/*
 * Sign-up screen whose binding and header report clicks back through SignUpHandler. When the view
 * is created, it finds or adds a GoogleSignInFragment under the tag "google" in the parent
 * fragment manager. It also observes LoginViewModel: auth errors are only logged, and a restart
 * request finishes the activity and starts it again with its own intent. Account creation
 * dispatches RefreshSummaryAction to the global store and then starts Google sign-in when that
 * fragment exists. The navigation callbacks hand off to LoginFragmentNavigator or pop the parent
 * back stack.
 */
package app.auth.fragment;

import app.action.RefreshSummaryAction;
import app.analytics.Analytics;
import app.auth.AuthError;
import app.auth.AuthScreen;
import app.base2.BaseFragment;
import app.databinding.SignUpBinding;
import handlers.SignUpHandler;
import logging.Logger;
import app.login.GoogleSignInFragment;
import app.login.LoginFragmentNavigator;
import app.actions.AppStore;
import app.viewmodel2.LoginViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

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

public final class SignUpFragment extends BaseFragment<Object> implements SignUpHandler {
   public static final SignUpFragment.Companion Companion = new SignUpFragment.Companion((DefaultConstructorMarker)null);
   private SignUpBinding binding;
   private final Lazy viewModel$delegate;
   /**
    * Filled by showGoogleFragment. It can stay null, and onAccountCreated checks for that before
    * using it.
    */
   private GoogleSignInFragment googleFragment;

   /**
    * The LoginViewModel is lazy and lives in this fragment's own ViewModelStore, not in the
    * activity's store.
    */
   public SignUpFragment() {
      OwnerFragmentProvider ownerProducer = new OwnerFragmentProvider(this);
      this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
         this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new ViewModelStoreProducer(ownerProducer), this::getDefaultViewModelCreationExtras, null
      );
   }

   public static final GoogleSignInFragment makeGoogleFragment() {
      return null;
   }

   /**
    * Reuses the sign-in fragment already in the parent manager under the tag "google", or creates
    * one and adds it under that tag. If the factory returns null, googleFragment stays null and
    * onAccountCreated skips Google sign-in.
    */
   private final void showGoogleFragment() {
      Fragment existing = this.getParentFragmentManager().findFragmentByTag("google");
      if (existing instanceof GoogleSignInFragment) {
         this.googleFragment = (GoogleSignInFragment)existing;
         return;
      }
      this.googleFragment = GoogleSignInFragment.FACTORY.create();
      GoogleSignInFragment fragment = this.googleFragment;
      if (fragment != null) {
         // commitAllowingStateLoss lets the add go through even after state has been saved, at the
         // cost of the transaction possibly not being restored.
         this.getParentFragmentManager().beginTransaction().add((Fragment)fragment, "google").commitAllowingStateLoss();
      }
   }

   private final void observeSessionState() {
      // Errors are only logged through toString; nothing is shown to the user.
      this.getViewModel().getAuthError().observe(this.getViewLifecycleOwner(), new SignUpFragment.FunctionObserver((Function1<AuthError, Unit>)SignUpFragment::observeSessionState$lambda$3));
   }

   private static final Unit observeSessionState$lambda$3(AuthError it) {
      if (it != null) {
         Logger.INSTANCE.log(it.toString());
      }

      return Unit.INSTANCE;
   }

   private final void observeRestartRequest() {
      this.getViewModel().getRestartRequired().observe(this.getViewLifecycleOwner(), new SignUpFragment.FunctionObserver((Function1<Boolean, Unit>)isRestartRequested -> observeRestartRequest$lambda$4(this, isRestartRequested)));
   }

   private static final Unit observeRestartRequest$lambda$4(SignUpFragment this$0, Boolean isRestartRequested) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // Only a true value restarts; null and false are ignored.
      if (isRestartRequested != null && isRestartRequested) {
         this$0.restartActivity();
      }

      return Unit.INSTANCE;
   }

   private final LoginViewModel getViewModel() {
      return (LoginViewModel)this.viewModel$delegate.getValue();
   }

   private final void restartActivity() {
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
         // The activity is finished and then started again with its original intent. Nothing
         // happens when the fragment is detached.
         activity.finish();
         activity.startActivity(activity.getIntent());
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      this.binding = SignUpBinding.inflate(inflater, container, false);
      SignUpBinding currentBinding = this.binding;
      // The root is null when inflation produced no binding.
      View root = currentBinding != null ? currentBinding.getRoot() : null;
      return root;
   }

   @Override
   public void navigateToLogin() {
      FragmentManager manager = this.getParentFragmentManager();
      Intrinsics.checkNotNullExpressionValue(manager, "getParentFragmentManager(...)");
      // Opens the login fragment in the parent manager without passing a screen, while
      // navigateToSignIn passes AuthScreen.SignUp.
      LoginFragmentNavigator.showLoginFragment$default(LoginFragmentNavigator.INSTANCE, manager, false, (AuthScreen)null, 4, (Object)null);
   }

   @Override
   public void onResume() {
      super.onResume();
      Analytics.INSTANCE.trackScreen("oldAuth.signup");
   }

   @Override
   public void navigateToSignIn() {
      FragmentManager manager = this.getParentFragmentManager();
      Intrinsics.checkNotNullExpressionValue(manager, "getParentFragmentManager(...)");
      LoginFragmentNavigator.INSTANCE.showLoginFragment(manager, false, AuthScreen.SignUp);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      SignUpBinding it = this.binding;
      if (it != null) {
         it.setListener(this);
         it.header.setListener(this);
      }

      // The Google fragment is set up before the observers, so a restart emission delivered right
      // after observing already sees it set up.
      this.showGoogleFragment();
      this.observeRestartRequest();
      this.observeSessionState();
   }

   @Override
   public void onBackClicked() {
      // popBackStack queues the pop, which runs asynchronously.
      this.getParentFragmentManager().popBackStack();
   }

   @Override
   public void onAccountCreated() {
      // The summary refresh is dispatched first. When there is no Google fragment, nothing else
      // happens.
      AppStore.getStore().dispatch(new RefreshSummaryAction());
      GoogleSignInFragment fragment = this.googleFragment;
      if (fragment != null) {
         fragment.startGoogleSignIn();
      }
   }

   // Observer that forwards each value to a Kotlin function
   static final class FunctionObserver implements Observer, FunctionAdapter {
      private final Function1 function;

      FunctionObserver(Function1 function) {
         Intrinsics.checkNotNullParameter(function, "function");
         this.function = function;
      }

      @Override
      public final Function getFunctionDelegate() {
         return this.function;
      }

      @Override
      public final void onChanged(Object value) {
         // Passes each LiveData value straight to the wrapped function; the function has to accept
         // null.
         this.function.invoke(value);
      }

      @Override
      public final boolean equals(Object other) {
         // Equality is based on the wrapped function, and hashCode matches it.
         return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate()) : false;
      }

      @Override
      public final int hashCode() {
         return this.getFunctionDelegate().hashCode();
      }
   }

   /**
    * A Function0 that returns the fragment it was built with. It acts as the owner source for the
    * view-model store.
    */
   public static final class OwnerFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
      final Fragment fragment;

      public OwnerFragmentProvider(Fragment fragment) {
         super(0);
         this.fragment = fragment;
      }

      @Override
      public final Fragment invoke() {
         return this.fragment;
      }
   }

   public static final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
      final Function0 ownerProducer;

      public ViewModelStoreProducer(Function0 ownerProducer) {
         super(0);
         this.ownerProducer = ownerProducer;
      }

      @Override
      public final ViewModelStore invoke() {
         // The owner is fetched when the function is called and cast to ViewModelStoreOwner to
         // read its store.
         ViewModelStore store = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
         Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
         return store;
      }
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Returns a fragment with no arguments bundle; nothing in this class reads one.
       */
      public final SignUpFragment getNewInstance() {
         return new SignUpFragment();
      }

      public final GoogleSignInFragment getGoogleFragment() {
         SignUpFragment.makeGoogleFragment();
         return null;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
