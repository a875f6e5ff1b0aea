/*
 * Shows one theft case and drives everything from onResume: the LiveData observers are
 * re-registered, the bike type is requested and the case id is posted. A bike-type emission
 * re-registers the case-data observer, and each delivered case fills the status text and, once the
 * view model also has a bike, the data-bound layout. The case held by the binding feeds
 * canReportToPolice, which picks both the submit button label and whether onReady opens the police
 * report screen or the actions screen. Sharing runs through an activity-result launcher registered
 * at construction, and a successful result briefly marks the binding as selected.
 */
package app.branovo.ui;

import app.databinding.BranoVoBinding;

import prefs.AppPrefs;

import app.common.utils.KeyboardUtil;

import app.actions.AppState;
import app.actions.AppStore;

import app.analytics.Analytics;

import app.base2.BaseFragment;
import app.base2.SessionState;

import app.common.utils.UiUtils;

import app.data.lookup.BranoVoInfo;

import app.theft.BranoVoDetailViewModel;

import app.bike3.StateObserver;

import kotlin.Unit;

import model.TheftCaseStatus;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import animation.ViewAnimations;

import com.privalio.R;
import com.privalio.activity.MainActivity;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.BikeType;
import com.privalio.drarorio.sdk.data.RecoveryPartner;
import com.privalio.drarorio.sdk.data.BranoVo;

import java.util.Date;

import org.joda.time.LocalDate;

/**
 * Displays theft case details for a bike.
 */
public final class BranoVoFragment extends BaseFragment<Object> implements StateObserver, SessionState {

    /**
     * Created in onCreateView; every later use checks it for null, so callbacks that arrive
     * without a view leave the layout alone.
     */
    private BranoVoBinding binding;
    /**
     * Registered in the constructor because registerForActivityResult has to be called before the
     * fragment reaches STARTED; every shareText call reuses it.
     */
    private ActivityResultLauncher<Intent> shareLauncher;
    /**
     * Copied from the case in bindCase and handed to RecoveryWallFragment when the actions screen
     * opens; it stays false until a case has been bound.
     */
    private boolean cancellable;
    private BranoVoDetailViewModel viewModel;
    /**
     * Last case delivered by the case-data observer; the other methods read the case stored in the
     * binding by bindCase instead.
     */
    private BranoVo branoVo;
    /**
     * Looked up for each delivered case through BranoVoInfo.getOrCreate; its note overrides the
     * computed status text and its share date steers buildStatusText.
     */
    private BranoVoInfo recoveryHelper;

    public static final Factory FACTORY = new Factory(null);

