/*
 * Shows the user's bikes in a RecyclerView and switches the active bike when the user picks
 * another one. The presenter is created in onCreate, attached to this fragment in onViewCreated
 * and detached in onDestroyView, and it answers through the BikeListView callbacks. onBikeAdded
 * builds the adapter around the shared bikes list, and onBikesLoaded refills that same list and
 * refreshes the adapter. A selection goes through onBikeUpdated, which closes the BLE connection
 * before handing the new bike to the presenter.
 */
package app.bikes;

import app.bike.list.BikeListAdapter;

import app.analytics.Analytics;

import animation.ViewAnimations;

import app.base2.BaseFragment;

import bike.listener.BikeListView;
import bike.listener.BikeUpdateListener;

import ble.BleConnectionManager;

import app.toolbar.ActionCallbacks;

import app.databinding.RecyclerListBinding;
import app.databinding.ToggleRowBinding;

import dispatch.BooleanResultDispatcher;

import app.level.LevelLayoutHelper;

import app.navigation.ActivityNavigator;

import presenter.BikePresenter;

import app.common.utils.UiUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.drarorio.sdk.data.Bike;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BikeListFragment extends BaseFragment<Object> implements
        BikeListView,
        BikeUpdateListener,
        ActionCallbacks {

    /**
     * Set in onCreateView; each callback reads it into a local and does nothing with the view when
     * it is null.
     */
    private RecyclerListBinding binding;
    /**
     * Measured height of the binding's footer, recorded once by the one-shot layout listener in
     * onViewCreated.
     */
    private int listHeight;

    private ViewAnimations helper;
    /**
     * Bike last passed to onBikeAdded; onBikeUpdated compares ids against it to decide whether a
     * switch is needed.
     */
    private Bike selectedBike;
    private BikePresenter presenter;
    private BikeListAdapter adapter;
    /**
     * This one list instance is handed to the adapter, so onBikesLoaded changes its contents in
     * place instead of replacing the reference.
     */
    private ArrayList<Bike> bikes = new ArrayList<>();
    public static final Factory Companion = new Factory();

    public static final class Factory {
        private Factory() {
        }

        public final BikeListFragment newInstance() {
            return new BikeListFragment();
        }
    }

    @Override
    public void onActionClicked() {
    }

    @Override
    public void onBikeUpdated(Bike bike) {
        // The callback receives a Boolean: TRUE allows the switch, and false or null shows the
        // no-internet screen.
        new BooleanResultDispatcher(new BooleanResultDispatcher.BooleanResultCallback() {
            @Override
            public void onResult(Boolean bool) {
                // areEqual is also false for a null result, so null takes the no-internet path
                // like FALSE.
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    Bike selected = BikeListFragment.this.selectedBike;
                    // With no selected bike, any bike switches. With selected id 3, picking id 3
                    // does nothing, while picking id 5 disconnects and selects bike 5.
                    if (selected == null || bike.getId() != selected.getId()) {
                        // Runs before the presenter hears of the new bike, so the current BLE
                        // connection is closed first.
                        BleConnectionManager.INSTANCE.disconnect();
                        BikePresenter presenter = BikeListFragment.this.presenter;
                        if (presenter != null) {
                            presenter.onBikeSelected(bike);
                            return;
                        }
                        return;
                    }
                    return;
                }
                FragmentActivity activity = BikeListFragment.this.getActivity();
                if (activity != null) {
                    UiUtils.INSTANCE.showNoInternetScreen(activity);
                }
            }
        });
    }

    @Override
    public void onBikesLoaded(ArrayList<Bike> bikes) {
        // Clearing and then adding keeps the adapter's reference valid while the contents change.
        this.bikes.clear();
        this.bikes.addAll(bikes);
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            // The whole data set is signalled as changed because no per-item positions are
            // computed.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBikeAdded(Bike bike) {
        this.selectedBike = bike;
        // The adapter is built from the shared list, this fragment as listener, and the id of the
        // bike just added.
        this.adapter = new BikeListAdapter(this.bikes, this, bike.getId());
    }

    @Override
    public void onEmptyList() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Opens the dashboard with the default values for the optional arguments
            ActivityNavigator.INSTANCE.openDashboard(activity, null, null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, so the presenter outlives view re-creation and is
        // attached again each time a view is created.
        this.presenter = new BikePresenter();
        this.helper = new ViewAnimations();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerListBinding binding = RecyclerListBinding.inflate(inflater, container, false);
        this.binding = binding;
        if (binding != null) {
            View it = binding.getRoot();
            if (it != null) {
                // Applies the level style to the inflated root before it is returned.
                LevelLayoutHelper.Companion.applyLevelStyle(it, requireActivity(), null);
            }
        }
        return this.binding != null ? this.binding.getRoot() : null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("bike.switch");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscribeKeyboard();
        RecyclerListBinding binding = this.binding;
        if (binding != null) {
            // Binds the layout variables to this fragment.
            binding.setViewModel(this);
            BikePresenter bikePresenter = this.presenter;
            if (bikePresenter != null) {
                // The presenter is created in onCreate and detached in a7.
                bikePresenter.attachView(this);
            }
            final RecyclerView recyclerView = binding.recyclerView;
            // Tells the RecyclerView that its size does not depend on adapter contents, so item
            // changes do not trigger a full re-measure.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            // Uses whichever adapter is held right now; the field stays null until onBikeAdded has
            // run.
            recyclerView.setAdapter(this.adapter);
            ViewTreeObserver viewTreeObserver = binding.getRoot().getViewTreeObserver();
            if (viewTreeObserver != null) {
                // The footer only has a measured height after a layout pass, so its height is read
                // from a global layout callback.
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        ViewTreeObserver viewTreeObserver = binding.getRoot().getViewTreeObserver();
                        if (viewTreeObserver != null) {
                            // The listener is removed first so it runs only once instead of on
                            // every later layout pass.
                            viewTreeObserver.removeOnGlobalLayoutListener(this);
                        }
                        View footer = binding.footer;
                        listHeight = footer.getMeasuredHeight();
                    }
                });
            }
            // The header row takes this fragment as its model and a subtitle from a string
            // resource, or null when no context is attached.
            binding.header.setModel(this);
            ToggleRowBinding toggleRowBinding = binding.header;
            Context context = getContext();
            toggleRowBinding.setSubtitle(context != null ? context.getString(2131953104) : null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BikePresenter bikePresenter = this.presenter;
        if (bikePresenter != null) {
            // Pairs with attachView in onViewCreated, so the presenter never holds a destroyed
            // view.
            bikePresenter.detach();
        }
    }

    @Override
    public void onBackClicked() {
        // Pops the top entry from the activity's fragment back stack.
        requireActivity().getSupportFragmentManager().popBackStack();
    }
}
