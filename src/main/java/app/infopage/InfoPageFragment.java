/*
 * Shows an info page built from three strings passed as fragment arguments. newInstance stores a
 * title, a description and an image name in a Bundle, onCreateView inflates the binding, and
 * onViewCreated reads the arguments back to fill the title, description and image views. The
 * binding field is only set in onCreateView, so onViewCreated does nothing when no binding was
 * produced.
 */
package app.infopage;

import app.analytics.Analytics;
import app.base2.BaseFragment;
import app.databinding.InfoPageBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import animation.MarkupSpansKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InfoPageFragment extends BaseFragment<Object> {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private InfoPageBinding binding;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The keys written here must match the ones read in onViewCreated; arguments set this way
         * are restored when the system recreates the fragment, unlike constructor parameters.
         */
        public final InfoPageFragment newInstance(String title, String description, String imageUrl) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
            InfoPageFragment infoPageFragment = new InfoPageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("wp_title", title);
            bundle.putString("wp_description", description);
            bundle.putString("wp_image_url", imageUrl);
            infoPageFragment.setArguments(bundle);
            return infoPageFragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        InfoPageBinding inflate = InfoPageBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflate;
        if (inflate != null) {
            return inflate.getRoot();
        }
        return null;
    }

    /* Reports this screen to analytics. */
    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("auth.login");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        InfoPageBinding infoPageBinding = this.binding;
        if (infoPageBinding != null) {
            Bundle arguments = getArguments();
            String str = null;
            // A missing title falls back to an empty string before it is passed to
            // colorAsteriskSpans, together with a colour read from a fixed resource id.
            String string = arguments != null ? arguments.getString("wp_title") : null;
            if (string == null) {
                string = "";
            }
            infoPageBinding.titleText.setText(MarkupSpansKt.colorAsteriskSpans(string, ContextCompat.getColor(requireContext(), 2131099731)));
            Bundle arguments2 = getArguments();
            // The description is passed through unchanged, so a missing key sets null text on the
            // view.
            infoPageBinding.descriptionText.setText(arguments2 != null ? arguments2.getString("wp_description") : null);
            Bundle arguments3 = getArguments();
            if (arguments3 != null) {
                str = arguments3.getString("wp_image_url");
            }
            if (str != null) {
                // The image "url" is the name of a bundled drawable resource.
                int identifier = infoPageBinding.imageView.getContext().getResources().getIdentifier(str, "drawable", requireContext().getPackageName());
                // getIdentifier returns 0 when no drawable has that name, so an unknown name
                // leaves the image as the layout defines it.
                if (identifier > 0) {
                    infoPageBinding.imageView.setImageResource(identifier);
                }
            }
        }
    }
}
