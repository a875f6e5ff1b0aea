/*
 * Shows a bike card filled from the app store when its view is created: the current bike, and a
 * first action row that carries the bike type's name only when that type's features are flagged as
 * non-connected. Long presses on card values copy the pressed text to the clipboard. The store is
 * read only in onViewCreated, so the card shows the state at that moment.
 */
package app.milatra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.actions.AppStore;
import app.base2.BaseFragment;
import app.bike.listeners.DetailViewModel;
import app.common.utils.UiUtils;
import app.databinding.BikeCardBinding;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.ZalriVel;
import com.privalio.drarorio.sdk.data.BikeType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BikeInfoFragment extends BaseFragment<Object> implements DetailViewModel {


    /**
     * Set in onCreateView and null-checked before each use.
     */
    private BikeCardBinding binding;

    public static final Companion FACTORY = new Companion(null);

    @Override
    public boolean onLongClick(@NotNull String data) {
        Intrinsics.checkNotNullParameter(data, "data");
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // requireActivity throws if the fragment is detached, so copying only works while it is
        // attached.
        UiUtils.INSTANCE.copyToClipboard(activity, data);
        // The long press is always reported as handled once the value is copied.
        return true;
    }


    @Override
    public View onCreateView(
            @NotNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = BikeCardBinding.inflate(inflater, container, false);
        return binding != null ? binding.getRoot() : null;
    }


    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        BikeCardBinding binding = this.binding;
        if (binding != null) {
            // If no bike is loaded, the card's bike is never set and keeps its default.
            Bike bike = AppStore.getStore().getState().getBikeState().getBike();
            if (bike != null) {
                binding.setBike(bike);
            }
            String name;
            // The name stays null when the store holds no bike type.
            BikeType model = AppStore.getStore().getState().getBikeTypeState().getBikeType();
            if (model != null) {
                name = model.getName();
            } else name = null;
            BikeType model2 = AppStore.getStore().getState().getBikeTypeState().getBikeType();
            boolean nonConnected;
            if (model2 != null) {
                ZalriVel features = model2.getFeatures();
                if (features != null) {
                    // areEqual with true turns a null flag into false. For example,
                    // getNonConnected() returning null gives nonConnected = false.
                    nonConnected = Intrinsics.areEqual(features.getNonConnected(), true);
                } else nonConnected = false;
            } else nonConnected = false;
            // Both conditions must hold. A connected type, or a non-connected type without a name,
            // clears the title and hides the divider.
            if (nonConnected && name != null) {
                binding.actionOne.setTitle(name);
            } else {
                binding.actionOne.setTitle(null);
                // Nothing in this class makes the divider visible again, so it stays hidden for
                // the life of this view.
                binding.divider.setVisibility(View.GONE);
            }

        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The new fragment takes no arguments and reads all of its data from the store.
         */
        public final BikeInfoFragment newInstance() {
            return new BikeInfoFragment();
        }
    }
}
