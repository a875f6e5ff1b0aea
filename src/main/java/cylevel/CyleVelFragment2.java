/*
 * Drives the first bike registration step: it shows preview images, takes a scanned frame number
 * and moves to the next screen based on what the lookup finds. Image bytes arrive from two
 * StorageImageLoader streams whose subscriptions are kept in the shared AppStore disposables.
 * Primary images load at once, and secondary ones load after a delay on a main-looper Handler.
 * onResult starts a frame lookup through UnregisteredBikePresenter and shows a loader. The
 * listener callbacks dismiss that loader and replace this screen in the parent's child fragment
 * manager through ViewAnimations. A static lock blocks repeated scanner openings until a fragment
 * pauses or stops.
 */
package cylevel;

import com.privalio.R;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.privalio.drarorio.sdk.data.BikeType;
import com.privalio.drarorio.sdk.data.UnregisteredBike;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import activation.ActivationFragment;
import app.analytics.Analytics;
import app.analytics.TrackingEvent;
import animation.LoadingDialogFragment;
import animation.ViewAnimations;
import app.base2.BaseFragment;
import app.bike.callback.BikeSessionListener;
import app.bike.callback.UnregisteredBikeListener;
import app.databinding.BikeRegistrationBaseBinding;
import app.features.BikeRegistrationFeature;
import app.features.FeatureManager;
import app.callbacks.ActionCallbacks;
import registration.ActivationMethod;
import app.bike4.UnregisteredBikePresenter;
import app.dorretia.StorageImageLoader;
import app.actions.AppStore;
import app.common.utils.UiUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

public final class CyleVelFragment2 extends BaseFragment<Object> implements BikeSessionListener, ScanFragment.ScanListener, UnregisteredBikeListener, ActionCallbacks {
    /**
     * Static, so one lock is shared by every instance. openScanner sets it, onPause and onStop clear it,
     * and the Companion lets other code set it directly.
     */
    private static boolean navigationLocked = false;
    public static final Companion FACTORY = new Companion();
    /**
     * The loader shown by onResult. Each result callback dismisses it before navigating, and
     * onPause dismisses it too. It is null when no child fragment manager was available.
     */
    private LoadingDialogFragment activeDialog;
    /**
     * Picks the title hint: true shows the bike details text, and false shows the frame-number
     * instruction.
     */
    private boolean imeiMode;
    /**
     * Read from the from_loader argument in onViewCreated, and false when there are no arguments.
     */
    private boolean fromLoader;
    /**
     * Holds only the Handler most recently made by scheduleImageLoad.
     * removeCallbacksAndMessages(null) in onDestroy and onStop cancels only the posts queued
     * through that one.
     */
    private Handler handler;
    private BikeRegistrationBaseBinding mBinding;
    private ViewAnimations navigator;
    /**
     * Created in onCreateView and given this fragment. onResult uses it to look up bikes by frame
     * number.
     */
    private UnregisteredBikePresenter activationCodeHandler;

    public static final class Companion {
        private Companion() {
        }

        public final CyleVelFragment2 newInstance(boolean fromLoader) {
            CyleVelFragment2 cyleVelFragment = new CyleVelFragment2();
            Bundle args = new Bundle();
            args.putBoolean("from_loader", fromLoader);
            cyleVelFragment.setArguments(args);
            return cyleVelFragment;
        }

        /**
         * Has the same effect as setNavigationLock. Passing true makes onSessionCancelled return
         * at once in every instance.
         */
        public final void setNavigationLocked(boolean isLocked) {
            CyleVelFragment2.setNavigationLock(isLocked);
        }
    }

    public static final void setNavigationLock(boolean locked) {
        navigationLocked = locked;
    }

