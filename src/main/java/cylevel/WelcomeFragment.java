/*
 * Runs the welcome screen of the bike setup flow. onViewCreated makes this fragment the layout's
 * LevelTwoListener, colours the title and sets up the header toggle row. showNextFrame moves to
 * the frame step inside the parent fragment, and back presses are passed to the global store.
 */
package cylevel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import animation.MarkupSpansKt;
import animation.ViewAnimations;

import app.action.ActivityContextAction;
import app.actions.AppState;
import app.actions.AppStore;
import app.analytics.Analytics;
import app.base2.BaseFragment;
import app.base2.SessionState;
import app.bike.callback.LevelTwoListener;
import app.callbacks.ActionCallbacks;
import app.databinding.LevelTwoActionsBaseBinding;
import app.databinding.ToggleRowBinding;

import com.privalio.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.rekotlin.Store;

public final class WelcomeFragment extends BaseFragment<Object> implements LevelTwoListener, SessionState, ActionCallbacks {
    private LevelTwoActionsBaseBinding binding = null;

    public static final Factory FACTORY = new Factory(null);

    public final static class Factory {

        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates the fragment with an empty arguments bundle.
         */
        public final WelcomeFragment create() {
            Bundle args = new Bundle();
            WelcomeFragment fragment = new WelcomeFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public boolean isSignedIn() {
        // Always reports the user as not signed in.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = LevelTwoActionsBaseBinding.inflate(inflater, container, false);
        return binding == null ? null : binding.getRoot();

    }

    @Override
    public void onCloseClicked() {
    }

    /**
     * Passes back navigation to the global store as an ActivityContextAction, the same way as
     * BikePairingFragment. requireActivity and requireContext throw if the fragment is detached.
     */
    @Override
    public void handleBackPress() {
        Store<AppState> store = AppStore.getStore();
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        ActivityContextAction ctxAction = new ActivityContextAction(activity, context);
        store.dispatch(ctxAction);
    }

    /**
     * Replaces the parent fragment's container with a frame fragment created with false, under the
     * tag "bike_frame_no_dashboard". Without a parent fragment nothing happens.
     * BikePairingFragment.onUnpaired makes the same move with true.
     */
    @Override
    public void showNextFrame() {
        CyleVelFragment2 frameFragment = CyleVelFragment2.FACTORY.newInstance(false);
        Fragment parent = getParentFragment();
        if (parent != null) {
            FragmentManager manager = parent.getChildFragmentManager();
            if (manager != null) {
                new ViewAnimations().replaceFragmentAnimated(manager,
                        R.id.container,
                        frameFragment,
                        "bike_frame_no_dashboard");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("bikeCreate.welcomeAboard");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        if (binding != null) {
            // Registers this fragment as the layout's LevelTwoListener, so the layout can call
            // showNextFrame.
            binding.setListener(this);
        }

        if (binding != null) {
            TextView titleView = binding.titleView;
            if (titleView != null) {
                String title = getString(R.string.wb_ready);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                int color = ContextCompat.getColor(requireContext(), R.color.fat_dark_red);
                // The title text is styled by colorAsteriskSpans with the fat_dark_red colour.
                titleView.setText(MarkupSpansKt.colorAsteriskSpans(title, color));
            }
        }

        LevelTwoActionsBaseBinding localBinding = binding;
        if (localBinding != null) {
            LevelTwoActionsBaseBinding databinding = localBinding;
            // The header row gets this fragment as its model and the notifications title, and its
            // close button is hidden; the title is null without a context.
            ToggleRowBinding settingsBinding = databinding.headerInclude;
            settingsBinding.setModel(this);
            settingsBinding.setTitle(getContext() == null ? null : getContext().getString(R.string.notifications_action));
            settingsBinding.closeButton.setVisibility(View.GONE);
        }

    }
}
