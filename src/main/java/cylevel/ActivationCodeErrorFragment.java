/*
 * Shows an error screen for a rejected activation code, with the rejected input as its subtitle.
 * The factory stores that input in the arguments. onCreateView inflates the binding and sets this
 * fragment as its model, and onViewCreated then fills the texts, header and progress bar. The
 * theft callbacks either pop back to the previous screen or open the support web view, and
 * onResume reports the screen to analytics.
 */
package cylevel;

import com.privalio.R;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.analytics.Analytics;
import app.base2.BaseFragment;
import app.bike.callback.TheftAlertListener;
import app.databinding.DetailsSheetBinding;
import app.callbacks.ActionCallbacks;
import app.common.utils.UiUtils;

public final class ActivationCodeErrorFragment extends BaseFragment<Object> implements TheftAlertListener, ActionCallbacks {
    public static final Companion FACTORY = new Companion();
    /**
     * Set in onCreateView. Every later use checks it for null, so view setup is skipped if
     * inflation returned nothing.
     */
    private DetailsSheetBinding binding;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Stores the input under the "wrongInput" key, which onViewCreated reads back for the subtitle. A
         * null input is stored as it is.
         */
        public final ActivationCodeErrorFragment newInstance(String wrongInput) {
            ActivationCodeErrorFragment activationCodeErrorFragment = new ActivationCodeErrorFragment();
            Bundle args = new Bundle();
            args.putString("wrongInput", wrongInput);
            activationCodeErrorFragment.setArguments(args);
            return activationCodeErrorFragment;
        }
    }

    @Override
    public void checkBluetoothPermission() {
    }

    @Override
    public void closeScreen() {
        FragmentManager mManager;
        // The keyboard is dismissed before the manager lookup, so it is hidden even when getParentFragment() or
        // getChildFragmentManager() is null.
        dismissKeyboard();
        Fragment param = getParentFragment();
        if (param != null && (mManager = param.getChildFragmentManager()) != null) {
            mManager.popBackStack();
        }
    }

    @Override
    public void onTheftCleared() {
        closeScreen();
    }

    @Override
    public void onTheftDetected() {
        // Opens the support web view in the activity's R.id.container and leaves the parent's back
        // stack as it is.
        UiUtils.INSTANCE.openSupportWebView(requireActivity(), R.id.container);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen from another one reports it again.
        Analytics.INSTANCE.trackScreen("bikeCreate.activationCodeError");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DetailsSheetBinding.inflate(inflater, container, false);
        DetailsSheetBinding binding = this.binding;
        if (binding != null) {
            // Making this fragment the model lets the layout route its actions to the listener
            // methods here.
            binding.setModel(this);
            // The enabled state is read once, at inflation, from the static registration flag of
            // CyleVelFragment, so a later change is not shown until the view is recreated.
            binding.setEnabled(app.cylevel.CyleVelFragment.getInRegistration());
        }
        ViewDataBinding binding2 = this.binding;
        if (binding2 != null) {
            return binding2.getRoot();
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DetailsSheetBinding detailsSheetBinding = this.binding;
        if (detailsSheetBinding != null) {
            TextView subtitleText = detailsSheetBinding.subtitleText;
            BaseBundle arguments = getArguments();
            // With no arguments the subtitle is set to null. A fragment built by newInstance
            // always has arguments, but the stored string may itself be null.
            subtitleText.setText(arguments != null ? arguments.getString("wrongInput") : null);
            detailsSheetBinding.itemLayout.setTitle(getString(R.string.incorrect_code));
            String string = getString(R.string.bike_register_step1_title_error);
            // Only the first two characters of the resource string become the label, so the string
            // must have at least two characters or substring throws
            // StringIndexOutOfBoundsException.
            String substring = string.substring(0, 2);
            detailsSheetBinding.setLabel(substring);
            detailsSheetBinding.statusBinding.setModel(this);
            // The status header is bound to this fragment, given a white background and enabled,
            // and the header's first bar is filled to 100.
            detailsSheetBinding.statusBinding.rootLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));
            detailsSheetBinding.statusBinding.setEnabled(Boolean.TRUE);
            detailsSheetBinding.headerView.firstBar.setProgress(100);
        }
    }
}
