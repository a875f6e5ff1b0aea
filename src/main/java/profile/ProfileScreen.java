/*
 * Inflates a scrolling detail layout and makes this fragment both its state model and its header's
 * model, so the clicks the layout binds come back through the StateModel and ActionCallbacks
 * methods below. The first two clicks open a new level in the activity's app container. The third
 * dispatches a logout to the app store, and popBackStack pops the activity's support fragment
 * manager.
 */
package profile;

import action.LogoutRequestAction;
import actions.ActionCallbacks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.action.ActivityContextAction;
import app.actions.AppStore;
import app.base2.BaseFragment;
import app.databinding.ScrollDetailBinding;
import app.level.LevelLayoutHelper;
import app.personalinfo.PersonalInfoEditFragment;
import app.state.StateModel;

import com.privalio.R;

import ui.deleteaccount.DeleteAccountFragment;

/**
 * The profile, opened from the settings hub: edit the name and country, delete the account, or log
 * out.
 */
public final class ProfileScreen extends BaseFragment<Object> implements StateModel, ActionCallbacks {
    public static final Companion Companion = new Companion();
    /**
     * Set in onCreateView, so onViewCreated can rely on it being non-null.
     */
    private ScrollDetailBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ScrollDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The scroll detail and its header section both take this fragment as their model, which
        // is how the layout's clicks reach the methods below.
        binding.setState(this);
        binding.headerSection.setModel(this);
        // The labels are set in code, so the shared scroll detail layout carries the profile's own
        // texts.
        binding.primaryButton.setText(getString(R.string.profile_edit));
        binding.secondaryButton.setText(getString(R.string.delete_account_button));
        binding.actionButton.setText(getString(R.string.profile_log_out));
    }

    @Override
    public void onFirstClick() {
        // Shows the personal info editor as a new level in the activity's app container, under the
        // given tag string.
        LevelLayoutHelper.Companion.showLevel(requireActivity(), PersonalInfoEditFragment.Companion.newInstance(),
                "com.privalio.component.profile.fragment.PersonalInfoFragment", null, app.R.id.appContainer);
    }

    @Override
    public void onSecondClick() {
        LevelLayoutHelper.Companion.showLevel(requireActivity(), DeleteAccountFragment.Companion.newInstance(),
                "com.privalio.component.deleteaccount.fragments.DeleteAccountFragment", null, app.R.id.appContainer);
    }

    @Override
    public void popBackStack() {
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * DashboardMiddleware clears the preferences; the session reset restarts the app signed out.
     */
    @Override
    public void onThirdClick() {
        // The logout request goes first, followed by a second action that carries the current
        // activity and context.
        AppStore.getStore().dispatch(new LogoutRequestAction());
        AppStore.getStore().dispatch(new ActivityContextAction(requireActivity(), requireContext()));
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Each call returns a fresh fragment with no arguments.
         */
        public static ProfileScreen newInstance() {
            return new ProfileScreen();
        }
    }
}
