/*
 * Runs a delete-account consent screen. A checkbox toggles an animated icon and expands or
 * collapses the delete button. A description text turns its #marked# parts into clickable links.
 * Tapping delete shows a progress view and asks BranoVoViewModel to upload bike images. Observers
 * on the view model's saved and finished values then either replace the screen with a
 * TheftReportFragment or show an error screen. isBusy keeps checkbox clicks from overlapping while
 * the button animation runs.
 */
package app.branovo.ui;

import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator;

import app.base2.BaseFragment;
import app.common.utils.LiveDataExtensions;
import app.databinding.DeleteAccountBinding;
import app.level.LevelLayoutHelper;
import app.bike3.LifecycleListener;
import app.theft.BranoVoViewModel;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import animation.ViewAnimations;

import fragment.error.ErrorFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DeleteAccountFragment extends BaseFragment<Object> implements LifecycleListener {
    public static final Companion Companion = new Companion(null);
    private DeleteAccountBinding binding;
    /**
     * Set true when a checkbox click is accepted and cleared only by the animation-end callbacks.
     * A click during the 600 ms animation is therefore dropped, not queued.
     */
    private boolean isBusy;
    /**
     * Lazily created on first use and scoped to this fragment's own ViewModelStore, so it outlives
     * view recreation but not the fragment.
     */
    private final Lazy viewModel;

    public DeleteAccountFragment() {
        Function0<Fragment> ownerProducer = () -> this;
        // The lambda supplies the fragment's store, the creation extras come from the fragment,
        // and the null factory producer makes androidx use the fragment's default factory.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BranoVoViewModel.class), () -> {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }, this::getDefaultViewModelCreationExtras, null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The Bundle is empty because the fragment reads no arguments, but getArguments still
         * returns non-null.
         */
        public final DeleteAccountFragment create() {
            Bundle bundle = new Bundle();
            DeleteAccountFragment deleteAccountFragment = new DeleteAccountFragment();
            deleteAccountFragment.setArguments(bundle);
            return deleteAccountFragment;
        }
    }

    /**
     * Translation values are absolute offsets from the layout position. Alternating with
     * showIconOn therefore moves the icon between (150, 60) and (-150, -60) instead of drifting
     * further on each toggle.
     */
    private final void showIconOff() {
        DeleteAccountBinding deleteAccountBinding = this.binding;
        if (deleteAccountBinding != null) {
            deleteAccountBinding.iconImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131231236));
            ViewPropertyObjectAnimator.animate(deleteAccountBinding.iconContainer).translationX(150).translationY(60).setDuration(600L).get().start();
        }
    }

    private final void showIconOn() {
        DeleteAccountBinding deleteAccountBinding = this.binding;
        if (deleteAccountBinding != null) {
            deleteAccountBinding.iconImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131231237));
            ViewPropertyObjectAnimator.animate(deleteAccountBinding.iconContainer).translationX(-150).translationY(-60).setDuration(600L).get().start();
        }
    }

    /**
     * The first call triggers creation through the lazy built in the constructor.
     */
    private final BranoVoViewModel getViewModel() {
        return (BranoVoViewModel) this.viewModel.getValue();
    }

    /**
     * Called from onViewCreated because getViewLifecycleOwner only exists once the view does;
     * binding to it keeps the observers on the same lifetime as the binding.
     */
    private final void observeViewModel() {
        LiveDataExtensions.observeOnce(getViewModel().getSaved(), getViewLifecycleOwner(), value -> onSavedChanged(this, (Boolean) value));
        LiveDataExtensions.observeOnce(getViewModel().getFinished(), getViewLifecycleOwner(), value -> onFinishedChanged(this, (Boolean) value));
    }

    private static final void onSavedChanged(DeleteAccountFragment deleteAccountFragment, boolean z) {
        Intrinsics.checkNotNullParameter(deleteAccountFragment, "this$0");
        // Only a true value advances the flow; false is ignored.
        if (z) {
            deleteAccountFragment.showPoliceReport();
        }
    }

    private static final void onFinishedChanged(DeleteAccountFragment deleteAccountFragment, boolean z) {
        Intrinsics.checkNotNullParameter(deleteAccountFragment, "this$0");
        // A true value puts an error screen into the app container, using the two string resources
        // as its title and message.
        if (z) {
            String title = deleteAccountFragment.getString(2131952290);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            String message = deleteAccountFragment.getString(2131953080);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            LevelLayoutHelper.Companion companion = LevelLayoutHelper.Companion;
            FragmentActivity activity = deleteAccountFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            LevelLayoutHelper.Companion.showLevel(activity, ErrorFragment.Companion.newInstance(title, message),
                    "com.privalio.component.deleteaccount.fragments.DeleteAccountErrorFragment", null, app.R.id.appContainer);
        }
    }

    /**
     * Runs after a save succeeds. It swaps in TheftReportFragment.newInstance(true), then restores
     * the delete button's label and hides the progress view that onDeleteClicked showed.
     */
    private final void showPoliceReport() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                new ViewAnimations().replaceFragmentAnimated(fragmentManager, 2131362760,
                        TheftReportFragment.Companion.newInstance(true),
                        "com.privalio.component.branovo.fragment.PoliceReportFragment", true);
                DeleteAccountBinding deleteAccountBinding = this.binding;
                if (deleteAccountBinding != null) {
                    deleteAccountBinding.deleteButton.setText(getString(2131953032));
                    deleteAccountBinding.progressView.setVisibility(8);
                    deleteAccountBinding.progressView.hide();
                }
            }
        }
    }

    /**
     * Returns Unit because the animation callback is a Kotlin function type. Clearing isBusy lets
     * onAgreeClicked accept the next click.
     */
    private static final Unit onCheckedAnimationEnd(DeleteAccountFragment deleteAccountFragment) {
        Intrinsics.checkNotNullParameter(deleteAccountFragment, "this$0");
        deleteAccountFragment.isBusy = false;
        return Unit.INSTANCE;
    }

    private static final Unit onUncheckedAnimationEnd(DeleteAccountFragment deleteAccountFragment) {
        Intrinsics.checkNotNullParameter(deleteAccountFragment, "this$0");
        deleteAccountFragment.isBusy = false;
        return Unit.INSTANCE;
    }

    // Turns each #text# part into a clickable span and drops the markers.
    private final SpannableStringBuilder buildClickableText(String text) {
        // Example: for "Read #terms# now", the loop appends "Read terms" and spans the range [5,
        // 10), which covers "terms". appendTail then adds " now".
        StringBuffer stringBuffer = new StringBuffer();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The reluctant .*? stops at the nearest closing #, so "#a# and #b#" gives two links
        // instead of one spanning " and ".
        Pattern compile = Pattern.compile("#(.*?)#");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        Matcher matcher = compile.matcher(text);
        Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
        while (matcher.find()) {
            // appendReplacement adds only the text since the previous match plus the replacement.
            // Clearing the buffer each pass keeps earlier segments from being appended to the
            // builder twice.
            stringBuffer.setLength(0);
            String group = matcher.group();
            Intrinsics.checkNotNull(group);
            String substring = group.substring(1, group.length() - 1);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            // quoteReplacement keeps $ and \ in the marked text literal.
            matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(substring));
            spannableStringBuilder.append((CharSequence) stringBuffer.toString());
            // The span starts where the just-appended replacement begins: builder length minus the
            // marked text length, e.g. 10 - 5 = 5.
            int length = spannableStringBuilder.length() - substring.length();
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            spannableStringBuilder.setSpan(new LinkSpan(activity), length, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // With no markers in the input, the loop never runs, appendTail copies the whole text, and
        // no span is set.
        stringBuffer.setLength(0);
        matcher.appendTail(stringBuffer);
        spannableStringBuilder.append((CharSequence) stringBuffer.toString());
        return spannableStringBuilder;
    }

    @Override
    public void onBackClicked() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.popBackStack();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        DeleteAccountBinding inflate = DeleteAccountBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflate;
        if (inflate == null) {
            return null;
        }
        return inflate.getRoot();
    }

    @Override
    public void onAgreeClicked() {
        if (this.isBusy) {
            return;
        }
        this.isBusy = true;
        DeleteAccountBinding deleteAccountBinding = this.binding;
        if (deleteAccountBinding != null) {
            CompoundButton agreeCheckBox = deleteAccountBinding.agreeCheckBox;
            // The checkbox is toggled in code, then its new state is copied into the binding's
            // agreed flag for the layout.
            agreeCheckBox.setChecked(!agreeCheckBox.isChecked());
            deleteAccountBinding.setAgreed(deleteAccountBinding.agreeCheckBox.isChecked());
            // Checked moves the icon to its on position and expands the delete button; unchecked
            // reverses both. Each animation takes 600 ms and clears isBusy when it ends.
            if (deleteAccountBinding.agreeCheckBox.isChecked()) {
                showIconOn();
                ViewAnimations viewAnimations = new ViewAnimations();
                AppCompatButton appCompatButton = deleteAccountBinding.deleteButton;
                Intrinsics.checkNotNullExpressionValue(appCompatButton, "button");
                viewAnimations.expandWithAnimator(appCompatButton, 600L, () -> onCheckedAnimationEnd(this));
            } else {
                showIconOff();
                ViewAnimations viewAnimations2 = new ViewAnimations();
                AppCompatButton appCompatButton2 = deleteAccountBinding.deleteButton;
                Intrinsics.checkNotNullExpressionValue(appCompatButton2, "button");
                viewAnimations2.collapseWithAnimator(appCompatButton2, 600L, () -> onUncheckedAnimationEnd(this));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        DeleteAccountBinding deleteAccountBinding = this.binding;
        if (deleteAccountBinding != null) {
            deleteAccountBinding.setLifecycleListener(this);
        }
        DeleteAccountBinding deleteAccountBinding2 = this.binding;
        if (deleteAccountBinding2 != null) {
            TextView textView = deleteAccountBinding2.descriptionText;
            if (textView != null) {
                // LinkMovementMethod lets the LinkSpan ranges receive clicks, and a highlight
                // colour of 0 is fully transparent, so a pressed link shows no tint.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setHighlightColor(0);
                DeleteAccountBinding deleteAccountBinding3 = this.binding;
                if (deleteAccountBinding3 != null) {
                    TextView textView2 = deleteAccountBinding3.descriptionText;
                    if (textView2 != null) {
                        String description = getString(2131951666);
                        Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
                        textView2.setText(buildClickableText(description));
                    }
                }
                // Observers are registered only when the binding and descriptionText both exist,
                // because the call sits inside these null checks.
                observeViewModel();
            }
        }
    }

    @Override
    public void onDeleteClicked() {
        // The label is cleared and the progress view shown while the upload runs; showPoliceReport
        // restores them when saved turns true.
        DeleteAccountBinding deleteAccountBinding = this.binding;
        if (deleteAccountBinding != null) {
            deleteAccountBinding.deleteButton.setText("");
            deleteAccountBinding.progressView.setVisibility(0);
            deleteAccountBinding.progressView.show();
        }
        BranoVoViewModel viewModel = getViewModel();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        viewModel.uploadBikeImages(context);
    }
}
