/*
 * Wraps an inflated error screen without the data binding runtime. The constructor looks up the
 * two text views once, while setHandler looks up the two buttons each time it is called and
 * installs or removes their click listeners. The private constructor is reached only through
 * inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privalio.R;

import handlers.ErrorScreenHandler;

/**
 * View binding of fragment_error_screen: title, subtitle, and the close and support buttons, whose
 * clicks go to the handler.
 */
public final class ErrorFragmentBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView errorTitle;
    @NonNull
    public final TextView errorSubtitle;

    private ErrorFragmentBinding(View rootView) {
        this.rootView = rootView;
        this.errorTitle = rootView.findViewById(R.id.error_title);
        this.errorSubtitle = rootView.findViewById(R.id.error_subtitle);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    public void setHandler(@Nullable ErrorScreenHandler handler) {
        // A null handler clears both listeners; otherwise each lambda calls the handler when the
        // click happens.
        rootView.findViewById(R.id.error_close).setOnClickListener(handler == null ? null : v -> handler.onCloseClick());
        rootView.findViewById(R.id.error_link).setOnClickListener(handler == null ? null : v -> handler.openWebView());
    }

    @NonNull
    public static ErrorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the new view itself rather than the parent,
        // so the root can be kept and then added by hand.
        View root = inflater.inflate(R.layout.fragment_error_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ErrorFragmentBinding(root);
    }
}
