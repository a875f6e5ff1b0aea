/*
 * View binding for the home fragment layout. inflate builds the root and adds it to the parent
 * when asked. It then looks up the content container and the version text by id and wraps the
 * three views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privalio.R;

/**
 * View binding of fragment_home, the start screen: the content view and the version label.
 */
public final class HomeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout contentView;
    @NonNull
    public final TextView version;

    private HomeBinding(FrameLayout rootView, FrameLayout contentView, TextView version) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.version = version;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the views can be wrapped from the root. Attachment is then
        // done by addView, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new HomeBinding((FrameLayout) root, root.findViewById(R.id.content_view), root.findViewById(R.id.version));
    }
}
