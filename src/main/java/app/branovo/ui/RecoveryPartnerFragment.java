/*
 * Shows the recovery partner introduction: an animated header, the partner's name in a formatted
 * detail line, and a four-step timeline list. The view model is created lazily from this
 * fragment's own store, through FragmentProvider and ViewModelStoreProvider, the first time
 * getViewModel runs. onViewCreated wires everything in turn. The title goes back and the action
 * button opens the review screen. It also requests the partner with an observer tied to the view
 * lifecycle, sets up the RecyclerView, starts the animations, and fills the timeline items if the
 * list is still empty.
 */
package app.branovo.ui;

import app.databinding.ProfileBinding2;

import app.level.LevelLayoutHelper;

import app.ride.model.TimeLineItem;

import app.theft.RecoveryPartnerViewModel;

import app.bike.ui.TimeLineAdapter;

import app.common.utils.SubscriptionChecker;

import app.base2.BaseFragment;

import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.drarorio.sdk.data.RecoveryPartner;
import com.privalio.customviews.WrapContentLinearLayoutManager;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.ArrayList;
import java.util.Arrays;

public final class RecoveryPartnerFragment extends BaseFragment<Object> {

    public static final Factory FACTORY = new Factory(null);

    /**
     * Set in onCreateView and read by onViewCreated and startAnimations, each behind a null check.
     */
    private ProfileBinding2 binding;
    private final Lazy viewModel$delegate;
    /**
     * Owned by the fragment rather than the view, so it outlives view re-creation; onViewCreated
     * fills it only while it is empty.
     */
    private final ArrayList<TimeLineItem> items;
    private TimeLineAdapter adapter;

