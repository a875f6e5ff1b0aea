/*
 * Confirms a theft-case cancellation through the PhaseListener callbacks. onPhaseWait copies the
 * checkbox into the agreed flag and restyles the card. Once agreed, onPhaseBegin observes the view
 * model's completed flag and starts the cancellation with the reason taken from the arguments, and
 * onPhaseEnd pops the back stack. When completed turns true, the stored share date is cleared and
 * CancelBranoVoFragment replaces the main action container. The case id and reason travel only
 * through the arguments built by Factory.newInstance.
 */
package app.branovo.ui;

import app.databinding.BikeListItemBinding;

import prefs.AppPrefs;

import app.data.lookup.BranoVoInfo;

import app.bike3.PhaseListener;

import app.theft.BranoVoCancelViewModel;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import animation.MarkupSpansKt;
import animation.ViewAnimations;

import app.analytics.Analytics;

import app.base2.BaseFragment;

import com.privalio.R;

/**
 * Confirmation screen for cancelling a theft case.
 */
public final class RecoveryCancelFragment extends BaseFragment<Object> implements PhaseListener {

    /**
     * Created in onCreateView; methods that touch the layout do nothing while it is null.
     */
    private BikeListItemBinding binding;
    /**
     * Created on the first getViewModel call and kept in this fragment's own ViewModelStore,
     * reached through the two provider objects built in the constructor.
     */
    private final Lazy viewModel;
    /**
     * Starts false and is set only in onPhaseWait; onPhaseBegin does nothing while it is false.
     */
    private boolean agreed;

    public static final Factory FACTORY = new Factory(null);

