/*
 * Shows a toggle button that reveals a list of map types over the map, and turns a chosen type
 * into a style switch on the owning BaseMapFragment. The list adapter is given this fragment as
 * its listener, so a selection lands in onMapTypeSelected. That method closes the list, may log an
 * analytics event, switches the style while keeping the camera, and marks the choice in the
 * adapter. The binding set in onCreateView is shared by the toggle, the reveal animation and the
 * closing listener.
 */
package app.base;

import app.analytics.Analytics;
import app.analytics.TrackingEvent;
import app.base2.BaseFragment;
import app.databinding.MapTypeBinding;
import app.history.FilterTypeAdapter;
import app.history.ui.LocationHistoryFragment;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listeners.MapTypeListener;

public final class MapTypeFragment extends BaseFragment<Object> implements MapTypeListener {
    public static final Companion Companion = new Companion();
    /**
     * Set only through Companion.newInstance, not from the arguments, so every use of it is
     * null-checked.
     */
    private BaseMapFragment<?> mapFragment;
    private FilterTypeAdapter mapTypeAdapter;
    private MapTypeBinding binding;

    public MapTypeFragment() {
    }

    private static void onToggleClicked(MapTypeFragment fragment, View view) {
        fragment.toggleRevealAnimation();
    }

    // Shows the map type list with a circular reveal when hidden, otherwise hides it again.
    private final void toggleRevealAnimation() {
        MapTypeBinding it = binding;
        if (it == null) {
            return;
        }

        // Any visibility other than 0 counts as hidden, so this call opens the list.
        boolean animate = it.mapTypeContainer.getVisibility() != 0;

        // The circle grows from the top-right corner, so its radius must reach the far corner,
        // which is the diagonal. Example: a 300 by 400 pixel container gives a radius of 500.
        float radius = (float) Math.hypot(it.mapTypeContainer.getWidth(), it.mapTypeContainer.getHeight());
        float startRadius = animate ? 0.0F : radius;
        float endRadius = animate ? radius : 0.0F;

        View container = it.mapTypeContainer;
        Animator animator = ViewAnimationUtils.createCircularReveal(container, container.getWidth(), 0, startRadius, endRadius);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(250L);
        // When opening, the container is made visible before the animation starts so the reveal
        // can be seen, and the toggle button is hidden meanwhile.
        if (animate) {
            it.mapTypeContainer.setVisibility(0);
            it.toggleButton.setRippleColor(ContextCompat.getColor(this.requireContext(), 2131100740));
            it.toggleButton.hide();
        } else {
            // When closing, the listener hides the container only after the shrink finishes, and
            // it also brings the button back.
            animator.addListener(new RevealAnimationListener(it));
        }
        animator.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapTypeBinding inflated = MapTypeBinding.inflate(inflater, container, false);
        binding = inflated;

        return inflated != null ? inflated.getRoot() : null;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        Context context = this.requireContext();
        // Passing this fragment as the listener routes the adapter's selections to
        // onMapTypeSelected.
        FilterTypeAdapter adapter = new FilterTypeAdapter(context, this);
        mapTypeAdapter = adapter;
        MapTypeBinding mapType = binding;
        if (mapType != null) {
            RecyclerView mapTypeList = mapType.mapTypeList;
            mapTypeList.setAdapter(adapter);
            mapTypeList.setHasFixedSize(true);
            Context listContext = mapTypeList.getContext();
            mapTypeList.setLayoutManager(new LinearLayoutManager(listContext));
            mapType.toggleButton.setOnClickListener(view -> onToggleClicked(this, view));
        }
        super.onViewCreated(v, savedInstanceState);
    }

    @Override
    public void onMapTypeSelected(String mapType) {
        // The toggle runs first, so picking a type from the open list closes it.
        this.toggleRevealAnimation();
        // At least three fragments are needed, and the one just below this fragment is checked.
        // Example: with three fragments the check looks at index 1 and logs only if that is a
        // LocationHistoryFragment.
        if (this.getParentFragmentManager().getFragments().size() - 2 > 0) {
            Fragment previousFragment = this.getParentFragmentManager().getFragments().get(this.getParentFragmentManager().getFragments().size() - 2);
            if (previousFragment instanceof LocationHistoryFragment) {
                Analytics.track(TrackingEvent.LOCATION_HISTORY_MAP_TYPE_CHANGED);
            }
        }

        // mapType must be non-null because equals is called on it. Every branch keeps the current
        // camera, and an unmatched name falls back to the same style as the third name.
        if (mapType.equals(this.getString(2131952557))) {
            BaseMapFragment<?> fragment = this.mapFragment;
            if (fragment != null) {
                fragment.switchStyle(2131952576, true);
            }
        } else if (mapType.equals(this.getString(2131952555))) {
            BaseMapFragment<?> fragment = this.mapFragment;
            if (fragment != null) {
                fragment.switchStyle(2131952577, true);
            }
        } else if (mapType.equals(this.getString(2131952556))) {
            BaseMapFragment<?> fragment = this.mapFragment;
            if (fragment != null) {
                fragment.switchStyle(2131952571, true);
            }
        } else {
            BaseMapFragment<?> fragment = this.mapFragment;
            if (fragment != null) {
                fragment.switchStyle(2131952571, true);
            }
        }

        // The adapter is told about the selection last, so its marked item matches the style just
        // requested.
        FilterTypeAdapter adapter = this.mapTypeAdapter;
        if (adapter != null) {
            adapter.selectType(mapType);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final MapTypeFragment newInstance(BaseMapFragment<?> mapFragment) {
            MapTypeFragment fragment = new MapTypeFragment();
            fragment.mapFragment = mapFragment;
            // The arguments get an empty bundle, and the map fragment is passed only through the
            // field.
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }
}