    /**
     * Called from both onAttach and onViewCreated (the latter only when getContext() is non-null). Each stream is
     * subscribed on Schedulers.io() and observed on AndroidSchedulers.mainThread(). Each subscription is added to
     * AppStore.getDisposables(), on which onDestroy and onStop call clear().
     */
    private final void subscribeToImageStreams() {
        StorageImageLoader instance = StorageImageLoader.instance;
        Observable triggerSecondaryObservable = instance.getSecondaryImages()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
        CyleVelFragment2 fragment = this;
        // Each stream passes through a subscribe callback, a dispatch helper, a Function1 and then
        // a handler method. Secondary bytes go to scheduleImageLoad, primary bytes go to
        // loadImageFromBytes, and errors are only logged through Timber.
        Function1 onSecondaryImage = (Function1<byte[], Unit>) bytes -> scheduleImageLoad(fragment, bytes);
        Consumer onData = value -> dispatchFirstBytes(onSecondaryImage, value);
        Function1 onError = (Function1<Throwable, Unit>) error -> logPreviewError(error);
        Disposable subscribe = triggerSecondaryObservable.subscribe(onData, value -> dispatchErrorValue(onError, value));
        if (subscribe != null) {
            AppStore.getDisposables().add(subscribe);
        }
        Observable triggerPrimaryObservable = instance.getPrimaryImages()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
        Function1 onPrimaryImage = (Function1<byte[], Unit>) bytes -> loadImageFromBytes(fragment, bytes);
        Consumer onData2 = value -> dispatchThirdBytes(onPrimaryImage, value);
        Function1 onError2 = (Function1<Throwable, Unit>) error -> logStreamError(error);
        Disposable subscribe2 = triggerPrimaryObservable.subscribe(onData2, value -> dispatchSecondBytes(onError2, value));
        if (subscribe2 != null) {
            AppStore.getDisposables().add(subscribe2);
        }
    }

    /**
     * Reads mBinding without a null check, so it relies on onCreateView having already run.
     */
    private static final Unit loadImageFromBytes(CyleVelFragment2 this$0, byte[] it) {
        BikeRegistrationBaseBinding binding = this$0.mBinding;
        // 8 is View.GONE, so the loading animation is hidden when a primary image arrives.
        // requireContext throws IllegalStateException if the fragment is detached by then.
        binding.lottieView.setVisibility(8);
        Glide.with(this$0.requireContext()).asDrawable().load(it).into(binding.iconImage);
        return Unit.INSTANCE;
    }

    /**
     * Passes an emitted value or error on to its Function1. The value is cast unchecked inside the
     * lambda, so the data paths need the stream to emit byte[], or a ClassCastException follows.
     */
    private static final void dispatchThirdBytes(Function1 consumer, Object value) {
        consumer.invoke(value);
    }

    private static final Unit logStreamError(Throwable it) {
        Timber.Forest.e(it);
        return Unit.INSTANCE;
    }

    private static final void dispatchSecondBytes(Function1 consumer, Object value) {
        consumer.invoke(value);
    }

    private static final Unit scheduleImageLoad(CyleVelFragment2 this$0, byte[] it) {
        BikeRegistrationBaseBinding binding = this$0.mBinding;
        // Show the second image only after a short delay
        Handler h = (this$0.handler = new Handler(Looper.getMainLooper()));
        // Each call creates and stores a new Handler, replacing the previous one. The binding is
        // captured now, and after 500 ms the bytes are loaded into secondIcon. Two quick emissions
        // give two delayed loads.
        h.postDelayed(() -> loadDelayedImage(binding, this$0, it), 500L);
        return Unit.INSTANCE;
    }

    private static final void loadDelayedImage(BikeRegistrationBaseBinding this_apply, CyleVelFragment2 this$0, byte[] it) {
        // Hides the loading animation the same way the primary path does, then loads the bytes
        // into secondIcon.
        this_apply.lottieView.setVisibility(8);
        Glide.with(this$0.requireContext()).asDrawable().load(it).into(this_apply.secondIcon);
    }

    private static final void dispatchFirstBytes(Function1 consumer, Object value) {
        consumer.invoke(value);
    }

    private static final Unit logPreviewError(Throwable it) {
        Timber.Forest.e(it);
        return Unit.INSTANCE;
    }

