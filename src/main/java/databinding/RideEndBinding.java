/*
 * Inflates the end-of-ride layout and keeps its root view and title text view, so a fragment can
 * use them without looking them up again. The constructor is private, so instances come only from
 * inflate.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privalio.R;

/**
 * View binding of fragment_ride_end: the end-of-ride screen's title.
 */
public final class RideEndBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView textTitle;

    private RideEndBinding(View rootView) {
        this.rootView = rootView;
        this.textTitle = rootView.findViewById(R.id.text_title);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RideEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching lets parent supply the root's layout params.
        // The root is added by hand only when attachToParent is true, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_ride_end, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RideEndBinding(root);
    }
}
