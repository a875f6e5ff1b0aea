/*
 * Wraps an inflated header view and wires its back button to a SignUpHandler.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privalio.R;

import handlers.SignUpHandler;

/**
 * The header of the sign-in option screens: its back button goes to the listener.
 */
public final class LoginHeaderBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public LoginHeaderBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    public void setListener(@Nullable SignUpHandler listener) {
        // Passing null removes the click listener. Otherwise each tap calls onBackClicked on the
        // handler captured here, and the button is looked up again on every call.
        rootView.findViewById(R.id.header_back).setOnClickListener(listener == null ? null : v -> listener.onBackClicked());
    }
}
