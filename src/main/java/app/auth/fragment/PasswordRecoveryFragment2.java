/*
 * Password recovery form that takes an email, which can be prefilled from an "email" argument. A
 * submission comes from the keyboard action or from checkNetworkAndSubmit after a connectivity
 * check. It validates the field with a trim rule and an email rule. Valid input hides the error,
 * may show a loader and calls requestPasswordReset. Invalid input shows an animated error header.
 * The view model's resetSucceeded and resetError LiveData finish the flow. Success clears the
 * field, dismisses the loader and swaps in an acknowledgement fragment. Failure dismisses the
 * loader, shows a dialog for HTTP errors and re-enables the submit button. setKeyboardLayout and
 * resetLayout switch the form between two layouts.
 */
package app.auth.fragment;

import app.analytics.Analytics;
import animation.LoadingDialogFragment;
import animation.RoundOutlineProvider;
import animation.ViewAnimations;
import app.base2.BaseFragment;
import dispatch.BooleanResultDispatcher;
import app.databinding.FormLayoutBinding;
import handlers.BackHandler;
import handlers.NetworkCheckHandler;
import app.common.utils.UiUtils;
import app.validation.TextFieldValidator;
import app.validation.ValidationRules;
import app.viewmodel2.PasswordResetViewModel;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import retrofit2.HttpException;

public final class PasswordRecoveryFragment2 extends BaseFragment<Object> implements BackHandler, TextView.OnEditorActionListener, View.OnFocusChangeListener, NetworkCheckHandler, View.OnTouchListener {
   public static final PasswordRecoveryFragment2.Companion Companion = new PasswordRecoveryFragment2.Companion((DefaultConstructorMarker)null);
   private FormLayoutBinding binding;
   /**
    * Replaced on every submission by a new validator built over the current email field.
    */
   private TextFieldValidator formValidator;
   /**
    * Set only when submitEmailForm shows the loader. Both the success path and the error path pass
    * it to dismissLoader, even when no loader was shown.
    */
   private LoadingDialogFragment loadingDialog;
   /**
    * Created in onCreate so that it exists before onViewCreated applies it to the email field.
    */
   private RoundOutlineProvider outlineProvider;
   /**
    * Rebuilt by setKeyboardLayout and resetLayout on every call and then applied to bottomLayout.
    */
   private LinearLayoutCompat.LayoutParams layoutParams;
   private final Lazy viewModel$delegate;

