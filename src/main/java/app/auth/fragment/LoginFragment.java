/*
 * Drives one form used both to sign in and to register, chosen by the AuthScreen name in the
 * LoginType argument. onSubmit waits for a BooleanResultDispatcher result, then runs submitLogin
 * for Login and submitRegistration otherwise; each validates the fields, shows a loader and hands
 * the input to LoginViewModel. The view model's authError and restartRequired values come back
 * through observers that dismiss the loader, show a message in the toolbar's animated error holder
 * or restart the activity. The binding made in onCreateView is read by almost every method, and
 * the loader handle is shared by the submit methods and error handlers.
 */
package app.auth.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.action.RefreshSummaryAction;
import app.actions.AppStore;
import app.analytics.Analytics;
import app.auth.AuthError;
import app.auth.AuthScreen;
import app.ixrolin.IxroLinFragment;
import app.common.utils.UiUtils;
import app.databinding.ProfileFormBinding;
import app.level.LevelLayoutHelper;
import app.login.GoogleSignInFragment;
import app.validation.TextFieldValidator;
import app.validation.ValidationRules;
import app.viewmodel2.LoginViewModel;

import animation.LoadingDialogFragment;
import animation.RoundOutlineProvider;
import animation.ViewAnimations;

import app.base2.BaseFragment;
import app.base2.SessionState;

import com.privalio.drarorio.sdk.data.User;

import dispatch.BooleanResultDispatcher;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import authlistener.AuthErrorListener;
import form.FormListener;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import privacy.PrivacyPolicyScreen;

/**
 * The fragment is its own editor-action, focus and touch listener for the input fields, and
 * onViewCreated hands it to the binding through setProfile.
 */
public final class LoginFragment extends BaseFragment<AuthErrorListener> implements TextView.OnEditorActionListener, FormListener, View.OnFocusChangeListener, View.OnTouchListener, SessionState {

    /**
     * Null until onCreateView runs; nearly every method checks it and does nothing when it is
     * absent.
     */
    private ProfileFormBinding binding;
    /**
     * Resolved on the first getViewModel call, not at construction.
     */
    private final Lazy viewModel;
    private AppCompatEditText emailField;
    /**
     * Built by setupValidators over nameInput with the not-empty, trim and email rules;
     * validateUsername throws if it is read before then.
     */
    private TextFieldValidator usernameValidator;
    /**
     * Built by setupValidators over phoneInput with the not-empty, trim and min-length rules;
     * unlike the username validator, a null here is treated as valid.
     */
    private TextFieldValidator passwordValidator;
    /**
     * Created and added to the activity's fragment manager by setupGoogleSignIn; onSignOut uses it
     * to start Google sign-in.
     */
    private GoogleSignInFragment googleSignInFragment;
    /**
     * Must be set before setupEmailField runs, which throws when it is still null; onViewCreated
     * creates it first for that reason.
     */
    private RoundOutlineProvider outlineProvider;
    /**
     * Set whenever submitLogin or submitRegistration shows a loader; the three error handlers
     * dismiss whatever it holds.
     */
    private LoadingDialogFragment loadingDialog;

    /**
     * Parsed from the arguments in onViewCreated; any value other than Login, including null,
     * sends onSubmit down the registration path.
     */
    private AuthScreen loginType;
    public static final Factory FACTORY = new Factory(null);

    public static final class Factory {
        private Factory() { }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The type string must match an AuthScreen constant name exactly, because onViewCreated
         * passes it to AuthScreen.valueOf, which throws IllegalArgumentException for anything
         * else; for example "Login" selects AuthScreen.Login.
         */
        public final LoginFragment newInstance(String type, boolean firstScreen) {
            Intrinsics.checkNotNullParameter(type, "type");
            LoginFragment fragment = new LoginFragment();
            Bundle args = new Bundle();
            args.putString("LoginType", type);
            args.putBoolean("firstScreen", firstScreen);
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * The owner producer returns this fragment, so the LoginViewModel lives in the fragment's own
     * ViewModelStore; the null factory producer leaves the fragment's default factory in charge,
     * and extras come from getDefaultViewModelCreationExtras.
     */
    public LoginFragment() {
        FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new ViewModelStoreProvider(ownerProducer), this::getDefaultViewModelCreationExtras, null);
    }

