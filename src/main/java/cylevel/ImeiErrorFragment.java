/*
 * Shows an IMEI error screen built from two arguments: the rejected input, which is trimmed and
 * split into three display pieces, and a string resource id used as the error title. Instances
 * must come from Factory.newInstance, which stores both values in the arguments Bundle that
 * onCreateView reads. Back and tracker disconnection both pop the parent fragment's child back
 * stack; a tracker connection opens the support web view instead. onViewCreated also clears the
 * IMEI screen's scanner-open flag and fills both progress bars.
 */
package cylevel;

import app.analytics.Analytics;
import app.base2.BaseFragment;
import app.bike.callback.TrackerListener;
import app.common.utils.UiUtils;
import app.databinding.DetailFragmentBinding;

import app.callbacks.ActionCallbacks;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class ImeiErrorFragment extends BaseFragment<Object> implements TrackerListener, ActionCallbacks {
    /**
     * Shared factory instance, created through the marker constructor with null.
     */
    public static final Factory Companion = new Factory(null);
    private DetailFragmentBinding binding;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Stores the input under "wrongInput" and the resource id under "errorMessageRes", the
         * keys onCreateView reads back.
         */
        public final ImeiErrorFragment newInstance(String wrongInput, int errorMessageRes) {
            ImeiErrorFragment fragment = new ImeiErrorFragment();
            Bundle bundle = new Bundle();
            bundle.putString("wrongInput", wrongInput);
            bundle.putInt("errorMessageRes", errorMessageRes);
            fragment.setArguments(bundle);
            return fragment;
        }
    }


    // returns the part of the text between start and end, clamped to its length
    private final String splitText(String text, int start, int end) {
        // A start past the last index yields "", and an end past the length is clamped. For
        // "1234567": (0,5) gives "12345", (5,10) clamps to "67", and (10,7) gives "" because 10 is
        // past index 6.
        String substring = start > text.length() - 1 ? "" : end > text.length() ? text.substring(start, text.length()) : text.substring(start, end);
        return substring;
    }

    private final void setImeiParts(String str) {
        DetailFragmentBinding detailFragmentBinding = this.binding;
        if (detailFragmentBinding != null) {
            // Pieces are characters 0 to 4, 5 to 9, and 10 to the end; short input leaves the
            // later views empty.
            detailFragmentBinding.valueText.setText( splitText(str, 0, 5));
            detailFragmentBinding.hintText.setText(splitText(str, 5, 10));
            detailFragmentBinding.errorText.setText(splitText(str, 10, str.length()));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DetailFragmentBinding detailFragmentBinding = DetailFragmentBinding.inflate(inflater, container, false);
        this.binding = detailFragmentBinding;
        if (detailFragmentBinding != null) {
            detailFragmentBinding.setViewModel(this);
            detailFragmentBinding.setLoading( app.cylevel.CyleVelFragment.getInRegistration());
            Bundle args = getArguments();
            if (args != null) {
                String string = args.getString("wrongInput");
                if (string != null) {
                    // Input is trimmed before splitting, so leading spaces do not shift the
                    // pieces.
                    setImeiParts(StringsKt.trim(string).toString());
                }
            }
            Bundle errorArgs = getArguments();
            if (errorArgs != null) {
                // The stored int is used directly as a string resource id for the title.
                detailFragmentBinding.infoInclude.setTitle(getString(errorArgs.getInt("errorMessageRes")));
            }
            // Each of these three views shows a random integer from 0 to 99999: Math.random is
            // below 1, so the product is below 99999.9 and the cast truncates it.
            detailFragmentBinding.titleText.setText(String.valueOf((int) (Math.random() * 99999.9)));
            detailFragmentBinding.subtitleText.setText(String.valueOf((int) (Math.random() * 99999.9)));
            detailFragmentBinding.labelText.setText(String.valueOf((int) (Math.random() * 99999.9)));
            detailFragmentBinding.emptyInclude.setModel(this);
            detailFragmentBinding.emptyInclude.rootLayout.setBackgroundColor(ContextCompat.getColor( requireContext(), 2131099777));
            detailFragmentBinding.emptyInclude.setEnabled( Boolean.TRUE);
        }
        DetailFragmentBinding detailFragmentBinding2 = this.binding;
        return detailFragmentBinding2 != null ? detailFragmentBinding2.getRoot() : null;
    }

    @Override
    public void handleBackPress() {
        dismissKeyboard();

        Fragment parentFragment = getParentFragment();
        if ( parentFragment != null ) {
            FragmentManager fragmentManager = parentFragment.getChildFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.popBackStack();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen( "bikeCreate.imeiFlowError");
    }

    @Override
    public void onTrackerConnected()
    {
        dismissKeyboard();
        // Kotlin default-argument bridge: only the third argument takes its default
        UiUtils.INSTANCE.openSupportWebView(requireActivity(), 2131362268);
    }

    @Override
    public void postBusEvent() {

    }

    @Override
    public void onTrackerDisconnected() {
        // Disconnection behaves exactly like back.
        handleBackPress();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resets the IMEI screen's static scanner flag once this error view exists.
        ImeiFragment.Companion.setScannerOpen(false);
        DetailFragmentBinding detailFragmentBinding = this.binding;
        if (detailFragmentBinding != null) {
            detailFragmentBinding.toolbarInclude.firstBar.setProgress( 100);
            detailFragmentBinding.toolbarInclude.secondBar.setProgress( 100);
        }
    }

    public ImeiErrorFragment() {}
}