    private static final void dispatchErrorValue(Function1 consumer, Object value) {
        consumer.invoke(value);
    }

    private void updateHintOnUiThread() {
        CyleVelFragment2 fragment = this;
        // Updates only when isAdded() is true. The text change is posted to the activity's UI thread,
        // so this can be called from a stream callback.
        if (fragment.isAdded()) {
            requireActivity().runOnUiThread(() -> {
                updateHintText(fragment);
            });
        }
    }

    private static final void updateHintText(CyleVelFragment2 this$0) {
        // Example: after setImeiMode(true) the title shows bike_register_details, and with the
        // default false it shows the frame-number instruction. mBinding is used without a null
        // check.
        int r1 = this$0.imeiMode ? R.string.bike_register_details : R.string.enter_the_frame_number_from_the_manual;
        BikeRegistrationBaseBinding binding = this$0.mBinding;
        binding.titleInclude.setTitle(this$0.getString(r1));
    }

    @Override
    public void onSessionCancelled() {
        FragmentManager mManager;
        FragmentManager mManager2;
        // Because the lock is static, a second cancel from any instance before onPause or onStop
        // returns here without opening another scanner.
        if (navigationLocked) {
            return;
        }
        // The lock is taken before the manager checks, so an early return below leaves it held
        // until onPause or onStop runs.
        navigationLocked = true;
        ScanFragment.Companion factory = ScanFragment.Companion;
        String string = getString(R.string.frame_label);
        // The scanner is built with the frame label and with this fragment as its ScanListener, so
        // its result comes back to onResult.
        ScanFragment scanFragment = factory.newInstance(string, this);
        Fragment baseFragment = getParentFragment();
        if (baseFragment == null || (mManager = baseFragment.getChildFragmentManager()) == null) {
            return;
        }
        Fragment baseFragment2 = getParentFragment();
        if (baseFragment2 != null && (mManager2 = baseFragment2.getChildFragmentManager()) != null) {
            // Pending transactions on the child manager are run first, so the replace below starts
            // from a settled stack.
            mManager2.executePendingTransactions();
        }
        if (this.navigator != null) {
            // Puts the scanner in R.id.container under the ScannerFragmentFRAME tag. This does
            // nothing while navigator is still null.
            this.navigator.replaceFragmentAnimated(mManager, R.id.container, scanFragment, "com.privalio.component.cylevel.fragment.ScannerFragmentFRAME", true);
        }
    }

