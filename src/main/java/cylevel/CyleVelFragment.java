/*
 * Runs the manual frame-number entry step of bike registration: the user types a frame number, the
 * submit button is enabled only while the trimmed text is non-empty, and onPairingFinished sends
 * that text to the UnregisteredBikeRepository view model for checking. The check's callback leads
 * to a bike-in-use screen, a search warning, or a bike-type lookup that picks an IMEI screen or a
 * frame-number-only screen from the bike's registration flow. A loading dialog shown on submit is
 * dismissed by whichever branch runs and on pause. frameNumber remembers the last checked or
 * warned value, so resubmitting identical text skips the check.
 */
package cylevel;

import animation.LoadingDialogFragment;
import animation.RoundOutlineProvider;
import animation.ViewAnimations;

import app.actions.AppStore;
import app.analytics.Analytics;
import app.base2.BaseFragment;
import app.bike.activation.UnregisteredBikeRepository;
import app.bike.callback.PairingListener;
import app.dorretia.StorageImageLoader;
import app.common.utils.UiUtils;
import app.databinding.BikeRegistrationBinding2;
import app.databinding.TitleSubtitleBinding;

import activation.ActivationFragment;

import app.callbacks.ActionCallbacks;

import registration.ActivationMethod;


import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.bumptech.glide.Glide;
import com.privalio.drarorio.sdk.data.BikeType;
import com.privalio.drarorio.sdk.data.UnregisteredBike;
import com.google.android.material.button.MaterialButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import timber.log.Timber;
import androidx.fragment.app.DialogFragment;
import io.reactivex.schedulers.Schedulers;

public final class CyleVelFragment extends BaseFragment<Object> implements PairingListener, TextWatcher, ActionCallbacks {
    /**
     * Shared factory instance, built through the marker constructor with null, used by callers to
     * get a fragment with an empty arguments Bundle.
     */
    public static final Factory Companion = new Factory(null);
    /**
     * Created only in onViewCreated; every navigation method null-checks it, so navigation
     * requested before the view exists silently does nothing.
     */
    private ViewAnimations fragmentNavigator;
    /**
     * Set by onPairingFinished when a parent fragment is present, otherwise reset to null;
     * dismissed by each result branch and by onPause.
     */
    private LoadingDialogFragment loadingDialog;
    /**
     * Holds either the frame number of the last bike found or the trimmed field text after a
     * warning; onPairingFinished compares new input against it.
     */
    private String frameNumber;
    /**
     * Built in onCreate because it needs a context, and applied to the input field in
     * onViewCreated, so onCreate must run first.
     */
    private RoundOutlineProvider outlineProvider;
    private BikeRegistrationBinding2 binding;
    /**
     * Lazy holder for the UnregisteredBikeRepository view model; nothing is created until
     * getViewModel first reads it.
     */
    private final Lazy viewModel;

    @Override
    public void postBusEvent(){}

    public CyleVelFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The store comes from FragmentProvider wrapped in ViewModelStoreProvider, which resolves
        // to this fragment's own ViewModelStore, so the view model is scoped to this fragment;
        // creation extras come from the fragment's defaults.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UnregisteredBikeRepository.class), new ViewModelStoreProvider(fragmentProvider), this::getDefaultViewModelCreationExtras, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        outlineProvider = new RoundOutlineProvider(requireContext());
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // Changes the soft input mode of the host activity's window; skipped when the
                // fragment is not attached or the activity has no window.
                window.setSoftInputMode(32);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in the field so later callbacks can reach views; the presenter is
        // this fragment and the loading flag comes from a static registration state.
        binding = BikeRegistrationBinding2.inflate(inflater, container, false);
        if (binding != null) {
            binding.setPresenter(this);
            binding.setLoading(app.cylevel.CyleVelFragment.getInRegistration());
        }