    public BranoVoFragment() {
        BranoVoFragment fragment = this;
        // The callback passes the result to onShareResult, which reacts only to RESULT_OK.
        ActivityResultLauncher<Intent> launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public final void onActivityResult(ActivityResult result) {
                BranoVoFragment.onShareResult(fragment, result);
            }
        });
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        this.shareLauncher = launcher;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false so the fragment manager, not the inflater, adds the root to the
        // container.
        this.binding = BranoVoBinding.inflate(inflater, container, false);
        BranoVoBinding binding = this.binding;
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment's ViewModelStore, so the same instance survives configuration
        // changes for as long as the fragment does.
        this.viewModel = (new ViewModelProvider(this)).get(BranoVoDetailViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("recoveryWall.main");
        // Each call replaces the observers before the case id is posted.
        this.observeViewModel();
        BranoVoDetailViewModel vm = this.viewModel;
        if (vm != null) {
            vm.postBranoVoId();
        }

    }

    /**
     * Subscribes to the bike type and the link url with the view lifecycle owner, so both stop
     * delivering once the view is destroyed. Each subscription is preceded by a removal, which
     * keeps exactly one of each after repeated resumes. The bike type is requested only at the
     * end, once both observers are attached.
     */
    private void observeViewModel() {
        LiveData data;
        LifecycleOwner owner;
        BranoVoDetailViewModel vm = this.viewModel;
        if (vm != null) {
            data = vm.getBikeType();
            if (data != null) {
                owner = this.getViewLifecycleOwner();
                BranoVoFragment fragment = this;
                Function1<BikeType, Unit> callback = new Function1<BikeType, Unit>() {
                    @Override
                    public Unit invoke(BikeType bikeType) {
                        return BranoVoFragment.onBikeTypeChanged(fragment, bikeType);
                    }
                };
                // removeObservers drops every observer this owner has on this LiveData, not only
                // one added by an earlier call here.
                data.removeObservers(owner);
                data.observe(owner, new BranoVoObserver(callback));
            }
        }

        vm = this.viewModel;
        if (vm != null) {
            data = vm.getLinkUrl();
            if (data != null) {
                owner = this.getViewLifecycleOwner();
                BranoVoFragment fragment = this;
                Function1<String, Unit> callback = new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String url) {
                        return BranoVoFragment.onShareTextChanged(fragment, url);
                    }
                };
                data.removeObservers(owner);
                // Url values go to onShareTextChanged, which stores them in the binding's note
                // variable.
                data.observe(owner, new BranoVoObserver(callback));
            }
        }

        vm = this.viewModel;
        if (vm != null) {
            // Called after both observers are attached, so a bike type emitted in response reaches
            // onBikeTypeChanged.
            vm.loadBikeType();
        }

    }

    /**
     * Every bike type emission replaces the case-data observer. Each observer keeps the bike type
     * it was created with.
     */
    private static final Unit onBikeTypeChanged(BranoVoFragment this$0, BikeType it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BranoVoDetailViewModel vm = this$0.viewModel;
        if (vm != null) {
            LiveData data = vm.getBranoVoData();
            if (data != null) {
                LifecycleOwner owner = this$0.getViewLifecycleOwner();
                BranoVoFragment fragment = this$0;
                Function1<BranoVo, Unit> callback = new Function1<BranoVo, Unit>() {
                    @Override
                    public Unit invoke(BranoVo branoVo) {
                        // The captured bike type's name is what onBranoVoLoaded later passes to
                        // bindCase as the description.
                        return BranoVoFragment.onBranoVoLoaded(it, branoVo, fragment);
                    }
                };
                data.removeObservers(owner);
                data.observe(owner, new BranoVoObserver(callback));
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Stores the case and its helper and sets the status text. It then binds the whole layout only
     * when the bike type has a name and the view model has a bike; otherwise only the status text
     * changes. The case may be null here: buildStatusText tolerates that, but bindCase is reached
     * only after a checkNotNull.
     */
    private static final Unit onBranoVoLoaded(BikeType it, BranoVo branoVo, BranoVoFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.branoVo = branoVo;
        BranoVoInfo.Companion infoCompanion = BranoVoInfo.Companion;
        Context context = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // Assigned before the status text is built, because buildStatusText reads the share date
        // from this field.
        this$0.recoveryHelper = infoCompanion.getOrCreate(branoVo, context);
        BranoVoBinding binding = this$0.binding;
        if (binding != null) {
            TextView statusText = binding.statusText;
            if (statusText != null) {
                BranoVoInfo helper = this$0.recoveryHelper;
                String note;
                if (helper != null) {
                    note = helper.getNote();
                } else {
                    note = null;
                }

                String text;
                // A stored note wins; the computed status string is used only when the helper or
                // its note is null.
                if (note != null) {
                    text = note;
                } else {
                    text = this$0.buildStatusText(branoVo);
                }

                statusText.setText(text);
            }
        }

        // A null name skips bindCase entirely, leaving only the status text updated.
        String descriptionText = it.getName();
        if (descriptionText != null) {
            BranoVoDetailViewModel vm = this$0.viewModel;
            if (vm != null) {
                Bike bike = vm.getBike();
                if (bike != null) {
                    // Throws NullPointerException if the delivered case is null while the bike
                    // type name and bike are present.
                    Intrinsics.checkNotNull(branoVo);
                    this$0.bindCase(branoVo, descriptionText, bike);
                }
            }
        }

        return Unit.INSTANCE;
    }

    private static final Unit onShareTextChanged(BranoVoFragment this$0, String url) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BranoVoBinding binding = this$0.binding;
        if (binding != null) {
            // Only the binding variable changes here; how it is shown is up to the layout.
            binding.setNote(url);
        }
        return Unit.INSTANCE;
    }

    /**
     * Picks a status string from the case status. Two overrides are checked first: a Reported case
     * that already has a share date shows the reported text, and an InRecovery case whose partner
     * explicitly has no recovery shows the default text until a share date exists. Otherwise each
     * status maps to its own string, and the default covers anything unmatched or null. Example: a
     * Reported case with no share date skips the first override and, having no branch in the final
     * chain, gets the default text.
     */
    private final String buildStatusText(BranoVo branoVo) {
        String caseStatus = null;
        if (Intrinsics.areEqual(branoVo != null ? branoVo.getCaseStatus() : null, TheftCaseStatus.Reported.getValue())) {
            BranoVoInfo helper = this.recoveryHelper;
            if ((helper != null ? helper.getShareDate() : null) != null) {
                String statusString = this.getString(R.string.theft_case_status_reported);
                Intrinsics.checkNotNullExpressionValue(statusString, "getString(...)");
                return statusString;
            }
        }

        String currentStatus = branoVo != null ? branoVo.getCaseStatus() : null;
        TheftCaseStatus inRecovery = TheftCaseStatus.InRecovery;
        if (Intrinsics.areEqual(currentStatus, inRecovery.getValue())) {
            RecoveryPartner partner;
            boolean noRecovery;
            if (branoVo != null && (partner = branoVo.getPartner()) != null) {
                // Only an explicit FALSE counts; a null hasRecovery or a missing partner keeps the
                // case on the normal InRecovery path, which yields the progress text.
                noRecovery = Intrinsics.areEqual(partner.getHasRecovery(), Boolean.FALSE);
            } else {
                noRecovery = false;
            }

            if (noRecovery) {
                BranoVoInfo helper = this.recoveryHelper;
                if ((helper != null ? helper.getShareDate() : null) == null) {
                    String statusString = this.getString(R.string.theft_case_status_default);
                    Intrinsics.checkNotNullExpressionValue(statusString, "getString(...)");
                    return statusString;
                }
            }
        }

        if (branoVo != null) {
            caseStatus = branoVo.getCaseStatus();
        }

        String statusString;
        if (Intrinsics.areEqual(caseStatus, TheftCaseStatus.Found.getValue())) {
            statusString = this.getString(R.string.theft_case_status_found);
            Intrinsics.checkNotNullExpressionValue(statusString, "getString(...)");
        } else if (Intrinsics.areEqual(caseStatus, TheftCaseStatus.Returned.getValue())) {
            statusString = this.getString(R.string.theft_case_status_returned);
            Intrinsics.checkNotNullExpressionValue(statusString, "getString(...)");
        } else if (Intrinsics.areEqual(caseStatus, TheftCaseStatus.NotFound.getValue())) {
            statusString = this.getString(R.string.theft_case_status_not_found);
            Intrinsics.checkNotNullExpressionValue(statusString, "getString(...)");
        } else if (Intrinsics.areEqual(caseStatus, TheftCaseStatus.Replaced.getValue())) {
            // Replaced cases use the resolved string.
            statusString = this.getString(R.string.theft_case_status_resolved);
            Intrinsics.checkNotNullExpressionValue(statusString, "getString(...)");
        } else if (Intrinsics.areEqual(caseStatus, inRecovery.getValue())) {
            statusString = this.getString(R.string.theft_case_status_progress);
            Intrinsics.checkNotNullExpressionValue(statusString, "getString(...)");
        } else {
            statusString = this.getString(R.string.theft_case_status_default);
            Intrinsics.checkNotNullExpressionValue(statusString, "getString(...)");
        }

        return statusString;
    }

    /**
     * Pushes the case, the bike-type name, the bike and the current user into the binding before
     * calling canReportToPolice, because that check reads the bike and the case back from the
     * binding; calling it earlier would see the previous values. It then records cancellable,
     * shows the report date and attaches keyboard-hiding touch listeners to the content layout.
     */
    public final void bindCase(BranoVo branoVo, String bikeType, Bike bike) {
        Intrinsics.checkNotNullParameter(branoVo, "branoVo");
        Intrinsics.checkNotNullParameter(bikeType, "bikeType");
        Intrinsics.checkNotNullParameter(bike, "bike");
        BranoVoBinding binding = this.binding;
        if (binding != null) {
            binding.setMapState(this);
            binding.setBranoVo(branoVo);
            binding.setDescription(bikeType);
            binding.setBike(bike);
            // The user is read from the global store's state at bind time; later user changes do
            // not rebind this screen.
            binding.setUser(((AppState) AppStore.getStore().getState()).getUserState().getUser());
            // A reportable case keeps the info text and gets the notify label; otherwise the info
            // text is hidden and the generic submit label is used.
            if (this.canReportToPolice()) {
                binding.footerTextTwo.setText("-");
                binding.submitButton.setText(this.getString(R.string.police_notify));
            } else {
                branoVo.getPoliceCaseNumber();
                binding.submitButton.setText(this.getString(R.string.text_case_submit_button));
                // 8 is View.GONE, so the info text takes up no layout space.
                binding.infoText.setVisibility(8);
            }

            RecoveryPartner partner = branoVo.getPartner();
            if (partner != null) {
                String logo = partner.getLogo();
                if (logo != null) {
                    // The partner logo loads asynchronously through Glide into photoImage; with no
                    // partner or no logo the image view is not touched.
                    com.bumptech.glide.Glide.with(this.requireContext()).asDrawable().load(logo).
                            into(binding.photoImage);
                }
            }

            this.cancellable = branoVo.getCancellable();
            // Sets the binding's serial-number variable to the formatted report date, which
            // onDisabled later shares.
            this.showReportDate(branoVo);
            ConstraintLayout layout = binding.contentLayout;
            Intrinsics.checkNotNullExpressionValue(layout, "branoVoLayout");
            this.attachTouchListeners(layout);
        }

    }

    /**
     * True only when bike.isOwner() holds, the partner does not file the theft report itself, and
     * no police case number is stored. A missing partner or a null filesTheftReport skips the
     * partner test. Example: an owned bike, filesTheftReport false and number "" give true; the
     * same case with a non-empty number gives false, as does filesTheftReport true or a bike that
     * is not owned.
     */
    private final boolean canReportToPolice() {
        BranoVoBinding binding = this.binding;
        if (binding != null) {
            Bike bike = binding.getBike();
            if (bike != null) {
                if (!bike.isOwner()) {
                    return false;
                }

                BranoVoBinding partnerBinding = this.binding;
                BranoVo partnerCase;
                RecoveryPartner partner;
                Boolean filesTheftReport;
                if (partnerBinding != null && (partnerCase = partnerBinding.getBranoVo()) != null
                        && (partner = partnerCase.getPartner()) != null) {
                    filesTheftReport = partner.getFilesTheftReport();
                } else {
                    filesTheftReport = null;
                }

                // A non-null flag is read again through the binding; the method returns false if
                // any link is now null or if the flag is true.
                if (filesTheftReport != null) {
                    BranoVoBinding checkBinding = this.binding;
                    if (checkBinding == null) {
                        return false;
                    }

                    BranoVo checkCase = checkBinding.getBranoVo();
                    if (checkCase == null) {
                        return false;
                    }

                    RecoveryPartner checkPartner = checkCase.getPartner();
                    if (checkPartner == null || checkPartner.getFilesTheftReport()) {
                        return false;
                    }
                }

                BranoVoBinding caseBinding = this.binding;
                BranoVo reportCase;
                String policeCaseNumber;
                if (caseBinding != null && (reportCase = caseBinding.getBranoVo()) != null) {
                    policeCaseNumber = reportCase.getPoliceCaseNumber();
                } else {
                    policeCaseNumber = null;
                }

                // Null and the empty string both count as no police case number yet.
                if (policeCaseNumber == null) {
                    return true;
                }

                String currentNumber = null;
                BranoVoBinding numberBinding = this.binding;
                if (numberBinding != null) {
                    BranoVo numberCase = numberBinding.getBranoVo();
                    if (numberCase != null) {
                        currentNumber = numberCase.getPoliceCaseNumber();
                    }
                }

                if (Intrinsics.areEqual(currentNumber, "")) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Reads the case from the binding, so nothing happens before bindCase has run.
     */
    @Override
    public void onEnabled() {
        BranoVoBinding binding = this.binding;
        if (binding != null) {
            BranoVo branoVo = binding.getBranoVo();
            if (branoVo != null) {
                this.openActions(branoVo.getId());
            }
        }

    }

    /**
     * Like onReady, picks main_action_layout when the host is MainActivity and side_layout
     * otherwise, then swaps in the next screen under a fixed tag.
     */
    private void openActions(int caseId) {
        int containerId;
        if (this.getActivity() instanceof MainActivity) {
            containerId = R.id.main_action_layout;
        } else {
            containerId = R.id.side_layout;
        }

        ViewAnimations animations = new ViewAnimations();
        FragmentManager fragmentManager = this.requireActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        // The actions screen receives the cancellable flag captured in bindCase together with the
        // case id.
        animations.replaceFragmentAnimated(fragmentManager, containerId, RecoveryWallFragment.Companion.newInstance(this.cancellable, caseId),
                "com.privalio.component.branovo.fragment.BranoVoActionsFragment", true);
    }

    /**
     * Installs a long-press copy on footerTextOne and, when the binding holds a formatted report
     * date, opens the share chooser with that text.
     */
    @Override
    public void onDisabled() {
        BranoVoBinding binding = this.binding;
        if (binding != null) {
            BranoVoFragment fragment = this;
            binding.footerTextOne.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public final boolean onLongClick(View it) {
                    return BranoVoFragment.onCopyCaseNumberLongClick(fragment, binding, it);
                }
            });
            // Only showReportDate sets this value; a case with no report date shares nothing.
            String text = binding.getSerialNumber();
            if (text != null) {
                this.shareText(text);
            }
        }

    }

    /**
     * Copies footerTextOne's text as it reads at press time, and returns true to consume the long
     * press even when there is no activity to copy through.
     */
    private static final boolean onCopyCaseNumberLongClick(BranoVoFragment this$0, BranoVoBinding this_apply, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        FragmentActivity activity = this$0.getActivity();
        if (activity != null) {
            UiUtils.INSTANCE.copyToClipboard(activity, this_apply.footerTextOne.getText().toString());
        }

        return true;
    }

    /**
     * When canReportToPolice is false, the actions screen opens exactly as in onEnabled; otherwise
     * the police report screen, built with newInstance(false), replaces the same container.
     */
    @Override
    public void onReady() {
        BranoVoBinding binding = this.binding;
        if (binding != null) {
            if (!this.canReportToPolice()) {
                BranoVo branoVo = binding.getBranoVo();
                if (branoVo != null) {
                    this.openActions(branoVo.getId());
                }
            } else {
                FragmentActivity activity = this.getActivity();
                if (activity != null) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    if (fragmentManager != null) {
                        int containerId;
                        if (this.getActivity() instanceof MainActivity) {
                            containerId = R.id.main_action_layout;
                        } else {
                            containerId = R.id.side_layout;
                        }

                        ViewAnimations animations = new ViewAnimations();
                        animations.replaceFragmentAnimated(fragmentManager, containerId, TheftReportFragment.Companion.newInstance(false),
                                "com.privalio.component.branovo.fragment.PoliceReportFragment", true);
                    }
                }
            }
        }

    }

    /**
     * -1 is Activity.RESULT_OK; any other result code leaves the view unchanged.
     */
    private static final void onShareResult(BranoVoFragment this$0, ActivityResult result) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (result.getResultCode() == -1) {
            this$0.flashShareSuccess();
        }

    }

    /**
     * Without a report date the serial-number variable is not touched, so a previously bound value
     * remains.
     */
    private final void showReportDate(BranoVo branoVo) {
        Date reportDate = branoVo.getReportDate();
        if (reportDate != null) {
            BranoVoBinding binding = this.binding;
            if (binding != null) {
                UiUtils utils = UiUtils.INSTANCE;
                Context context = this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // Converting the Date to a Joda LocalDate drops the time of day before formatting.
                binding.setSerialNumber(utils.formatBranoVoDate(context, new LocalDate(reportDate)));
            }
        }

    }

    /**
     * Walks the view tree depth first. Every view except an AppCompatEditText gets the
     * keyboard-hiding listener, so touching an edit field does not hide the keyboard. ViewGroups
     * are recursed into whatever their own type, and a listener set here replaces any touch
     * listener the view already had.
     */
    private final void attachTouchListeners(View view) {
        if (!(view instanceof AppCompatEditText)) {
            BranoVoFragment fragment = this;
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public final boolean onTouch(View touched, MotionEvent event) {
                    return BranoVoFragment.onTouchHideKeyboard(fragment, touched, event);
                }
            });
        }

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                View child = group.getChildAt(i);
                Intrinsics.checkNotNull(child);
                this.attachTouchListeners(child);
            }
        }

    }

    private static final boolean onTouchHideKeyboard(BranoVoFragment this$0, View view, MotionEvent event) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.hideKeyboard();
        // Returning false leaves the touch unconsumed, so clicks and scrolling still reach the
        // view's normal handling.
        return false;
    }

    private final void hideKeyboard() {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            KeyboardUtil.hide(activity);
        }

    }

    /**
     * Launches a chooser that uses the text as subject, body and chooser title. It then records
     * the current time twice: as a long under share_date in the app prefs and as the helper's
     * share date. RecoveryCancelFragment.clearShareDate removes both. The times are written right
     * after launch, before the share result is known.
     */
    private final void shareText(String text) {
        Intent sharingIntent = new Intent("android.intent.action.SEND");
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra("android.intent.extra.SUBJECT", text);
        sharingIntent.putExtra("android.intent.extra.TEXT", text);
        Intent shareIntent = Intent.createChooser(sharingIntent, text);
        this.shareLauncher.launch(shareIntent);
        AppPrefs.getPrefs(this.requireContext()).edit().putLong("share_date", (new Date()).getTime()).apply();
        BranoVoInfo.Companion infoCompanion = BranoVoInfo.Companion;
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // Unlike onBranoVoLoaded, a null case is passed here; a null helper only skips the
        // in-memory update, since the prefs entry is already written.
        BranoVoInfo helper = infoCompanion.getOrCreate(null, context);
        if (helper != null) {
            helper.setShareDate(new Date());
        }

    }

    /**
     * Marks the binding selected and posts a reset on the main looper 3000 ms later. The reset
     * captures this binding rather than the field, so it clears the same binding object even if
     * the field has changed meanwhile.
     */
    private final void flashShareSuccess() {
        BranoVoBinding binding = this.binding;
        if (binding != null) {
            binding.setSelected(true);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    BranoVoFragment.clearShareFlash(binding);
                }
            }, 3000L);
        }

    }

    private static final void clearShareFlash(BranoVoBinding this_apply) {
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        this_apply.setSelected(false);
    }

    /**
     * SessionState callers get false regardless of the user set on the binding in bindCase.
     */
    @Override
    public boolean isSignedIn() {
        return false;
    }

    /**
     * newInstance attaches an empty argument bundle, so the case to show comes from the view
     * model, not from arguments.
     */
    public static final class Factory {
        private Factory() {}

        /**
         * The marker parameter is unused; it only routes to the private constructor so FACTORY can
         * be built.
         */
        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final BranoVoFragment newInstance() {
            Bundle args = new Bundle();
            BranoVoFragment fragment = new BranoVoFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