   /**
    * The view model is lazy and scoped to this fragment's own ViewModelStore; it is created on the
    * first getViewModel call.
    */
   public PasswordRecoveryFragment2() {
      OwnerFragmentProvider ownerProducer = new OwnerFragmentProvider(this);
      this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
         this, Reflection.getOrCreateKotlinClass(PasswordResetViewModel.class), new ViewModelStoreProducer(ownerProducer), this::getDefaultViewModelCreationExtras, null
      );
   }

   private final PasswordResetViewModel getViewModel() {
      return (PasswordResetViewModel)this.viewModel$delegate.getValue();
   }

   private final void observeErrors() {
      // Bound to the view lifecycle, so the observer goes away when the view is destroyed and is
      // added again by the next onViewCreated. Null errors are ignored.
      this.getViewModel().getResetError().observe(this.getViewLifecycleOwner(), it -> observeErrors$lambda$2(this, it));
   }

   private static final void observeErrors$lambda$2(PasswordRecoveryFragment2 this$0, Throwable it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      if (it != null) {
         this$0.showErrorDialog(it);
      }

   }

   private final void observeSuccess() {
      this.getViewModel().getResetSucceeded().observe(this.getViewLifecycleOwner(), it -> observeSuccess$lambda$3(this, it));
   }

   private static final void observeSuccess$lambda$3(PasswordRecoveryFragment2 this$0, Boolean it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // Only a true value leads to the sent screen; null and false are ignored.
      if (it != null && it) {
         this$0.showEmailSentScreen();
      }

   }

   private final void showEmailSentScreen() {
      // The screen change is posted through the activity's runOnUiThread. requireActivity throws
      // when the fragment is detached.
      this.requireActivity().runOnUiThread(() -> showEmailSentScreen$lambda$4(this));
   }

   private static final void showEmailSentScreen$lambda$4(PasswordRecoveryFragment2 this$0) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      FormLayoutBinding currentBinding = this$0.binding;
      if (currentBinding != null) {
         TextView emailInput = currentBinding.emailInput;
         if (emailInput != null) {
            // The email field is emptied before navigation, so a later return to this form shows
            // it blank.
            emailInput.setText("");
         }
      }

      UiUtils.INSTANCE.dismissLoader(this$0.loadingDialog);
      ViewAnimations animations = new ViewAnimations();
      FragmentManager manager = this$0.requireActivity().getSupportFragmentManager();
      Intrinsics.checkNotNullExpressionValue(manager, "getSupportFragmentManager(...)");
      // The fragment in the container is replaced by a new PasswordRecoveryFragment from its
      // factory, using an animated transaction and a fixed tag.
      animations.replaceFragmentAnimated(manager, 2131362274, PasswordRecoveryFragment.factory.newInstance(), "com.privalio.component.login.fragment.EmailSentAcknowledgementFragment", true);
   }

   private final void showErrorDialog(Throwable throwable) {
      // The loader is dismissed for every error. The alert with one OK button appears only for
      // HttpException; other throwables only re-enable the submit button.
      UiUtils.INSTANCE.dismissLoader(this.loadingDialog);
      if (throwable instanceof HttpException) {
         BaseFragment.Companion.buildAlertDialog(this.getContext(), this.getString(2131953034), null).setPositiveButton(android.R.string.ok, PasswordRecoveryFragment2::showErrorDialog$lambda$5).show();
      }

      FormLayoutBinding currentBinding = this.binding;
      if (currentBinding != null) {
         View submitButton = currentBinding.submitButton;
         if (submitButton != null) {
            submitButton.setEnabled(true);
         }
      }

   }

   /**
    * The OK button closes the dialog and does nothing else.
    */
   private static final void showErrorDialog$lambda$5(DialogInterface dialog, int which) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      dialog.dismiss();
   }

   private final void submitEmailForm() {
      // The keyboard is dismissed before validation, so the error header or loader is not hidden
      // behind it.
      this.dismissKeyboard();
      FormLayoutBinding currentBinding = this.binding;
      // When the binding is missing, the validator receives null as its field. The rules chain
      // trimming and then an email check.
      TextFieldValidator validator = (new TextFieldValidator(currentBinding != null ? currentBinding.emailInput : null)).applyRules((new ValidationRules()).addTrimRule().addEmailRule());
      this.formValidator = validator;
      if (validator != null) {
         FormLayoutBinding it = this.binding;
         if (it != null) {
            if (validator.checkValidity()) {
               // On valid input, any earlier error is hidden before the request goes out.
               it.setErrorVisible(false);
               Fragment fragment = this.getParentFragment();
               // The loader appears only when getParentFragment() is non-null and its isRemoving() is false; the reset
               // request is sent either way.
               if (fragment != null && !fragment.isRemoving()) {
                  this.loadingDialog = UiUtils.INSTANCE.showLoader(this.requireActivity().getSupportFragmentManager(), this.getString(2131952482));
               }

               // Sends the field's current text to the view model. The result arrives later
               // through resetSucceeded or resetError.
               this.getViewModel().requestPasswordReset(String.valueOf(it.emailInput.getText()));
            } else {
               // On invalid input, the header gets its message and the error flag is set. The
               // error holder is then animated into contentFrame.
               it.header.setErrorMessage(this.getString(2131953370));
               it.setErrorVisible(true);
               UiUtils uiUtils = UiUtils.INSTANCE;
               Context context = this.requireContext();
               Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
               LinearLayoutCompat mainErrorLinear = it.header.mainErrorLinear;
               Intrinsics.checkNotNullExpressionValue(mainErrorLinear, "mainErrorLinear");
               FrameLayout errorHolderFrame = it.contentFrame;
               Intrinsics.checkNotNullExpressionValue(errorHolderFrame, "errorHolderFrame");
               uiUtils.animateErrorHolderIn(context, mainErrorLinear, errorHolderFrame);
            }
         }
      }

   }

   @Override
   public void onBack() {
      // The keyboard is closed first. popBackStackImmediate then pops synchronously instead of
      // queueing the pop.
      this.dismissKeyboard();
      this.requireActivity().getSupportFragmentManager().popBackStackImmediate();
   }

   @Override
   public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      Intrinsics.checkNotNullParameter(v, "v");
      // Only action id 6 submits and consumes the event. Any other action returns false, so the
      // editor's default handling still runs.
      if (actionId == 6) {
         this.submitEmailForm();
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void onFocusChange(View v, boolean hasFocus) {
      Intrinsics.checkNotNullParameter(v, "v");
      FormLayoutBinding currentBinding = this.binding;
      // The error is hidden only when the email field gains focus; losing focus changes nothing.
      if (v == (currentBinding != null ? currentBinding.emailInput : null) && hasFocus && currentBinding != null) {
         currentBinding.setErrorVisible(false);
      }

   }

   public final void setKeyboardLayout() {
      // The two margins come from dimension resources, which are floats, so the cast to int
      // truncates them. The new params are applied to bottomLayout, and formLayout's gravity is
      // changed.
      this.layoutParams = new LinearLayoutCompat.LayoutParams(-1, -2);
      this.layoutParams.setMargins(0, (int)this.requireActivity().getResources().getDimension(2131166903), 0, (int)this.requireActivity().getResources().getDimension(2131165369));
      FormLayoutBinding currentBinding = this.binding;
      if (currentBinding != null) {
         View contentLayout = currentBinding.bottomLayout;
         if (contentLayout != null) {
            contentLayout.setLayoutParams(this.layoutParams);
         }
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         LinearLayoutCompat formLayout = currentBinding.formLayout;
         if (formLayout != null) {
            formLayout.setGravity(80);
         }
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // requireContext is valid here because onCreate runs after the fragment is attached.
      this.outlineProvider = new RoundOutlineProvider(this.requireContext());
   }

   public final void resetLayout() {
      // Undoes setKeyboardLayout: zero margins, a gravity change and a smooth scroll back to the
      // top of the form.
      this.layoutParams = new LinearLayoutCompat.LayoutParams(-1, -1);
      this.layoutParams.setMargins(0, 0, 0, 0);
      FormLayoutBinding it = this.binding;
      if (it != null) {
         it.bottomLayout.setLayoutParams(this.layoutParams);
         it.scrollView.smoothScrollTo(0, 0);
         it.formLayout.setGravity(48);
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      this.binding = FormLayoutBinding.inflate(inflater, container, false);
      FormLayoutBinding currentBinding = this.binding;
      if (currentBinding != null) {
         // setHandler(this) lets the layout call this fragment's handler methods.
         currentBinding.setHandler(this);
      }

      Bundle arguments = this.getArguments();
      String email = arguments != null ? arguments.getString("email") : null;
      // The keyboard subscription is made on every view creation, before the prefilled email is
      // set.
      this.subscribeKeyboard();
      // The field is prefilled only when the "email" argument is present; a missing or null value
      // leaves it untouched.
      if (email != null) {
         currentBinding = this.binding;
         if (currentBinding != null) {
            TextView emailInput = currentBinding.emailInput;
            if (emailInput != null) {
               emailInput.setText(email);
            }
         }
      }

      ViewDataBinding rootBinding = this.binding;
      View root;
      if (rootBinding != null) {
         root = rootBinding.getRoot();
      } else {
         root = null;
      }

      return root;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Pending UiUtils callbacks are cleared when the fragment is destroyed, not when only its
      // view is.
      UiUtils.INSTANCE.clearPendingCallbacks();
   }

   @Override
   public void onResume() {
      super.onResume();
      Analytics.INSTANCE.trackScreen("passwordRecovery.auth");
   }

   @Override
   public void checkNetworkAndSubmit() {
      // The callback receives a Boolean that may be null. Anything other than TRUE shows the
      // no-internet screen, provided an activity is attached. TRUE runs the normal submission.
      new BooleanResultDispatcher(new BooleanResultDispatcher.BooleanResultCallback() {
         @Override
         public void onResult(Boolean isConnected) {
            if (!Intrinsics.areEqual(isConnected, Boolean.TRUE)) {
               FragmentActivity activity = PasswordRecoveryFragment2.this.getActivity();
               if (activity != null) {
                  UiUtils.INSTANCE.showNoInternetScreen(activity);
               }

            } else {
               PasswordRecoveryFragment2.this.submitEmailForm();
            }
         }
      });
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      FormLayoutBinding it = this.binding;
      if (it != null) {
         AppCompatEditText emailInput = it.emailInput;
         // This fragment is the editor, focus and touch listener for the email field. The field is
         // clipped to the rounded outline created in onCreate.
         emailInput.setOnEditorActionListener(this);
         emailInput.setOnFocusChangeListener(this);
         emailInput.setOnTouchListener(this);
         emailInput.setOutlineProvider(this.outlineProvider);
         emailInput.setClipToOutline(true);
         it.avatar.setViewModel(this);
      }

      // Both observers are registered after the view is set up, once per view creation.
      this.observeErrors();
      this.observeSuccess();
   }

   @Override
   public boolean onTouch(View v, MotionEvent event) {
      Intrinsics.checkNotNullParameter(v, "v");
      Intrinsics.checkNotNullParameter(event, "event");
      FormLayoutBinding currentBinding = this.binding;
      if (currentBinding != null) {
         currentBinding.setErrorVisible(false);
      }

      // Returns false so the EditText still handles the touch, for example focus and cursor
      // placement, after the error is hidden.
      return false;
   }

   /**
    * A Function0 that returns the fragment it was built with. It supplies the owner for the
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
         // Gets the store from whatever owner the producer returns; the owner must be a
         // ViewModelStoreOwner.
         ViewModelStore store = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
         Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
         return store;
      }
   }

   public static final class Companion {
      /**
       * The email is stored under "email", which onCreateView reads back. A null email is allowed
       * and leaves the field empty.
       */
      public final PasswordRecoveryFragment2 newInstance(String email) {
         Bundle args = new Bundle();
         args.putString("email", email);
         PasswordRecoveryFragment2 fragment = new PasswordRecoveryFragment2();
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