    public RecoveryPartnerFragment() {
        super();
        items = new ArrayList<>();
        // No factory producer is given, so the default factory builds RecoveryPartnerViewModel.
        // The instance is created on first getValue and kept in this fragment's store, so unlike
        // the binding it outlasts view re-creation.
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RecoveryPartnerViewModel.class), new ViewModelStoreProvider(new FragmentProvider(this)), this::getDefaultViewModelCreationExtras, null);
    }

    /**
     * All three animators wait 500 ms and run 1000 ms, so they move together. The avatar shrinks
     * to 43 percent, turns 60 degrees counterclockwise and rises 190 pixels. The icon shrinks to
     * 40 percent and rises 110 pixels, and the subtitle rises 250 pixels.
     */
    private final void startAnimations() {
        ProfileBinding2 profileBinding = this.binding;
        if (profileBinding != null) {
            ObjectAnimator avatarAnimator = ViewPropertyObjectAnimator.animate(profileBinding.avatar).scaleX(0.43f).scaleY(0.43f).rotation(-60).translationY(-190).setStartDelay(500L).setDuration(1000L).get();
            ObjectAnimator iconAnimator = ViewPropertyObjectAnimator.animate(profileBinding.icon).scaleX(0.4f).scaleY(0.4f).setStartDelay(500L).translationY(-110).setDuration(1000L).get();
            ObjectAnimator subtitleAnimator = ViewPropertyObjectAnimator.animate(profileBinding.subtitle).setStartDelay(500L).setDuration(1000L).translationY(-250).get();
            avatarAnimator.start();
            iconAnimator.start();
            subtitleAnimator.start();
        }
    }

    private final RecoveryPartnerViewModel getViewModel() {
        return (RecoveryPartnerViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Puts a new BranoVoReviewFragment into appContainer under a fixed tag string. Does nothing
     * once getActivity returns null.
     */
    private final void openBranoVoOverview() {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            LevelLayoutHelper.Companion.showLevel(activity, BranoVoReviewFragment.Companion.newInstance(),
                    "com.privalio.component.branovo.fragment.BranoVoOnBoaringOverviewFragment", null, app.R.id.appContainer);
        }
    }

    /**
     * Title click: pops the back stack to leave this screen, if an activity is still attached.
     */
    private static final void onCreateView$lambda$1$lambda$0(RecoveryPartnerFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentActivity activity = this$0.getActivity();
        FragmentManager manager;
        if (activity != null && (manager = activity.getSupportFragmentManager()) != null) {
            manager.popBackStack();
        }
    }

    private static final void onCreateView$lambda$2(RecoveryPartnerFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.openBranoVoOverview();
    }


    /**
     * Fills the detail line by formatting a string resource with the partner's name under the
     * default locale. It runs for each partner value the view model posts while the view is
     * started.
     */
    private static final Unit onCreateView$lambda$7$lambda$6(ProfileBinding2 binding, RecoveryPartnerFragment this$0, RecoveryPartner it) {
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TextView textView = binding.detail;
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String string = this$0.getString(2131952915);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String format = String.format(string,  Arrays.copyOf(new Object[]{it.getName()},  1));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        textView.setText(format);
        return Unit.INSTANCE;
    }

    /**
     * Appends four TimeLineItem entries in display order, each with its title and text from string
     * resources. Only the first is built with its flag set to true.
     */
    private final void buildPages() {
        String firstTitle = this.getString(2131952908);
        Intrinsics.checkNotNullExpressionValue(firstTitle, "getString(...)");
        String firstText = this.getString(2131952907);
        TimeLineItem firstItem = new TimeLineItem(firstTitle, firstText, true);
        String secondTitle = this.getString(2131952912);
        Intrinsics.checkNotNullExpressionValue(secondTitle, "getString(...)");
        String secondText = this.getString(2131952911);
        TimeLineItem secondItem = new TimeLineItem(secondTitle, secondText,  false);
        TimeLineItem thirdItem;
        TimeLineItem fourthItem;
        // both branches currently build the same two items
        if (!SubscriptionChecker.INSTANCE.hasInsurance()) {
            String title = this.getString(2131952910); Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            String text = this.getString(2131952909);
            thirdItem = new TimeLineItem(title, text,  false);
            title = this.getString(2131952906); Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            text = this.getString(2131952905);
            fourthItem = new TimeLineItem(title, text, false);
        } else {
            String title = this.getString(2131952910); Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            String text = this.getString(2131952909);
            thirdItem = new TimeLineItem(title, text, false);
            title = this.getString(2131952906); Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            text = this.getString(2131952905);
            fourthItem = new TimeLineItem(title, text, false);
        }

        this.items.add(firstItem);
        this.items.add(secondItem);
        this.items.add(thirdItem);
        this.items.add(fourthItem);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = ProfileBinding2.inflate(inflater, container, false);

        return this.binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The adapter is built over the same items list that buildPages fills at the end of this
        // method.
        adapter = new TimeLineAdapter(this.items);
        ProfileBinding2 binding = this.binding;
        if (binding != null) {
            RecoveryPartnerFragment fragment = this;
            binding.title.setOnClickListener(clicked -> onCreateView$lambda$1$lambda$0(fragment, clicked));
            binding.actionButton.setOnClickListener(clicked -> onCreateView$lambda$2(fragment, clicked));
            getViewModel().loadRecoveryPartner();
            // The observer follows the view lifecycle, so it stops with the view, and a new one is
            // added on the next onViewCreated. LiveData also delivers the latest partner once
            // started, so requesting the load first loses nothing.
            getViewModel().getRecoveryPartner().observe(getViewLifecycleOwner(), new FunctionObserver(
                    (Function1<RecoveryPartner, Unit>) partner -> onCreateView$lambda$7$lambda$6(binding, fragment, partner)));
            RecyclerView recyclerView = binding.recyclerView;
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            Context context = recyclerView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
            recyclerView.setAdapter(this.adapter);
            this.startAnimations();
        }

        // The empty check stops the four items from being appended again each time the view is
        // re-created while this fragment instance lives.
        if (this.items.isEmpty()) {
            this.buildPages();
        }

    }

    /**
     * Creates fragments with an empty arguments bundle. The no-argument constructor is what lets
     * the framework re-create the fragment itself.
     */
    public static final class Factory {
        private Factory() {
        }

        public final RecoveryPartnerFragment newInstance() {
            Bundle bundle = new Bundle();
            RecoveryPartnerFragment fragment = new RecoveryPartnerFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
