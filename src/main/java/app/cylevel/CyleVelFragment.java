/*
 * Hosts a container fragment that fills one child slot with either a frame fragment or
 * registration content, and keeps the frame informed of lock changes. onCreate reads back the
 * arguments written by the factory and copies the registration flag into a static field. It then
 * starts bike loading through a presenter, builds the frame and the animation helper, and picks
 * which child to show. The status bar colour is set when the view is created and changed again
 * when it is destroyed.
 */
package app.cylevel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import animation.ViewAnimations;

import app.base2.BaseFragment;
import app.base2.SessionState;
import app.bike.callback.LockStateListener;
import app.bike4.BikeListPresenter;
import app.features.BikePairingFeature;
import app.features.FeatureManager;

import cylevel.BikePairingFragment;
import cylevel.CyleVelFragment2;
import cylevel.WelcomeFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CyleVelFragment extends BaseFragment<Object> implements LockStateListener, SessionState {
    public static final Factory Companion = new Factory(null);
    /**
     * Shared by all instances and overwritten by each onCreate, so it reflects the arguments of
     * the most recently created fragment.
     */
    public static boolean inRegistration;
    private CyleVelFragment2 frame;
    private ViewAnimations registrationFragment;
    /**
     * Last lock state from onLockChanged; it starts false, and onCreate passes it to the new frame
     * so a change received earlier is not lost.
     */
    private boolean visible;

    public static final boolean getInRegistration() {
        return inRegistration;
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Fills defaults from bitmask i: bit 1 resets z and bit 2 resets z2, so i = 3 gives
         * newInstance(false, false) whatever was passed; obj is ignored.
         */
        public static CyleVelFragment newInstance$default(Factory companion, boolean z, boolean z2, int i, Object obj) {
            if ((i & 1) != 0) {
                z = false;
            }
            if ((i & 2) != 0) {
                z2 = false;
            }
            return companion.newInstance(z, z2);
        }

        public final boolean isInRegistration() {
            return CyleVelFragment.getInRegistration();
        }

        /**
         * Arguments go in a Bundle under the keys onCreate reads, so they come back when the
         * system recreates the fragment.
         */
        public final CyleVelFragment newInstance(boolean fromLoader, boolean inRegistration) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("from_loader", fromLoader);
            bundle.putBoolean("inRegistration", inRegistration);
            CyleVelFragment fragment = new CyleVelFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /**
     * Shows the pairing fragment only when a feature manager exists and its pairing feature is
     * automatic; a null at either step falls through to the welcome fragment.
     */
    private final void showRegistrationContent() {
        FeatureManager mFeatureManager = FeatureManager.Companion.getInstance();
        BikePairingFeature bikePairingFeature = mFeatureManager == null ? null : mFeatureManager.getBikePairingFeature();
        if (bikePairingFeature != null && bikePairingFeature.getAutomatic()) {
            ViewAnimations viewAnimations = this.registrationFragment;
            // Both branches replace the same child container, and nothing happens while the
            // animation helper is null, which onCreate avoids by creating it first.
            if (viewAnimations != null) {
                FragmentManager fragmentManager = getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getChildFragmentManager(...)");
                viewAnimations.replaceFragmentAnimated(fragmentManager, 2131362268, BikePairingFragment.FACTORY.create(), "com.privalio.component.cylevel.fragment.BikePairingFragment", true);
                return;
            }
            return;
        }
        ViewAnimations viewAnimations2 = this.registrationFragment;
        if (viewAnimations2 != null) {
            FragmentManager fragmentManager2 = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager2, "getChildFragmentManager(...)");
            viewAnimations2.replaceFragmentAnimated(fragmentManager2, 2131362268, WelcomeFragment.FACTORY.create(), "com.privalio.component.cylevel.fragment.BikeRegistrationWelcomeFragment", false);
        }
    }

    // Forwards to the topmost child fragment, otherwise lets the activity's fragment manager handle it.
    @Override // app.base2.SessionState
    public boolean isSignedIn() {
        // Only the last entry of the child list is consulted; with no children, nothing is
        // forwarded or popped.
        List<Fragment> frames = getChildFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(frames, "getFragments(...)");
        if (!frames.isEmpty()) {
            Fragment fragment = frames.get(frames.size() - 1);
            if (fragment instanceof SessionState) {
                ((SessionState) fragment).isSignedIn();
            } else {
                FragmentActivity p = getActivity();
                if (!(p == null)) {
                    FragmentManager manager = p.getSupportFragmentManager();
                    if (manager != null) {
                        manager.popBackStack();
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        Bundle fragmentArguments = getArguments();
        // A missing arguments Bundle counts as false for both flags, the same as the factory
        // defaults.
        inRegistration = fragmentArguments == null ? false : fragmentArguments.getBoolean("inRegistration", false);
        Bundle fragmentArguments2 = getArguments();
        boolean fromLoader = fragmentArguments2 == null ? false : fragmentArguments2.getBoolean("from_loader", false);
        // Bike loading starts here, before the child fragment is chosen.
        BikeListPresenter presenter = new BikeListPresenter();
        presenter.attachView(this);
        presenter.loadBikes();
        this.frame = CyleVelFragment2.FACTORY.newInstance(false);
        ViewAnimations animations = new ViewAnimations();
        this.registrationFragment = animations;
        CyleVelFragment2 cyleVelFragment2 = this.frame;
        if (cyleVelFragment2 != null) {
            // Coming from the loader, the registration content fills the slot; otherwise the frame
            // slides into it.
            if (fromLoader) {
                showRegistrationContent();
            } else {
                FragmentManager fragmentManager = getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getChildFragmentManager(...)");
                animations.slideInFragment(fragmentManager, 2131362268, cyleVelFragment2, "com.privalio.component.cylevel.fragment.FrameFragment");
            }
            // Applies the lock state known so far, since onLockChanged only reaches the frame once
            // it exists.
            cyleVelFragment2.setImeiMode(this.visible);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(2131558429, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets a different status bar colour from the one in onViewCreated when the view goes
        // away.
        requireActivity().getWindow().setStatusBarColor(ContextCompat.getColor(requireContext(), 2131100824));
    }

    @Override // app.bike.callback.LockStateListener
    public void onLockChanged(boolean value) {
        // Stored even when no frame exists yet, so onCreate can apply it later.
        this.visible = value;
        CyleVelFragment2 cyleVelFragment2 = this.frame;
        if (cyleVelFragment2 != null) {
            cyleVelFragment2.setImeiMode(value);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle state) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, state);
        requireActivity().getWindow().setStatusBarColor(ContextCompat.getColor(requireContext(), 2131099777));
    }
}