        BikeRegistrationBinding2 binding = this.binding;
        // Reads this.binding when the action fires rather than capturing the local, so it sees the
        // binding current at that time; only the done action restores the subtitle.
        final TextView.OnEditorActionListener listener = (textView, action, keyEvent) -> {
            if (action == EditorInfo.IME_ACTION_DONE) {
                BikeRegistrationBinding2 currentbinding = this.binding;
                if ( currentbinding != null ) {
                    TitleSubtitleBinding titleLayout = currentbinding.titleLayout;
                    if (titleLayout != null) {
                        titleLayout.setSubtitle( getString(2131953010));
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the default editor action handling
            // still runs after the subtitle update.
            return false;
        };
        if (binding != null) {
            TextView inputField = binding.inputField;
            if (inputField != null) {
                inputField.setOnEditorActionListener(listener);
            }
        }
        // Null when inflation produced no binding.
        return binding != null ? binding.getRoot() : null;
    }

    private final void loadBikeImage()
    {
        // The image bytes are loaded on the io scheduler and delivered on the Android main thread,
        // which the view changes and Glide call below need.
        Observable<byte[]> disposable = StorageImageLoader.instance.getSecondaryImages().subscribeOn( Schedulers.io()).observeOn( AndroidSchedulers.mainThread());

        final Function1<byte[], Unit> imageConsumer = (bytes) -> {
            // Re-reads the binding at delivery time because the view may have been destroyed while
            // loading; if it is null the bytes are dropped.
            BikeRegistrationBinding2 binding = CyleVelFragment.this.binding;
            if (binding != null) {
                binding.animationView.setVisibility(8);
                // Glide decodes the raw bytes as a bitmap into the icon view after the animation
                // view's visibility is changed.
                Glide.with(CyleVelFragment.this.requireContext()).asBitmap().load(bytes).into(binding.iconView);
            }
            return Unit.INSTANCE;
        };

        final Function1<Throwable, Unit> errorConsumer = (error) -> {
            // Load errors are only logged; the screen keeps its current image state.
            Timber.Forest.e(error);
            return Unit.INSTANCE;
        };

        Disposable subscription = disposable.subscribe( value -> {
            imageConsumer.invoke(value);
        }, value -> {
            errorConsumer.invoke(value);
        });
        if ( subscription != null) {
            // The subscription is handed to the shared AppStore disposables container instead of
            // being stored in this fragment.
            AppStore.getDisposables().add(subscription);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        BikeRegistrationBinding2 binding = this.binding;
        if (binding != null) {
            View submitButton = binding.submitButton;
            if (submitButton != null) {
                // trim leading and trailing whitespace / control characters
                CharSequence inputText = editable.toString();
                // Example: for "  AB1 ", start moves from 0 to 2 on the two spaces, the 'A' flips
                // to checking the end, end moves from 5 to 4, then '1' stops the loop, giving
                // "AB1". For "" or all-space text the result is empty.
                int start = 0;
                int end = inputText.length() - 1;
                boolean checkedEnd = false;
                while (start <= end) {
                    boolean checkedStart = Intrinsics.compare(inputText.charAt(!checkedEnd ? start : end), 32) <= 0;
                    if (!checkedEnd) {
                            if (!checkedStart) {
                                checkedEnd = true;
                            } else {
                                start++;
                            }
                    } else {
                        if (!checkedStart) {
                            break;
                        } else {
                            end--;
                        }
                    }
                }
                // Empty trimmed text disables submit, so whitespace-only input cannot be
                // submitted.
                submitButton.setEnabled(inputText.subSequence(start, end + 1).toString().length() > 0);
            }
        }
        BikeRegistrationBinding2 binding1 = this.binding;
        View submitButton;
        // Computed after setEnabled above so it reads the updated state: a fixed colour when
        // enabled, the resource colour when disabled or when the binding or button is missing.
        ColorStateList colorList = ColorStateList.valueOf((binding1 != null && (submitButton = binding1.submitButton) != null && submitButton.isEnabled()) ? -1 : ContextCompat.getColor( requireContext(), 2131100825));
        BikeRegistrationBinding2 binding2 = this.binding;
        if (binding2 != null) {
            MaterialButton submitButton1 = binding2.submitButton;
            if (submitButton1 != null) {
                // The same colour list drives both the stroke and the text colour, so both always
                // match the enabled state.
                submitButton1.setStrokeColor( colorList);
            }
        }
        BikeRegistrationBinding2 binding3 = this.binding;
        if (binding3 != null) {
            TextView submitButton2 = binding3.submitButton;
            if (submitButton2 != null) {
                submitButton2.setTextColor( colorList);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onPairingStarted() {
        // Kotlin default-argument bridge: only the third argument takes its default
        UiUtils.INSTANCE.openSupportWebView(requireActivity(), 2131362268);
    }

    @Override
    public void onPairingFinished() {

        // Closes the keyboard before any result screen or warning appears.
        dismissKeyboard();
        String text;
        BikeRegistrationBinding2 binding1 = this.binding;
        if ( binding1 != null ) {
            AppCompatEditText appCompatEditText = binding1.inputField;
            if (appCompatEditText != null) {
                Editable editable = appCompatEditText.getText();
                if (editable != null) {
                    CharSequence inputText = editable.toString();
                    if (inputText != null) {
                        // Same trimming as in afterTextChanged; every missing binding, field or
                        // text falls back to the empty string.
                        int start = 0;
                        int end = inputText.length() - 1;
                        boolean checkedEnd = false;
                        while (start <= end) {
                            boolean checkedStart = Intrinsics.compare(inputText.charAt(!checkedEnd ? start : end), 32) <= 0;
                            if (!checkedEnd) {
                                if (!checkedStart) {
                                    checkedEnd = true;
                                } else {
                                    start++;
                                }
                            } else {
                                if (!checkedStart) {
                                    break;
                                } else {
                                    end--;
                                }
                            }
                        }
                        text = inputText.subSequence(start, end + 1).toString();
                        if (text == null) {
                            text = "";
                        }
                    } else {
                        text = "";
                    }
                } else {
                    text = "";
                }
            } else {
                text = "";
            }
        } else {
            text = "";
        }
        // Matching the remembered frameNumber repeats the warning directly without calling the
        // view model. For example, after a warning for "X12" set frameNumber to "X12",
        // resubmitting "X12" shows the warning again immediately.
        if ( Intrinsics.areEqual( text, frameNumber ))
        {
            showSearchWarning(text);
            return;
        }

        // Final copy so the callback lambda can pass the searched text on to the bike-in-use
        // screen.
        final String searched = text;
        // Callback order: a true first argument means the bike is in use; otherwise a non-null
        // third argument triggers a warning for that value; otherwise the bike type is fetched and
        // navigation follows its registration flow.
        getViewModel().checkFrameNumber(text, (action, bike, search_frame ) -> {
            if (action) {
                showBikeInUse(bike, searched);
                return Unit.INSTANCE;
            } else if (search_frame != null) {
                showSearchWarning(search_frame);
                return Unit.INSTANCE;
            } else {
                getViewModel().fetchBikeType((unregisteredBike, bikeType) -> {
                    navigateByFlow(unregisteredBike, bikeType);
                    return Unit.INSTANCE;
                });
            }
            return Unit.INSTANCE;
        });

        String loaderMessage;
        // The loader is shown after the check is started, in the parent's child fragment manager;
        // without a parent fragment no loader is shown and the field is cleared to null.
        Fragment parentFragment = getParentFragment();
        if ( parentFragment != null )
        {
            FragmentManager fragmentManager = parentFragment.getChildFragmentManager();
            if (fragmentManager != null) {
                loaderMessage = getString(2131952476);
                loadingDialog = UiUtils.INSTANCE.showLoader(fragmentManager, loaderMessage);
            } else {
                loadingDialog = null;
            }
        }
        else
        {
            loadingDialog = null;
        }
    }

    private final void navigateByFlow(UnregisteredBike unregisteredBike, BikeType bikeType) {
        ActivationMethod segment;
        // Each result path dismisses the loader first so it never stays over the next screen.
        DialogFragment dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Stores the found bike's frame number before branching, so the same input submitted again
        // goes to the warning path.
        this.frameNumber = unregisteredBike.getFramenumber();
        segment = unregisteredBike.getRegistrationFlow();
        ActivationMethod activationMethod = segment;
        // A bike without a registration flow stops here with no navigation; only IMEI and
        // FRAMENUMBER_ONLY lead anywhere.
        if (activationMethod == null) {
            return;
        }
        switch ( activationMethod ) {
            case IMEI:
                navigateWithImei(unregisteredBike, bikeType);
                return;
            case FRAMENUMBER_ONLY:
                navigateFrameOnly(unregisteredBike, bikeType);
                return;
        }
    }

    private final void showSearchWarning(String searchedFrame) {
        FragmentManager fragmentManager;
        DialogFragment dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        // This first assignment is replaced at the end of the method by the trimmed field text.
        this.frameNumber = searchedFrame;
        // The warning screen is given the value reported by the check, which may differ from the
        // text in the field.
        ActivationCodeErrorFragment warningFragment = ActivationCodeErrorFragment.FACTORY.newInstance(searchedFrame);
        String field_frame = "";
        BikeRegistrationBinding2 bikeRegistrationBinding = this.binding;
        if (bikeRegistrationBinding != null) {
            AppCompatEditText inputField = bikeRegistrationBinding.inputField;
            if ( inputField != null ) {
                Editable editable = inputField.getText();
                if (editable != null) {
                    CharSequence inputText = editable.toString();
                    if (inputText != null) {
                        int start = 0;
                        int end = inputText.length() - 1;
                        boolean checkedEnd = false;
                        while (start <= end) {
                            boolean checkedStart = Intrinsics.compare(inputText.charAt(!checkedEnd ? start : end), 32) <= 0;
                            if (!checkedEnd) {
                                if (!checkedStart)
                                    checkedEnd = true;
                                else
                                    start++;
                            } else {
                                if (!checkedStart)
                                    break;
                                else
                                    end--;
                            }
                        }
                        // Same trimming as in afterTextChanged; a missing binding, field or text
                        // leaves the empty string.
                        field_frame = inputText.subSequence(start, end + 1).toString();
                    }
                }
                else
                    field_frame = "";
            }
            else
                field_frame = "";
        }
        else
            field_frame = "";

        this.frameNumber = field_frame;

        Fragment parentFragment = getParentFragment();
        if ( parentFragment != null ) {
            fragmentManager = parentFragment.getChildFragmentManager();
            if (fragmentManager != null) {
                ViewAnimations viewAnimations = this.fragmentNavigator;
                if ( viewAnimations != null) {
                    // Replaces the content of the shared container id in the parent's child
                    // manager and adds the transaction to the back stack, so back returns to this
                    // screen.
                    viewAnimations.replaceFragmentAnimated(fragmentManager, 2131362268, warningFragment, "Frame_search_warning_fragment", true);
                }
            }

        }
    }

    private final void showBikeInUse(String bike, String searched) {
        DialogFragment dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        dismissKeyboard();
        Fragment parentFragment = getParentFragment();
        // Without a parent fragment there is no manager and the bike-in-use screen is not shown.
        FragmentManager fragmentManager = parentFragment != null ? parentFragment.getChildFragmentManager() : null;
        if (fragmentManager != null ) {
            ViewAnimations viewAnimations = this.fragmentNavigator;
            if ( viewAnimations != null) {
                // The bike value from the check and the searched text go into the new screen's
                // arguments.
                ActivationFragment bikeInUseFragment = ActivationFragment.Companion.newInstance(bike, searched);
                viewAnimations.replaceFragmentAnimated(fragmentManager, 2131362268, bikeInUseFragment, "com.privalio.component.cylevel.BikeInUseFragment", true);
            }
        }
    }

    private final void navigateFrameOnly(UnregisteredBike unregisteredBike, BikeType bikeType) {
        String bikeName = bikeType.getName();
        // A bike type without a name ends the flow here with no navigation.
        if ( bikeName != null ) {
            FrameNumberRegistrationFragment frameOnlyFragment = FrameNumberRegistrationFragment.Companion.newInstance(unregisteredBike.getFramenumber(), unregisteredBike.getPartialIMEI(), bikeName);
            ViewAnimations viewAnimations = this.fragmentNavigator;
            if (viewAnimations != null) {
                // Unlike the other paths, this uses this fragment's parent fragment manager rather
                // than the parent fragment's child manager.
                FragmentManager parentManager = getParentFragmentManager();
                viewAnimations.replaceFragmentAnimated(parentManager, 2131362268, frameOnlyFragment, "com.privalio.component.cylevel.fragment.FrameOnlyFragment", true);
            }
        }
    }

    private final void navigateWithImei(UnregisteredBike unregisteredBike, BikeType bikeType) {
        String name = bikeType.getName();
        if (name != null) {
            String framenumber = unregisteredBike.getFramenumber();
            String partialImei = unregisteredBike.getPartialIMEI();
            // A missing partial IMEI is passed as the empty string because the IMEI screen takes a
            // non-null value here.
            if (partialImei == null) {
                partialImei = "";
            }
            // Frame number, partial IMEI, type name and bike type id become the IMEI screen's
            // arguments.
            ImeiFragment imeiFragment = ImeiFragment.Companion.newInstance(framenumber, partialImei, name, unregisteredBike.getBikeTypeId());

            Fragment parentFragment = getParentFragment();
            FragmentManager fragmentManager = parentFragment != null ? parentFragment.getChildFragmentManager() : null;
            if (fragmentManager != null) {
                ViewAnimations viewAnimations = this.fragmentNavigator;
                if (viewAnimations != null) {
                    viewAnimations.replaceFragmentAnimated(fragmentManager, 2131362268, imeiFragment, ImeiFragment.Companion.getTAG_IMEI_FRAGMENT(), true);
                }
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        DialogFragment dialog = this.loadingDialog;
        if (dialog != null) {
            // Dismissing on pause keeps a loader from staying up while the screen is not visible.
            dialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("bikeCreate.activationCodeManualInput");
        // Passes whatever loader is stored, possibly null, to the shared dismiss helper whenever
        // the screen becomes visible again.
        UiUtils.INSTANCE.dismissLoader(loadingDialog);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Navigation becomes possible from this point; see the fragmentNavigator field.
        fragmentNavigator = new ViewAnimations();
        loadBikeImage();
        BikeRegistrationBinding2 binding = this.binding;
        if (binding != null) {
            // Registering this fragment as a TextWatcher is what makes afterTextChanged update the
            // submit button.
            binding.inputField.addTextChangedListener(this);
            binding.inputField.setOutlineProvider(outlineProvider);
            binding.inputField.setClipToOutline(true);
            binding.headerLayout.setModel(this);
            binding.headerLayout.rootLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), 2131099777));
            binding.headerLayout.setEnabled( Boolean.TRUE);
            // This step shows its first progress bar as full.
            binding.progressLayout.firstBar.setProgress(100);
        }

        // Runs after the binding setup so the field and listeners already exist.
        focusFrameInput();
        observeKeyboard();
    }

    private final void focusFrameInput()
    {
        BikeRegistrationBinding2 binding = this.binding;
        if (binding != null) {
            binding.inputField.requestFocus();
            // Places the cursor after any existing text.
            binding.inputField.setSelection(binding.inputField.length());
            // Focuses the field but hides the keyboard, so the keyboard does not open on entry.
            hideKeyboardFrom(binding.inputField);
        }
    }

    private final void observeKeyboard()
    {
        FragmentActivity activity = requireActivity();
        // The subtitle is cleared while the keyboard is open and restored when it closes, matching
        // the done-action listener in onCreateView; this fragment is passed alongside the
        // activity.
        KeyboardVisibilityEvent.setEventListener(activity, this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (isOpen) {
                    BikeRegistrationBinding2 currentbinding = CyleVelFragment.this.binding;
                    if (currentbinding != null) {
                        TitleSubtitleBinding titleLayout = currentbinding.titleLayout;
                        if (titleLayout != null) {
                            titleLayout.setSubtitle( null);
                        }
                    }

                } else {
                    BikeRegistrationBinding2 currentbinding2  = CyleVelFragment.this.binding;
                    if (currentbinding2 != null) {
                        TitleSubtitleBinding titleLayout = currentbinding2.titleLayout;
                        if (titleLayout != null) {
                            titleLayout.setSubtitle( getString(2131953010));
                        }
                    }
                }
            }
        });
    }

    @Override
    public void handleBackPress() {
        dismissKeyboard();

        Fragment parentFragment = getParentFragment();
        if ( parentFragment != null ) {
            FragmentManager fragmentManager = parentFragment.getChildFragmentManager();
            if (fragmentManager != null) {
                // Returns to the previous screen in the parent's child back stack; without a
                // parent fragment nothing is popped.
                fragmentManager.popBackStack();
            }
        }
    }

    private final UnregisteredBikeRepository getViewModel() {
        // First access creates the view model through the lazy holder; later calls return the same
        // instance.
        return (UnregisteredBikeRepository) viewModel.getValue();
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Public entry used by the static Companion field; the marker argument is ignored.
         */
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final CyleVelFragment newInstance() {
            CyleVelFragment fragment = new CyleVelFragment();
            // An empty arguments Bundle is attached; this screen reads no arguments.
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }
}