    /**
     * Called last in onViewCreated so the handler finds the binding, validators and loader field
     * already in place.
     */
    private final void observeViewState() {
        getViewModel().getAuthError().observe(getViewLifecycleOwner(), new FunctionObserver((Function1<AuthError, Unit>) authError -> handleViewState(this, authError)));
    }

    /**
     * A null error is ignored. UsernameTaken only reruns local username validation, so its message
     * appears only if the validator also fails; the other three cases dismiss the loader and show
     * a fixed message. A constant outside these four throws NoWhenBranchMatchedException.
     */
    private static final Unit handleViewState(LoginFragment loginFragment, AuthError authError) {
        Intrinsics.checkNotNullParameter(loginFragment, "this$0");

        if (authError != null) {
            switch (authError) {
                case NoInternet:
                    loginFragment.showNoInternetError();
                    break;
                case UsernameTaken:
                    loginFragment.onUsernameTaken();
                    break;
                case CommunicationFail:
                    loginFragment.showCommunicationError();
                    break;
                case IncorrectUsernamePassword:
                    loginFragment.showIncorrectCredentials();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Ties the restart handler to the view lifecycle owner, like observeViewState.
     */
    private final void observeNavigation() {
        getViewModel().getRestartRequired().observe(getViewLifecycleOwner(), new FunctionObserver((Function1<Boolean, Unit>) restart -> handleNavigation(this, restart)));
    }

    private static final Unit handleNavigation(LoginFragment loginFragment, Boolean bool) {
        Intrinsics.checkNotNullParameter(loginFragment, "this$0");
        // Only an explicit TRUE restarts; null and FALSE are ignored.
        if (bool != null && bool.booleanValue()) {
            loginFragment.restartActivity();
        }
        return Unit.INSTANCE;
    }

    private final void showCommunicationError() {
        // The loader shown by a submit method is dismissed first, since nothing else in this class
        // closes it once a request fails.
        UiUtils.INSTANCE.dismissLoader(loadingDialog);
        String msg = requireActivity().getString(2131953034);
        Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
        showErrorMessage(msg);
    }

    /**
     * Must not be called before the fragment is attached, because the lazy reads the fragment's
     * ViewModelStore on first access.
     */
    private final LoginViewModel getViewModel() {
        return (LoginViewModel) this.viewModel.getValue();
    }

    /**
     * Returns true when there is an error, so it can sit in an || chain: for nameInput holding "
     * " the trimmed text is empty, hasNonBlankText is false and showFieldError(true, ...) returns
     * true. With no binding it reports no error.
     */
    private final boolean validateEmailInput() {
        ProfileFormBinding profileFormBinding = this.binding;
        if (profileFormBinding != null) {
            return showFieldError(!hasNonBlankText(profileFormBinding.nameInput), 2131952366);
        }
        return false;
    }

    /**
     * Returns isError unchanged so callers can use the result directly; when it is false nothing
     * is shown. On error the keyboard goes away before the message is set and the error holder
     * animates in.
     */
    private final boolean showFieldError(boolean isError, int message) {
        if (isError) {
            dismissKeyboard();
            ProfileFormBinding profileFormBinding = this.binding;
            if (profileFormBinding != null) {
                profileFormBinding.toolbar.setErrorMessage(getString(message));
                profileFormBinding.setAutoSave(Boolean.TRUE);
                UiUtils uiUtils = UiUtils.INSTANCE;
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                LinearLayoutCompat mainErrorLinear = profileFormBinding.toolbar.mainErrorLinear;
                Intrinsics.checkNotNullExpressionValue(mainErrorLinear, "mainErrorLinear");
                FrameLayout errorHolderFrame = profileFormBinding.progressContainer;
                Intrinsics.checkNotNullExpressionValue(errorHolderFrame, "errorHolderFrame");
                uiUtils.animateErrorHolderIn(context, mainErrorLinear, errorHolderFrame);
            }
        }
        return isError;
    }

    /**
     * Returns true when the username is invalid; when setupValidators has not run it throws an
     * uninitialized-property exception instead of returning.
     */
    private final boolean validateUsername() {
        TextFieldValidator textFieldValidator = this.usernameValidator;
        if (textFieldValidator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUsernameValidator");
            textFieldValidator = null;
        }
        // A valid field returns false at once, so no error UI is touched.
        if (textFieldValidator.checkValidity()) {
            return false;
        }
        ProfileFormBinding profileFormBinding = this.binding;
        if (profileFormBinding != null) {
            profileFormBinding.toolbar.setErrorMessage(getString(2131953370));
            profileFormBinding.setAutoSave(Boolean.TRUE);
            UiUtils uiUtils = UiUtils.INSTANCE;
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            LinearLayoutCompat mainErrorLinear = profileFormBinding.toolbar.mainErrorLinear;
            Intrinsics.checkNotNullExpressionValue(mainErrorLinear, "mainErrorLinear");
            FrameLayout errorHolderFrame = profileFormBinding.progressContainer;
            Intrinsics.checkNotNullExpressionValue(errorHolderFrame, "errorHolderFrame");
            uiUtils.animateErrorHolderIn(context, mainErrorLinear, errorHolderFrame);
            dismissKeyboard();
        }
        return true;
    }

    /**
     * Same contract as validateUsername: true means an error was shown.
     */
    private final boolean validatePassword() {
        TextFieldValidator textFieldValidator = this.passwordValidator;
        if (textFieldValidator == null || textFieldValidator.checkValidity()) {
            return false;
        }
        ProfileFormBinding profileFormBinding = this.binding;
        if (profileFormBinding != null) {
            profileFormBinding.toolbar.setErrorMessage(getString(2131952367));
            profileFormBinding.setAutoSave(Boolean.TRUE);
            UiUtils uiUtils = UiUtils.INSTANCE;
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            LinearLayoutCompat mainErrorLinear = profileFormBinding.toolbar.mainErrorLinear;
            Intrinsics.checkNotNullExpressionValue(mainErrorLinear, "mainErrorLinear");
            FrameLayout errorHolderFrame = profileFormBinding.progressContainer;
            Intrinsics.checkNotNullExpressionValue(errorHolderFrame, "errorHolderFrame");
            uiUtils.animateErrorHolderIn(context, mainErrorLinear, errorHolderFrame);
            dismissKeyboard();
        }
        return true;
    }

    /**
     * An unchecked consentCheckBox is the error case; toggleCheckbox flips this box.
     */
    private final boolean validateTerms() {
        ProfileFormBinding profileFormBinding = this.binding;
        return profileFormBinding != null ? showFieldError(!profileFormBinding.consentCheckBox.isChecked(), 2131953121) : false;
    }

    /**
     * Reads the binding, so it must run after onCreateView; with no binding each validator wraps
     * null. Each validator gets its own rule set built from the shared base rules, one adding the
     * email rule and the other the min-length rule.
     */
    private final void setupValidators() {
        ValidationRules rules = new ValidationRules().addNotEmptyRule().addTrimRule();
        TextFieldValidator textFieldValidator = new TextFieldValidator(this.binding == null ? null : this.binding.nameInput);
        ValidationRules addEmailRule = new ValidationRules(rules).addEmailRule();
        this.usernameValidator = textFieldValidator.applyRules(addEmailRule);

        TextFieldValidator textFieldValidator2 = new TextFieldValidator(this.binding == null ? null : this.binding.phoneInput);
        ValidationRules addMinLengthRule = ValidationRules.factory.copyOf(rules).addMinLengthRule();
        this.passwordValidator = textFieldValidator2.applyRules(addMinLengthRule);

    }

    /**
     * Checks run in a fixed order: username validity first, then a non-blank password, and only
     * then the loader and the login request. The password is only checked for being non-blank
     * here; the min-length rule is not applied on this path.
     */
    private final void submitLogin() {
        ProfileFormBinding profileFormBinding = this.binding;
        if (profileFormBinding != null) {
            dismissKeyboard();
            if (validateUsername()) {
                return;
            }
            // Password "  " trims to empty and takes this branch; the error is shown and the
            // method returns before any request.
            if (TextUtils.isEmpty(String.valueOf(profileFormBinding.phoneInput.getText()).trim())) {
                profileFormBinding.toolbar.setErrorMessage(getString(2131952365));
                profileFormBinding.setAutoSave(Boolean.TRUE);
                ProfileFormBinding profileFormBinding2 = this.binding;
                FrameLayout frameLayout = profileFormBinding2 != null ? profileFormBinding2.progressContainer : null;
                // Without a progress container the message is set but not animated in.
                if (frameLayout == null) {
                    return;
                }
                UiUtils uiUtils = UiUtils.INSTANCE;
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                LinearLayoutCompat mainErrorLinear = profileFormBinding.toolbar.mainErrorLinear;
                Intrinsics.checkNotNullExpressionValue(mainErrorLinear, "mainErrorLinear");
                uiUtils.animateErrorHolderIn(context, mainErrorLinear, frameLayout);
                return;
            }
            profileFormBinding.setAutoSave(Boolean.FALSE);
            // The loader is shown only while a parent fragment exists and is not being removed;
            // otherwise login still proceeds and loadingDialog keeps its earlier value.
            Fragment currentFragment = getParentFragment();
            if (currentFragment != null && !currentFragment.isRemoving()) {
                UiUtils uiUtils2 = UiUtils.INSTANCE;
                FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                loadingDialog = uiUtils2.showLoader(supportFragmentManager, getString(2131952480));
            }
            // The raw field text is sent, not the trimmed form checked above.
            getViewModel().login(String.valueOf(profileFormBinding.nameInput.getText()), String.valueOf(profileFormBinding.phoneInput.getText()));
        }
    }

    /**
     * String.trim drops characters up to ' ' at both ends, so " a " counts as non-blank and "" or
     * "  " do not.
     */
    private final boolean hasNonBlankText(AppCompatEditText appCompatEditText) {
        return !TextUtils.isEmpty(String.valueOf(appCompatEditText.getText()).trim());
    }

    private final void showIncorrectCredentials() {
        // Closes the loader before showing the message, as the other error handlers do.
        UiUtils.INSTANCE.dismissLoader(loadingDialog);
        String msg = requireActivity().getString(2131952517);
        Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
        showErrorMessage(msg);
    }

    private final void showNoInternetError() {
        UiUtils.INSTANCE.dismissLoader(loadingDialog);
        String msg = requireActivity().getString(2131952725);
        Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
        showErrorMessage(msg);
    }

    /**
     * Finishing and then starting the same intent relaunches the activity from scratch; with no
     * attached activity nothing happens.
     */
    private final void restartActivity() {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
            activity.startActivity(activity.getIntent());
        }
    }

    /**
     * The || chain stops at the first failing check, so exactly one message shows: blank
     * nameInput, then the nameInput validator, then the consent box, then the password validator.
     * Only when all pass are the loader, the request and the prefill values set.
     */
    private final void submitRegistration() {
        ProfileFormBinding profileFormBinding = this.binding;
        if (profileFormBinding != null) {
            if (validateEmailInput() || validateUsername() || validateTerms() || validatePassword()) {
                return;
            }
            UiUtils uiUtils = UiUtils.INSTANCE;
            FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            this.loadingDialog = uiUtils.showLoader(supportFragmentManager, getString(2131952479));
            profileFormBinding.setAutoSave(Boolean.FALSE);
            dismissKeyboard();
            // Starts from an all-default User; only name, username and password are filled in
            // below.
            User user = new User(0, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, 2097151, null);

            // each field is trimmed of characters <= ' ' at both ends
            CharSequence charSequence = String.valueOf(profileFormBinding.emailInput.getText());
            // Trace for "  ab ": start moves past two blanks to 2, 'a' sets startFound, end drops
            // from 4 to 3 over the trailing blank and 'b' stops the loop, giving subSequence(2, 4)
            // = "ab". An all-blank string pushes start past end and yields "".
            int start = 0;
            int end = charSequence.length() - 1;
            boolean startFound = false;
            while (start <= end) {
                boolean blank = Intrinsics.compare(charSequence.charAt(!startFound ? start : end), 32) <= 0;
                if (startFound) {
                    if (!blank) {
                        break;
                    } else {
                        end--;
                    }
                } else if (blank) {
                    start++;
                } else {
                    startFound = true;
                }
            }
            // The trimmed emailInput text becomes the user's name.
            user.setName(charSequence.subSequence(start, end + 1).toString());

            charSequence = String.valueOf(profileFormBinding.nameInput.getText());
            start = 0;
            end = charSequence.length() - 1;
            startFound = false;
            while (start <= end) {
                boolean blank = Intrinsics.compare(charSequence.charAt(!startFound ? start : end), 32) <= 0;
                if (startFound) {
                    if (!blank) {
                        break;
                    } else {
                        end--;
                    }
                } else if (blank) {
                    start++;
                } else {
                    startFound = true;
                }
            }
            // The trimmed nameInput text becomes the username.
            user.setUsername(charSequence.subSequence(start, end + 1).toString());

            charSequence = String.valueOf(profileFormBinding.phoneInput.getText());
            start = 0;
            end = charSequence.length() - 1;
            startFound = false;
            while (start <= end) {
                boolean blank = Intrinsics.compare(charSequence.charAt(!startFound ? start : end), 32) <= 0;
                if (startFound) {
                    if (!blank) {
                        break;
                    } else {
                        end--;
                    }
                } else if (blank) {
                    start++;
                } else {
                    startFound = true;
                }
            }
            // The trimmed password is both stored on the user and passed separately to register.
            String password = charSequence.subSequence(start, end + 1).toString();
            user.setPassword(password);
            getViewModel().register(user, password);
            // These values feed the next form: setupEmailField reads getPendingStatementUrl into
            // the email field, so the new username is prefilled, and setupPasswordField reads
            // getStatementUrl, which is cleared here so the password field starts empty.
            IxroLinFragment.IxroLinFactory factory = IxroLinFragment.factory;
            factory.setPendingStatementUrl(user.getUsername());
            factory.setStatementUrl(null);
        }
    }

    /**
     * Enter (key code 66) or the IME Done action (6) submits through onSubmit. Returning false
     * leaves the event unconsumed, so the default editor handling still runs.
     */
    private static final boolean onEditorActionStatic(LoginFragment loginFragment, TextView textView, int actionId, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(loginFragment, "this$0");
        if ((keyEvent != null && keyEvent.getKeyCode() == 66) || actionId == 6) {
            loginFragment.onSubmit();
        }
        return false;
    }

    /**
     * Bound only when the link is set up in onViewCreated.
     */
    private static final void onSignInClick(LoginFragment loginFragment, View view) {
        Intrinsics.checkNotNullParameter(loginFragment, "this$0");
        loginFragment.navigateToNextScreen();
    }

    /**
     * Reports each keyboard visibility change to the binding; when the newsletter variable is TRUE
     * and the keyboard opens, autoSave is set FALSE as well.
     */
    private final void registerKeyboardListener() {
        androidx.fragment.app.FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        KeyboardVisibilityEvent.setEventListener(requireActivity, this, (KeyboardVisibilityEventListener) right -> {
            ProfileFormBinding profileFormBinding = this.binding;
            if (profileFormBinding != null) {
                profileFormBinding.setKeyboardVisible((boolean) right);
                if (Intrinsics.areEqual(profileFormBinding.getNewsletter(), Boolean.TRUE) && right) {
                    profileFormBinding.setAutoSave(Boolean.FALSE);
                }
            }
        });
    }

    /**
     * Does nothing when detached; otherwise shows a new PrivacyPolicyScreen through
     * LevelLayoutHelper under that screen's tag.
     */
    private final void navigateToNextScreen() {
        dismissKeyboard();
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        PrivacyPolicyScreen.Companion companion = PrivacyPolicyScreen.Companion;
        LevelLayoutHelper.Companion.showLevel(activity, companion.newInstance(), companion.getTag(), null, 2131362274);
    }

    /**
     * The new fragment gets this fragment's model and is added to the activity's fragment manager
     * under the tag "google", not to the child manager. commitAllowingStateLoss lets the commit go
     * through even after the activity state has been saved, where a plain commit would throw.
     */
    private final void setupGoogleSignIn() {
        this.googleSignInFragment = GoogleSignInFragment.FACTORY.create();
        GoogleSignInFragment googleSignInFragment = this.googleSignInFragment;
        if (googleSignInFragment != null) {
            googleSignInFragment.setModel(getModel());
        }
        GoogleSignInFragment googleSignInFragment2 = this.googleSignInFragment;
        if (googleSignInFragment2 != null) {
            androidx.fragment.app.FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager == null) {
                return;
            }
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (transaction == null) {
                return;
            }
            androidx.fragment.app.FragmentTransaction addTransaction = transaction.add(googleSignInFragment2, "google");
            if (addTransaction == null) {
                return;
            }
            addTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Both listeners point at this fragment, whose onFocusChange and onTouch set autoSave FALSE.
     * Clipping to the round outline needs outlineProvider, hence the ordering in onViewCreated.
     */
    private final void setupEmailField(AppCompatEditText email) {
        email.setOnFocusChangeListener(this);
        email.setOnTouchListener(this);
        RoundOutlineProvider roundOutlineProvider = this.outlineProvider;
        if (roundOutlineProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOutlineProvider");
            roundOutlineProvider = null;
        }
        email.setOutlineProvider(roundOutlineProvider);
        email.setClipToOutline(true);

        // Holds the username that submitRegistration stored, if any.
        String storedEmail = IxroLinFragment.factory.getPendingStatementUrl();
        if (storedEmail != null) {
            email.setText(storedEmail);
        }
    }

    /**
     * Reads open_keyboard, which Factory.newInstance never sets, so it stays false unless a caller
     * adds it to the arguments.
     */
    private final void restoreFocus() {
        Bundle arguments;
        ProfileFormBinding profileFormBinding = this.binding;
        if (profileFormBinding != null && (arguments = getArguments()) != null) {
            Boolean openKeyboard = Boolean.valueOf(arguments.getBoolean("open_keyboard", false));
            if (Intrinsics.areEqual(openKeyboard, Boolean.TRUE)) {
                profileFormBinding.nameInput.requestFocus();
                hideKeyboardFrom(profileFormBinding.nameInput);
            }
        }
    }

    @SuppressLint({"ClickableViewAccessibility"})
    private final void setupPasswordField(AppCompatEditText password) {
        password.setOnFocusChangeListener(this);
        password.setOnEditorActionListener(this);
        String storedPassword = IxroLinFragment.factory.getStatementUrl();
        if (storedPassword != null) {
            password.setText(storedPassword);
        }
        password.setOnTouchListener((view, event) -> onPasswordTouch(password, this, view, event));
    }

    // a tap on the end drawable toggles password visibility
    private static final boolean onPasswordTouch(AppCompatEditText appCompatEditText, LoginFragment loginFragment, View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(appCompatEditText, "$this_apply");
        Intrinsics.checkNotNullParameter(loginFragment, "this$0");
        // Only a finger lift (action 1) can toggle, and only when the field has a right-hand
        // drawable, which is index 2 in the left, top, right, bottom array.
        if (motionEvent.getAction() != 1 || appCompatEditText.getCompoundDrawables()[2] == null) {
            return false;
        }
        // The touch must fall within the drawable's width of the right edge: with right 1000,
        // drawable width 60 and right padding 20, rawX must be at least 920.
        if (motionEvent.getRawX() + appCompatEditText.getPaddingRight() < appCompatEditText.getRight() - appCompatEditText.getCompoundDrawables()[2].getBounds().width()) {
            return false;
        }
        loginFragment.togglePasswordVisibility();
        // Consuming the lift keeps the field from also handling it as an ordinary tap.
        return true;
    }

    private final void togglePasswordVisibility() {
        ProfileFormBinding profileFormBinding = this.binding;
        if (profileFormBinding != null) {
            // autoSave TRUE selects the visible-password variation. Otherwise text with the
            // masked-password variation is used.
            profileFormBinding.setDarkMode(!Intrinsics.areEqual(profileFormBinding.getAutoSave(), Boolean.TRUE));
            if (Intrinsics.areEqual(profileFormBinding.getAutoSave(), Boolean.TRUE)) {
                profileFormBinding.phoneInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                profileFormBinding.phoneInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            Editable password = profileFormBinding.phoneInput.getText();
            if (password != null && !StringsKt.isBlank(password)) {
                // Puts the cursor after the last character once the input type changes, but only
                // for non-blank text.
                profileFormBinding.phoneInput.setSelection(profileFormBinding.phoneInput.length());
            }
            // Reapplies the font after every input-type change, because a password input type
            // makes TextView fall back to a monospace typeface.
            profileFormBinding.phoneInput.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(requireContext(), 2131296264));
        }
    }

    /**
     * Reuses local validation, so the field error appears only if the username validator also
     * rejects the text.
     */
    private final void onUsernameTaken() {
        validateUsername();
    }

    /**
     * Always returns true. The marketing flag, set in onViewCreated when the type is SignUp,
     * chooses between onLoginSuccess and navigateToEmailLogin.
     */
    @Override
    public boolean isSignedIn() {
        ProfileFormBinding profileFormBinding = this.binding;
        if (profileFormBinding != null ? Intrinsics.areEqual(profileFormBinding.getMarketing(), Boolean.TRUE) : false) {
            onLoginSuccess();
            return true;
        }
        navigateToEmailLogin();
        return true;
    }

    @Override
    public void navigateToReset() {

        // Replaces the content container with a PasswordRecoveryFragment2 started from the current
        // nameInput text, under a fixed tag string.
        ViewAnimations animations = new ViewAnimations();
        FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");

        PasswordRecoveryFragment2.Companion companion = PasswordRecoveryFragment2.Companion;

        animations.replaceFragmentAnimated(supportFragmentManager, 2131362274,
                companion.newInstance(String.valueOf(binding == null ? null : binding.nameInput != null ?
                        binding.nameInput.getText() : null))
                , "com.privalio.component.login.fragment.ResetFragment", true);
    }

    @Override
    public void toggleCheckbox() {
        CompoundButton compoundButton;
        ProfileFormBinding profileFormBinding = this.binding;
        // Flips the consent box that validateTerms checks; with no binding nothing changes.
        if (profileFormBinding != null && (compoundButton = profileFormBinding.consentCheckBox) != null) {
            compoundButton.setChecked(profileFormBinding != null && compoundButton != null && !compoundButton.isChecked());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The root is not attached here (false) because the fragment manager adds the returned
        // view itself; the stored binding is what onViewCreated and the handlers read.
        this.binding = ProfileFormBinding.inflate(inflater, container, false);
        ProfileFormBinding profileFormBinding = this.binding;
        View root = profileFormBinding != null ? profileFormBinding.getRoot() : null;
        return root;
    }

    @Override
    public void onSubmit() {
        // Any result other than TRUE, null included, shows the no-internet message and submits
        // nothing.
        new BooleanResultDispatcher((BooleanResultDispatcher.BooleanResultCallback) result -> {
            if (!Intrinsics.areEqual(result, Boolean.TRUE)) {
                showNoInternetError();
                return;
            }
            // A null loginType, from missing arguments, falls through to registration.
            if (loginType == AuthScreen.Login) {
                submitLogin();
            } else {
                submitRegistration();
            }
        });
    }

    @Override
    public void navigateToEmailLogin() {
        // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the named entry and everything above it are
        // popped; the pop is queued, not run at once.
        getParentFragmentManager().popBackStack("com.privalio.component.login.fragment.LoginWithEmailFragment", 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fires on every resume, including returns from other screens.
        Analytics.INSTANCE.trackScreen("oldAuth.registration");
    }

    /**
     * Shared by the three error handlers; with no binding the message is dropped.
     */
    public final void showErrorMessage(@NonNull String errorMsg) {
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        ProfileFormBinding profileFormBinding = this.binding;
        if (profileFormBinding != null) {
            profileFormBinding.toolbar.setErrorMessage(errorMsg);
            profileFormBinding.setAutoSave(Boolean.TRUE);
            UiUtils uiUtils = UiUtils.INSTANCE;
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            LinearLayoutCompat mainErrorLinear = profileFormBinding.toolbar.mainErrorLinear;
            Intrinsics.checkNotNullExpressionValue(mainErrorLinear, "mainErrorLinear");
            FrameLayout errorHolderFrame = profileFormBinding.progressContainer;
            Intrinsics.checkNotNullExpressionValue(errorHolderFrame, "errorHolderFrame");
            uiUtils.animateErrorHolderIn(context, mainErrorLinear, errorHolderFrame);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Action 6 is IME Done; it calls submitLogin directly, bypassing onSubmit's dispatcher
        // check and the loginType choice, and returns true to consume the action.
        if (actionId == 6) {
            submitLogin();
            return true;
        }
        return false;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        ProfileFormBinding profileFormBinding = this.binding;
        if (profileFormBinding != null) {
            // Runs on focus gained and lost alike, setting autoSave FALSE after the TRUE that the
            // error paths set.
            profileFormBinding.setAutoSave(Boolean.FALSE);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view != null) {
            // performClick is called so accessibility services see the touch as a click.
            view.performClick();
        }
        ProfileFormBinding profileFormBinding = this.binding;
        if (profileFormBinding != null) {
            profileFormBinding.setAutoSave(Boolean.FALSE);
        }
        // Returning false lets the field still take focus and place the cursor.
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        this.outlineProvider = new RoundOutlineProvider(requireContext());
        String loginReadableName;
        Bundle args = getArguments();
        // Missing arguments or key give null; a name that matches no AuthScreen constant throws
        // IllegalArgumentException from valueOf.
        AuthScreen loginType = ((args == null || (loginReadableName = args.getString("LoginType")) == null) ? null : AuthScreen.valueOf(loginReadableName));
        this.loginType = loginType;
        boolean firstScreen = false;
        Bundle args2 = getArguments();
        if (args2 != null) {
            // Defaults to false when the key is absent.
            firstScreen = args2.getBoolean("firstScreen");
        }

        setupValidators();
        restoreFocus();
        registerKeyboardListener();
        setupGoogleSignIn();

        ProfileFormBinding profileFormBinding = this.binding;
        if (profileFormBinding != null) {
            profileFormBinding.setProfile(this);
            profileFormBinding.setFirstScreen(firstScreen);
            profileFormBinding.setMarketing(loginType == AuthScreen.SignUp);
            this.emailField = profileFormBinding.nameInput;
            AppCompatEditText password = profileFormBinding.phoneInput;
            Intrinsics.checkNotNullExpressionValue(password, "cntLoginPassword");
            setupPasswordField(password);
            AppCompatEditText email = profileFormBinding.nameInput;
            Intrinsics.checkNotNullExpressionValue(email, "cntLoginEmail");
            setupEmailField(email);
            // A TextView keeps one editor-action listener, so this replaces the fragment set in
            // setupPasswordField; Done or Enter on the password field now goes through onSubmit
            // and its dispatcher check.
            profileFormBinding.phoneInput.setOnEditorActionListener((view1, actionId, event) -> onEditorActionStatic(this, view1, actionId, event));
            if (Intrinsics.areEqual(profileFormBinding.getNotifications(), Boolean.TRUE)) {
                // The link is set up only when the notifications variable is TRUE; the underline
                // spans the whole title.
                SpannableString title = new SpannableString(getString(2131952852));
                title.setSpan(new UnderlineSpan(), 0, title.length(), 0);
                profileFormBinding.linkText.setText(title);
                profileFormBinding.linkText.setOnClickListener(view12 -> onSignInClick(this, view12));
            }
        }
        observeViewState();
        observeNavigation();
    }

    @Override
    public void onLoginSuccess() {
        // Pops the top entry of the parent manager; the pop is queued rather than run at once.
        getParentFragmentManager().popBackStack();
        SignUpFragment.Companion.getGoogleFragment();
    }

    @Override
    public void onSignOut() {
        // Google sign-in starts only once setupGoogleSignIn has created the fragment; before
        // onViewCreated just the refresh action is dispatched.
        AppStore.getStore().dispatch(new RefreshSummaryAction());
        GoogleSignInFragment googleSignInFragment = this.googleSignInFragment;
        if (googleSignInFragment != null) {
            googleSignInFragment.startGoogleSignIn();
        }
    }
}
