/*
 * Shows an indeterminate progress dialog that cannot be cancelled, with an optional message.
 * Companion.newInstance stores the message in the arguments bundle under "loading_message".
 * onCreate reads it back into loadingMessage, and the fragment lifecycle runs onCreate before
 * onCreateDialog builds the ProgressDialog. Keeping the message in arguments lets it survive when
 * the fragment is recreated.
 */
package animation;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.privalio.R;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LoadingDialogFragment extends DialogFragment {


    /**
     * Static holder for the newInstance factory.
     */
    public static final Companion companion = new Companion(null);

    private String loadingMessage;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog progressDialog = new ProgressDialog(getActivity(), R.style.TransparentProgressDialog);
        if (loadingMessage != null) {
            progressDialog.setMessage(loadingMessage);
        }

        progressDialog.setIndeterminate(true);
        // Back presses and outside touches cannot dismiss the dialog, so it has to be dismissed
        // from code.
        setCancelable(false);

        return progressDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            loadingMessage = getArguments() != null ? getArguments().getString("loading_message") : null;
        }

    }

    public static final class Companion {

        private Companion() {
        }

        public final LoadingDialogFragment newInstance(String message) {
            Bundle b = new Bundle();

            LoadingDialogFragment f = new LoadingDialogFragment();

            // This key must match the one read in onCreate. A null message leaves the dialog without
            // text.
            b.putString("loading_message", message);
            f.setArguments(b);

            return f;
        }

        public /*synthetic*/ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