    public RecoveryCancelFragment() {
        FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);
        // The creation extras come from the fragment's defaults and the factory producer is null,
        // so the default view model factory applies.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BranoVoCancelViewModel.class),
                new ViewModelStoreProvider(ownerProducer), this::getDefaultViewModelCreationExtras, null);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle bundle2 = this.getArguments();
        if (bundle2 != null) {
            // getInt returns 0 when the key is missing, so a fragment built without the factory
            // would target case id 0.
            int caseId = bundle2.getInt("case_id");
            this.getViewModel().setBranoVoId(caseId);
        }

        BikeListItemBinding binding = this.binding;
        if (binding != null) {
            binding.setPresenter(this);

            // The same accent color goes to both colorAndBoldAsterisks calls; the notice text goes
            // through applyHashSpans without a color.
            int emphasisColor = ContextCompat.getColor(this.requireContext(), R.color.theft_case_accent);
            TextView dateView = binding.value;
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            String string = this.getString(R.string.theft_case_cancel_date);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            dateView.setText(MarkupSpansKt.colorAndBoldAsterisks(context, string, emphasisColor));

            TextView countView = binding.bikeKms;
            Context context2 = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context2, "requireContext(...)");
            String string2 = this.getString(R.string.theft_case_cancel_count);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            countView.setText(MarkupSpansKt.colorAndBoldAsterisks(context2, string2, emphasisColor));

            TextView checkBox = binding.bikeSelected;
            Context context3 = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context3, "requireContext(...)");
            String string3 = this.getString(R.string.theft_case_cancel_notice);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            checkBox.setText(MarkupSpansKt.applyHashSpans(context3, string3));

            // Restores the card styling from the agreed field, which is still false on a freshly
            // created fragment.
            this.applyAgreedState(this.agreed);
        }
    }

    /**
     * Completion callback: true clears the share state and opens CancelBranoVoFragment for the
     * view model's case id, while false does nothing. Unlike BranoVoFragment, the container is
     * always main_action_layout, whatever the host activity.
     */
    private static final Unit onSurveyToggled(RecoveryCancelFragment this$0, Boolean agreed) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (agreed) {
            this$0.clearShareDate();
            FragmentActivity activity = this$0.getActivity();
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    ViewAnimations animations = new ViewAnimations();
                    int containerId = R.id.main_action_layout;
                    int caseId = this$0.getViewModel().getBranoVoId();
                    animations.replaceFragmentAnimated(fragmentManager, containerId,
                            CancelBranoVoFragment.Companion.newInstance(caseId, true),
                            "com.privalio.component.branovo.fragment.SurveyFragment",
                            true);
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("recoveryWall.cancel");
    }

    public final BranoVoCancelViewModel getViewModel() {
        return (BranoVoCancelViewModel) this.viewModel.getValue();
    }

    @Override
    public void onPhaseBegin() {
        if (this.binding != null) {
            if (!this.agreed) {
                return;
            }
            // Observed with the view lifecycle owner so delivery stops when the view is destroyed,
            // and attached before the cancellation request is made.
            LiveData completed = this.getViewModel().getCompleted();
            LifecycleOwner owner = this.getViewLifecycleOwner();
            RecoveryCancelFragment fragment = this;
            Function1<Boolean, Unit> onSurveyToggled = new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean agreed) {
                    return RecoveryCancelFragment.onSurveyToggled(fragment, agreed);
                }
            };
            completed.observe(owner, new FunctionObserver(onSurveyToggled));
            Bundle bundle = this.getArguments();
            String reason;
            if (bundle != null) {
                reason = bundle.getString("reason");
                // With no reason argument no cancellation is requested, although the completion
                // observer is already attached.
                if (reason != null) {
                    this.getViewModel().cancelBranoVo(reason);
                }
            }
        }
    }

    /**
     * Colors the card stroke and the subtitle. When not agreed, both use the primary text color;
     * when agreed, the stroke uses the alert color and the subtitle uses the primary color.
     * invalidate requests a redraw so the new stroke shows.
     */
    public final void applyAgreedState(boolean agreed) {
        BikeListItemBinding binding = this.binding;
        if (binding != null) {
            int strokeColor = ContextCompat.getColor(this.requireContext(), R.color.colorTextPrimary);
            if (!agreed) {
                binding.bikeItem.setStrokeColor(strokeColor);
                binding.bikeItem.invalidate();
                binding.bikeSubtitle.setTextColor(strokeColor);
            } else {
                int activeColor = ContextCompat.getColor(this.requireContext(), R.color.theft_case_alert);
                binding.bikeItem.setStrokeColor(activeColor);
                binding.bikeItem.invalidate();
                binding.bikeSubtitle.setTextColor(ContextCompat.getColor(this.requireContext(),
                        R.color.colorPrimary));
            }
        }

    }

    @Override
    public void onPhaseWait() {
        BikeListItemBinding binding = this.binding;
        if (binding != null) {
            // Reading the checkbox here is the only place agreed can become true.
            this.agreed = binding.bikeSelected.isChecked();
            this.applyAgreedState(this.agreed);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = BikeListItemBinding.inflate(inflater, container, false);
        BikeListItemBinding binding = this.binding;
        return binding != null ? binding.getRoot() : null;
    }

    /**
     * Pops the top entry of the activity's fragment back stack; nothing happens while the fragment
     * is detached from an activity.
     */
    @Override
    public void onPhaseEnd() {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.popBackStack();
            }
        }

    }

    /**
     * Removes the "share_date" entry that BranoVoFragment.shareText writes. It also resets the
     * helper's share date and note. If getOrCreate returns null, only the prefs entry is cleared.
     */
    private void clearShareDate() {
        AppPrefs.getPrefs(this.requireContext()).edit().remove("share_date").apply();
        BranoVoInfo.Companion infoCompanion = BranoVoInfo.Companion;
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        BranoVoInfo helper = infoCompanion.getOrCreate(null, context);
        if (helper != null) {
            helper.setShareDate(null);
            helper.setNote(null);
        }

    }

    public static final class Factory {
        private Factory() {}

        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Requires a non-null reason; both values are read back from the arguments in
         * onViewCreated and onPhaseBegin.
         */
        public final RecoveryCancelFragment newInstance(int caseId, String reason) {
            Intrinsics.checkNotNullParameter(reason, "reason");
            Bundle args = new Bundle();
            args.putInt("case_id", caseId);
            args.putString("reason", reason);
            RecoveryCancelFragment fragment = new RecoveryCancelFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
