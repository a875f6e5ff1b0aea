/*
 * Shows a consent screen with a checkbox and a continue button, whose binding calls back into this
 * fragment through ActionHandler. Continuing with the box ticked subscribes to the view model's
 * agreed state and then asks the view model to record agreement. An emission sets the static
 * consentGiven flag, and a true value finishes the host activity and starts it again with its own
 * intent. The button background alpha follows the checkbox, and three text resources get span
 * styling when the view is created. The PrivacyAgreementViewModel is kept in this fragment's own
 * ViewModelStore.
 */
package app.auth.fragment;

import app.action.ActivityContextAction;
import app.analytics.Analytics;
import animation.MarkupSpansKt;
import app.base2.BaseFragment;
import app.databinding.CheckableItemBinding2;
import org.rekotlin.Store;
import handlers.ActionHandler;
import app.level.LevelLayoutHelper;
import privacy.PrivacyPolicyScreen;
import app.actions.AppState;
import app.actions.AppStore;
import app.common.utils.ValueHolder;
import app.viewmodel2.PrivacyAgreementViewModel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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

public final class ConsentFragment extends BaseFragment<Object> implements ActionHandler {
   /**
    * Static, so it outlives every fragment instance and is read through isConsentGiven or the
    * Companion. It starts false and is only ever set to true, inside the agreed-state observer.
    */
   private static boolean consentGiven;
   public static final ConsentFragment.Companion Companion = new ConsentFragment.Companion((DefaultConstructorMarker)null);
   /**
    * Assigned in onCreateView. Every use null-checks it, so callbacks that arrive while no view
    * exists do nothing.
    */
   private CheckableItemBinding2 binding;
   private final Lazy viewModel$delegate;

