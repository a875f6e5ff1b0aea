/*
 * Plain view binding for the auth overview layout. inflate builds the view tree and wraps it, the
 * constructor caches the card, and setListener wires the skip and next buttons to the listener by
 * id. The buttons are looked up again on each setListener call instead of being cached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.privalio.R;

import app.auth.OldIxroLinListener;

/**
 * View binding of fragment_auth_overview: the card with the sign-up and log-in buttons, whose
 * clicks go to the listener, over the frame the login screens are shown in.
 */
public final class OldIxroLinBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final CardView cardView;

    private OldIxroLinBinding(View rootView) {
        this.rootView = rootView;
        this.cardView = rootView.findViewById(R.id.cardView);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    public void setListener(@Nullable OldIxroLinListener listener) {
        // A null listener removes both click handlers; otherwise each tap is forwarded with no
        // argument.
        rootView.findViewById(R.id.skip_button).setOnClickListener(listener == null ? null : v -> listener.onSkipClicked());
        rootView.findViewById(R.id.next_button).setOnClickListener(listener == null ? null : v -> listener.onNextClicked());
    }

    @NonNull
    public static OldIxroLinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and then adds the root by hand, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_auth_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new OldIxroLinBinding(root);
    }
}
