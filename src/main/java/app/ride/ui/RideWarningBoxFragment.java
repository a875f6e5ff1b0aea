/*
 * Shows a collapsible box with a title and description passed in as arguments. newInstance stores
 * both strings in the argument bundle, onViewCreated binds them and registers this fragment as the
 * binding's toggle listener, and toggleDetails expands or collapses the body each time it is
 * called.
 */
package app.ride.ui;

import app.analytics.Analytics;
import app.base2.BaseFragment;
import app.databinding.RideWarningBoxBinding;
import listener.ToggleListener;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RideWarningBoxFragment extends BaseFragment<Object> implements ToggleListener {
    public static final Companion FACTORY = new Companion(null);
    private RideWarningBoxBinding binding;
    /**
     * Starts false, so the first toggle expands the box.
     */
    private boolean expanded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        RideWarningBoxBinding inflate = RideWarningBoxBinding.inflate(inflater, container, false);
        this.binding = inflate;
        if (inflate == null) {
            return null;
        }
        return inflate.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("paag.error");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        RideWarningBoxBinding rideWarningBoxBinding = this.binding;
        if (rideWarningBoxBinding == null) {
            return;
        }
        rideWarningBoxBinding.setListener(this);
        BaseBundle arguments = getArguments();
        // Missing arguments leave both title and description null.
        rideWarningBoxBinding.setTitle(arguments == null ? null : arguments.getString("RideWarningBoxFragment_title"));
        BaseBundle arguments2 = getArguments();
        // The key strings here must match those in newInstance exactly; a mismatch yields null
        // without any error.
        rideWarningBoxBinding.setDescription(arguments2 != null ? arguments2.getString("RideWarningBoxFragment_descrption") : null);
    }

    @Override
    public void toggleDetails() {
        Animation loadAnimation;
        RideWarningBoxBinding rideWarningBoxBinding = this.binding;
        // Before the view is bound the toggle is ignored and expanded keeps its value.
        if (rideWarningBoxBinding == null) {
            return;
        }
        this.expanded = !this.expanded;
        if (true == this.expanded) {
            // 0 is View.VISIBLE; the header loses its elevation while the body below it is shown.
            rideWarningBoxBinding.textDescription.setVisibility(0);
            rideWarningBoxBinding.frameBody.setVisibility(0);
            rideWarningBoxBinding.frameHeader.setElevation(0.0f);
        } else {
            // 8 is View.GONE, which removes the views from layout, and the header gets an
            // elevation of 4 again.
            rideWarningBoxBinding.textDescription.setVisibility(8);
            rideWarningBoxBinding.frameBody.setVisibility(8);
            rideWarningBoxBinding.frameHeader.setElevation(4.0f);
        }
        // A fresh fade-in animation is loaded on each toggle and shortened to 250 ms before it
        // plays on the icon.
        loadAnimation = AnimationUtils.loadAnimation(getContext(), app.R.anim.fadein_anim);
        Intrinsics.checkNotNullExpressionValue(loadAnimation, "loadAnimation(...)");
        loadAnimation.setDuration(250L);
        rideWarningBoxBinding.iconToggle.startAnimation(loadAnimation);
        // Rotation is set at once rather than animated: 180 when expanded, 0 when collapsed.
        if (this.expanded) {
            rideWarningBoxBinding.iconToggle.setRotation(180.0f);
        } else {
            rideWarningBoxBinding.iconToggle.setRotation(0.0f);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Both strings must be non-null; the check throws otherwise.
         */
        public final RideWarningBoxFragment newInstance(String title, String description) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(description, "description");
            RideWarningBoxFragment rideWarningBoxFragment = new RideWarningBoxFragment();
            Bundle bundle = new Bundle();
            bundle.putString("RideWarningBoxFragment_title", title);
            bundle.putString("RideWarningBoxFragment_descrption", description);
            rideWarningBoxFragment.setArguments(bundle);
            return rideWarningBoxFragment;
        }
    }
}