    @Override
    public void onUnregisteredBikeFound(UnregisteredBike unregisteredBike, BikeType bikeType) {
        // The loader shown by onResult is dismissed first, before any of the exits below.
        if (this.activeDialog != null) {
            this.activeDialog.dismiss();
        }
        String frameNumber = unregisteredBike.getFramenumber();
        String imei = unregisteredBike.getPartialIMEI();
        String typeName = bikeType.getName();
        // A type without a name, a null getParentFragment() or getChildFragmentManager(), or a null registration flow leaves the user
        // on this screen with no navigation.
        if (typeName != null) {
            Fragment mFragment = getParentFragment();
            if (mFragment == null) {
                return;
            }
            FragmentManager mManager = mFragment.getChildFragmentManager();
            if (mManager == null) {
                return;
            }
            ActivationMethod registrationFlow = unregisteredBike.getRegistrationFlow();
            if (registrationFlow == null) {
                return;
            }
            ActivationMethod activationMethod = registrationFlow;
            // IMEI opens ImeiFragment and FRAMENUMBER_ONLY opens FrameNumberRegistrationFragment.
            // Any other ActivationMethod value leaves the screen as it is.
            switch (activationMethod) {
                case IMEI:
                    ImeiFragment.Companion factory = ImeiFragment.Companion;
                    // A missing partial IMEI becomes an empty string for the IMEI screen, while
                    // the frame-only screen receives it unchanged, possibly null.
                    if (imei == null) {
                        imei = "";
                    }
                    ImeiFragment imeiFragment = factory.newInstance(frameNumber, imei, typeName, unregisteredBike.getBikeTypeId());
                    if (this.navigator != null) {
                        this.navigator.replaceFragmentAnimated(mManager, R.id.container, imeiFragment, factory.getTAG_IMEI_FRAGMENT(), true);
                    }
                    break;
                case FRAMENUMBER_ONLY:
                    FrameNumberRegistrationFragment frameNumberRegistrationFragment = FrameNumberRegistrationFragment.Companion.newInstance(frameNumber, imei, typeName);
                    if (this.navigator != null) {
                        this.navigator.replaceFragmentAnimated(mManager, R.id.container, frameNumberRegistrationFragment, "com.privalio.component.cylevel.fragment.FrameFragment", true);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onSessionOpened() {
        // mBinding is read without a null check, so this must run after onCreateView. Example: two
        // calls after onViewCreated go true to false and back to true.
        BikeRegistrationBaseBinding binding = this.mBinding;
        BikeRegistrationBaseBinding binding2 = this.mBinding;
        // Flips the loading flag, which onViewCreated starts as true.
        binding.setLoading(!binding2.getLoading());
    }

    @Override
    public void checkBluetoothPermission() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Subscribes as soon as the fragment is attached. onViewCreated subscribes again when it
        // has a context, so each stream can hold two subscriptions until clear() runs, and each
        // emission then triggers two loads.
        subscribeToImageStreams();
    }

    public final void setImeiMode(boolean on) {
        this.imeiMode = on;
        // Any thread may call this. The title change is posted to the UI thread and skipped when
        // the fragment is not added.
        updateHintOnUiThread();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No null check follows: the other methods read mBinding directly and depend on this
        // having run.
        this.mBinding = BikeRegistrationBaseBinding.inflate(inflater, container, false);
        BikeRegistrationBaseBinding binding = this.mBinding;
        binding.setListener(this);
        // A new presenter is made each time the view is created, and it is given this fragment.
        this.activationCodeHandler = new UnregisteredBikePresenter(this);
        BikeRegistrationBaseBinding binding2 = this.mBinding;
        View u = binding2.getRoot();
        return u;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both teardown hooks, onDestroy and onStop, drop pending delayed image posts and call clear() on the
        // shared disposables.
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        AppStore.getDisposables().clear();
    }

    @Override
    public void onSessionClosed() {
        UiUtils.INSTANCE.openSupportWebView(requireActivity(), R.id.container);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing the static lock here lets the scanner open again once the user comes back.
        navigationLocked = false;
        if (this.activeDialog != null) {
            this.activeDialog.dismiss();
        }
    }

    /**
     * Dismisses the loader, then opens ActivationFragment with the key and frame number under the
     * BikeInUseFragment tag. Without a parent or a child manager it returns after the dismissal
     * and does not navigate.
     */
    @Override
    public void onCredentialsRequired(String activationKey, String frameNumber) {
        if (this.activeDialog != null) {
            this.activeDialog.dismiss();
        }
        Fragment mFragment = getParentFragment();
        if (mFragment == null) {
            return;
        }
        FragmentManager mManager = mFragment.getChildFragmentManager();
        if (mManager == null) {
            return;
        }
        if (this.navigator != null) {
            this.navigator.replaceFragmentAnimated(mManager, R.id.container, ActivationFragment.Companion.newInstance(activationKey, frameNumber), "com.privalio.component.cylevel.BikeInUseFragment", true);
        }
    }

    @Override
    public void onResult(String result) {
        // The scan is tracked even when result is null.
        Analytics.track(TrackingEvent.ACTIVATION_CODE_SCANNED);
        if (result != null) {
            UnregisteredBikePresenter unregisteredBikePresenter = this.activationCodeHandler;
            if (unregisteredBikePresenter != null) {
                // A null result skips the lookup but still shows the loader, which then stays
                // until a callback or onPause dismisses it.
                unregisteredBikePresenter.fetchBikesByFrame(result);
            }
        }
        Fragment mFragment = getParentFragment();
        LoadingDialogFragment loadingDialogFragment = null;
        if (mFragment != null) {
            FragmentManager mManager = mFragment.getChildFragmentManager();
            if (mManager != null) {
                loadingDialogFragment = UiUtils.INSTANCE.showLoader(mManager, getString(R.string.bike_register_step1_intro_download_text));
            }
        }
        // Replaces any earlier loader reference without dismissing that loader. The value is null
        // when no child manager was found.
        this.activeDialog = loadingDialogFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("bikeCreate.activationCodeIntro");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Does the same cleanup as onDestroy and also releases the static lock, as onPause does.
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        AppStore.getDisposables().clear();
        navigationLocked = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateHintOnUiThread();
        if (getContext() != null) {
            subscribeToImageStreams();
        }
        // Asks the loader to load images once the subscriptions above are in place.
        StorageImageLoader.instance.loadImages();
        BaseBundle arguments = getArguments();
        boolean z = false;
        this.fromLoader = arguments != null ? arguments.getBoolean("from_loader") : false;
        BikeRegistrationBaseBinding binding = this.mBinding;
        binding.setListener(this);
        // Loading starts as true, and each onSessionOpened call flips it.
        binding.setLoading(true);
        binding.setEnabled(app.cylevel.CyleVelFragment.getInRegistration());
        FeatureManager featureManager = FeatureManager.Companion.getInstance();
        if (featureManager != null) {
            BikeRegistrationFeature bikeRegistrationFeature = featureManager.getBikeRegistrationFeature();
            // Expanded only when a FeatureManager instance exists, its registration feature is
            // present and getHasFrameScan() returns true. Any null in that chain gives false.
            if (bikeRegistrationFeature != null && bikeRegistrationFeature.getHasFrameScan()) {
                z = true;
            }
        }
        binding.setExpanded(z);
        binding.headerInclude.setModel(this);
        binding.headerInclude.rootLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));
        binding.headerInclude.setEnabled(Boolean.TRUE);
        binding.progressInclude.firstBar.setProgress(100);
        // navigator is created only here. Until onViewCreated runs, the null checks make every navigation
        // call a no-op.
        this.navigator = new ViewAnimations();
    }

    @Override
    public void onMessageReceived(String frameNumber) {
        if (this.activeDialog != null) {
            this.activeDialog.dismiss();
        }
        // The frame number from the message becomes the error screen's subtitle, shown under the
        // Frame_search_warning_fragment tag.
        ActivationCodeErrorFragment errorFragment = ActivationCodeErrorFragment.FACTORY.newInstance(frameNumber);
        Fragment mFragment = getParentFragment();
        if (mFragment == null) {
            return;
        }
        FragmentManager mManager = mFragment.getChildFragmentManager();
        if (mManager == null) {
            return;
        }
        if (this.navigator != null) {
            this.navigator.replaceFragmentAnimated(mManager, R.id.container, errorFragment, "Frame_search_warning_fragment", true);
        }
    }

    @Override
    public void onSessionTimeout() {
        // On timeout a new CyleVelFragment replaces this screen under the FrameInputFragment tag.
        // Unlike the other callbacks, this one does not dismiss the loader.
        CyleVelFragment frameInputFragment = CyleVelFragment.Companion.newInstance();
        Fragment mFragment = getParentFragment();
        if (mFragment == null) {
            return;
        }
        FragmentManager mManager = mFragment.getChildFragmentManager();
        if (mManager == null) {
            return;
        }
        if (this.navigator != null) {
            this.navigator.replaceFragmentAnimated(mManager, R.id.container, frameInputFragment, "com.privalio.component.cylevel.fragment.FrameInputFragment", true);
        }
    }

    @Override
    public void closeScreen() {
        FragmentManager mManager;
        FragmentActivity activity = getActivity();
        // Uses the activity's manager from getSupportFragmentManager(), unlike the other navigation paths, which go
        // through getParentFragment().
        if (activity != null && (mManager = activity.getSupportFragmentManager()) != null) {
            mManager.popBackStack();
        }
    }
}