   /**
    * Builds the lazy view model. OwnerFragmentProvider hands back this fragment and
    * ViewModelStoreProducer takes that fragment's store, so the view model is scoped to this
    * fragment rather than to the activity. Nothing is created until getViewModel first reads the
    * Lazy.
    */
   public ConsentFragment() {
      OwnerFragmentProvider ownerProducer = new OwnerFragmentProvider(this);
      this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
         this, Reflection.getOrCreateKotlinClass(PrivacyAgreementViewModel.class), new ViewModelStoreProducer(ownerProducer), this::getDefaultViewModelCreationExtras, null
      );
   }

   public static final boolean isConsentGiven() {
      return consentGiven;
   }

   /**
    * The first call creates the view model or fetches it from the store; later calls return the
    * same instance.
    */
   private final PrivacyAgreementViewModel getViewModel() {
      return (PrivacyAgreementViewModel)this.viewModel$delegate.getValue();
   }

   /**
    * Returns false when there is no binding or no checkbox; otherwise it returns the checkbox's
    * current state.
    */
   private final boolean isCheckboxChecked() {
      CheckableItemBinding2 currentBinding = this.binding;
      boolean checked = false;
      if (currentBinding != null) {
         CompoundButton checkBox = currentBinding.checkBox;
         if (checkBox != null && checkBox.isChecked()) {
            checked = true;
         }
      }

      return checked;
   }

   private final void observeConsentState() {
      // Old observers on this view lifecycle are dropped first. Each call wraps a new lambda, so
      // without this step repeated continue taps would stack observers, and each of them would run
      // the restart.
      this.getViewModel().getAgreedState().removeObservers(this.getViewLifecycleOwner());
      this.getViewModel().getAgreedState().observe(this.getViewLifecycleOwner(), new ConsentFragment.FunctionObserver((Function1<ValueHolder, Unit>)valueHolder -> observeConsentState$lambda$1(this, valueHolder)));
   }

   /**
    * Any emission marks consent as given, including a false value; only a true value relaunches.
    * The relaunch calls finish() and then startActivity with the activity's original intent, which
    * is skipped when the fragment is detached.
    */
   private static final Unit observeConsentState$lambda$1(ConsentFragment this$0, ValueHolder valueHolder) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      consentGiven = true;
      if ((Boolean)valueHolder.getValue()) {
         FragmentActivity activity = this$0.getActivity();
         if (activity != null) {
            activity.finish();
            activity.startActivity(activity.getIntent());
         }
      }

      return Unit.INSTANCE;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // The view is inflated without attaching it to the container, because the fragment framework
      // adds the returned root itself.
      this.binding = CheckableItemBinding2.inflate(inflater, container, false);
      CheckableItemBinding2 currentBinding = this.binding;
      View root = currentBinding != null ? currentBinding.getRoot() : null;
      return root;
   }

   /**
    * When the box is ticked, the observer is registered before agreeToPrivacyStatement is called,
    * and then the binding's checked variable is set false. When it is not ticked, the variable is
    * set true instead. The binding variable is separate from the checkBox state that is read here.
    */
   @Override
   public void onContinueClicked() {
      CheckableItemBinding2 it = this.binding;
      if (it != null) {
         if (it.checkBox.isChecked()) {
            this.observeConsentState();
            this.getViewModel().agreeToPrivacyStatement();
            it.setChecked(false);
         } else {
            it.setChecked(true);
         }
      }
   }

   @Override
   public void showPrivacyDialog() {
      // When the fragment is detached, nothing is shown. Otherwise a new privacy policy screen is
      // placed into a container in the activity through LevelLayoutHelper, under the factory's
      // tag.
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
         LevelLayoutHelper.Companion companion = LevelLayoutHelper.Companion;
         PrivacyPolicyScreen.Companion factory = PrivacyPolicyScreen.Companion;
         LevelLayoutHelper.Companion.showLevel(activity, factory.newInstance(), factory.getTag(), null, 2131362274);
      }
   }

   @Override
   public void postActivityEvent() {
      // requireActivity and requireContext throw IllegalStateException when the fragment is not
      // attached, so this must only be called while attached. The action carries both references
      // into the global store.
      Store<AppState> dispatcher = AppStore.getStore();
      FragmentActivity activity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
      dispatcher.dispatch(new ActivityContextAction(activity, context));
   }

   @Override
   public void updateButtonAlpha() {
      CheckableItemBinding2 it = this.binding;
      if (it != null) {
         // The background is fully opaque (255) when ticked and 102 of 255, about 40%, when not
         // ticked.
         it.actionButton.getBackground().setAlpha(it.checkBox.isChecked() ? 255 : 102);
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      // Runs on every resume, so coming back to this screen logs it again.
      Analytics.INSTANCE.trackScreen("openWeb.privacy");
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      CheckableItemBinding2 it = this.binding;
      if (it != null) {
         // setItem(this) routes the binding's events to this handler. The button alpha starts at
         // 102 whatever the checkbox state is, until updateButtonAlpha runs.
         it.setItem(this);
         it.setChecked(this.isCheckboxChecked());
         it.actionButton.getBackground().setAlpha(102);
         TextView footerText = it.footerText;
         String footer = this.getString(2131952857);
         Intrinsics.checkNotNullExpressionValue(footer, "getString(...)");
         // The footer gets asterisk spans in a colour resource, the value text gets hash spans
         // that need a Context, and the title gets underscore spans, all through the MarkupSpansKt
         // helpers.
         footerText.setText(MarkupSpansKt.colorAsteriskSpans(footer, ContextCompat.getColor(this.requireContext(), 2131099731)));
         TextView valueText = it.valueText;
         Context context = this.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
         String value = this.getString(2131952853);
         Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
         valueText.setText(MarkupSpansKt.applyHashSpans(context, value));
         TextView titleText = it.titleText;
         String title = this.getString(2131952854);
         Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
         titleText.setText(MarkupSpansKt.underlineUnderscoreSpans(title));
      }

   }

   // Observer that forwards each value to a Kotlin function
   static final class FunctionObserver implements Observer, FunctionAdapter {
      /**
       * The wrapped callback. It is also returned as the function delegate, which equality and
       * hashing are based on.
       */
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
         this.function.invoke(value);
      }

      @Override
      public final boolean equals(Object other) {
         // Two wrappers are equal when they wrap equal functions, and hashCode matches this.
         // Wrappers around different lambda instances are therefore never equal.
         return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate()) : false;
      }

      @Override
      public final int hashCode() {
         return this.getFunctionDelegate().hashCode();
      }
   }

   /**
    * A Function0 that always returns the fragment it was built with. It is passed as the owner
    * producer for the view-model store.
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
         // The owner is fetched on every call and cast to ViewModelStoreOwner, which every
         // Fragment is; the store is read from it.
         ViewModelStore store = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
         Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
         return store;
      }
   }

   public static final class Companion {
      public final boolean getConsentGiven() {
         return ConsentFragment.isConsentGiven();
      }

      public final ConsentFragment getNewInstance() {
         // The fragment gets an empty arguments bundle, since nothing in this class reads any
         // argument.
         Bundle args = new Bundle();
         ConsentFragment fragment = new ConsentFragment();
         fragment.setArguments(args);
         return fragment;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
