/*
 * Lists geofences in a RecyclerView and opens the edit and overview pages. onCreate builds the
 * presenter and an adapter over the shared geofences list. onResume binds the presenter, which
 * reports back through GeofenceListCallback as loaded, empty or failure. onPause, onDestroyView
 * and onDestroy each detach it. Loaded items are copied into the list the adapter already holds,
 * and then the adapter is notified.
 */
package app.dashboard;

import app.databinding.HeaderView;
import app.databinding.RecyclerCardBinding2;

import app.geofences.GeofencePresenter;

import callback.GeofenceListCallback;

import app.geofence.ui.GeofenceEditFragment;
import app.geofence.ui.GeofenceOverviewFragment;

import app.geofence.listener.GeofenceActionListener;
import app.geofence.listener.GeofenceSelectionListener;

import app.level.LevelLayoutHelper;

import app.base2.BaseFragment;

import list.adapter.GeofenceAdapter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.drarorio.sdk.data.Geofence;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

public final class GeofenceListFragment extends BaseFragment<Object> implements GeofenceListCallback, GeofenceSelectionListener, GeofenceActionListener {
    public static final Factory Companion = new Factory(null);
    /**
     * Created once in onCreate over the geofences list. onViewCreated then attaches it to the
     * RecyclerView.
     */
    private GeofenceAdapter adapter;
    private RecyclerCardBinding2 binding;
    /**
     * The adapter holds this same instance, so its contents are cleared and refilled rather than
     * the list being replaced.
     */
    private ArrayList<Geofence> geofences = new ArrayList<>();
    private GeofencePresenter presenter;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The arguments bundle is empty. It is set so that getArguments() is non-null.
         */
        public final GeofenceListFragment newInstance() {
            GeofenceListFragment geofencesFragment = new GeofenceListFragment();
            geofencesFragment.setArguments(new Bundle());
            return geofencesFragment;
        }
    }

    /**
     * Passes the flag to the binding's setEmpty, not to its setLoading. A null binding leaves
     * things unchanged.
     */
    public void setLoading(boolean isLoading) {
        RecyclerCardBinding2 recyclerCardBinding2 = this.binding;
        if (recyclerCardBinding2 != null) {
            recyclerCardBinding2.setEmpty(isLoading);
        }
    }

    /**
     * Both create arguments are null. The editor opens as a new level in appContainer.
     */
    @Override
    public void onAddGeofence() {
        LevelLayoutHelper.Companion companion = LevelLayoutHelper.Companion;
        FragmentActivity activity = requireActivity();
        GeofenceEditFragment editFragment = GeofenceEditFragment.FACTORY.create(null, null);
        LevelLayoutHelper.Companion.showLevel(activity, editFragment, "com.privalio.component.geofence.fragment", null, app.R.id.appContainer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list slides in from the top when the fragment enters.
        setEnterTransition(TransitionInflater.from(getContext()).inflateTransition(android.R.transition.slide_top));
        // The presenter and adapter are created once, before any view exists. The presenter is
        // attached in onResume and detached in onDestroy, onDestroyView and j7.
        this.presenter = new GeofencePresenter();
        this.adapter = new GeofenceAdapter(this.geofences, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = RecyclerCardBinding2.inflate(inflater, container, false);
        RecyclerCardBinding2 recyclerCardBinding2 = this.binding;
        if (recyclerCardBinding2 != null) {
            return recyclerCardBinding2.getRoot();
        }
        return null;
    }

    /**
     * The presenter may already have been detached in onPause and onDestroyView, so detach runs
     * again here. It is null only if onCreate never ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GeofencePresenter geofencePresenter = this.presenter;
        if (geofencePresenter != null) {
            geofencePresenter.detach();
        }
    }

    /**
     * The adapter position is passed straight to the overview, so index 2 there means the third
     * item in geofences.
     */
    @Override
    public void onGeofenceSelected(int position) {
        LevelLayoutHelper.Companion companion = LevelLayoutHelper.Companion;
        FragmentActivity activity = requireActivity();
        LevelLayoutHelper.Companion.showLevel(activity, GeofenceOverviewFragment.factory.newInstance(position), "com.privalio.GeofencesMapFragment", null, app.R.id.appContainer);
    }

    /**
     * The binding is never cleared, so setLoading(false) here still reaches the old binding's
     * setEmpty.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        setLoading(false);
        GeofencePresenter geofencePresenter = this.presenter;
        if (geofencePresenter != null) {
            geofencePresenter.detach();
        }
    }

    /**
     * Logs the error and resets the setEmpty flag, but leaves the list as it is.
     */
    @Override
    public void onFailure(Throwable t) {
        t.printStackTrace();
        setLoading(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        setLoading(false);
        GeofencePresenter geofencePresenter = this.presenter;
        if (geofencePresenter != null) {
            geofencePresenter.detach();
        }
    }

    /**
     * Sets the binding's setLoading flag to true, then clears setEmpty through setLoading(false).
     * These are two separate binding flags.
     */
    @Override
    public void onEmpty() {
        RecyclerCardBinding2 recyclerCardBinding2 = this.binding;
        if (recyclerCardBinding2 != null) {
            recyclerCardBinding2.setLoading(true);
        }
        setLoading(false);
    }

    /**
     * The cast needs the presenter to deliver an ArrayList, or a ClassCastException is thrown.
     * Example: 3 shown items and 2 loaded ones leave exactly those 2 items, with any duplicates
     * kept.
     */
    @Override
    public void onGeofencesLoaded(List<Geofence> geofences2) {
        RecyclerCardBinding2 recyclerCardBinding2 = this.binding;
        if (recyclerCardBinding2 != null) {
            recyclerCardBinding2.setLoading(false);
        }
        this.geofences.clear();
        this.geofences.addAll((ArrayList<Geofence>) geofences2);
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        setLoading(false);
    }

    /**
     * Binding here and detaching in onPause keeps callbacks limited to the time the fragment is
     * resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        GeofencePresenter geofencePresenter = this.presenter;
        if (geofencePresenter != null) {
            geofencePresenter.bind(this);
        }
    }

    /**
     * Connects the binding, the header and the list, then shows the state used while waiting for
     * data.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Orientation 1 is vertical. If the drawable is missing, the decoration keeps its default
        // divider.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(), 1);
        Drawable drawable = ContextCompat.getDrawable(requireContext(), 2131230914);
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable);
        }
        RecyclerCardBinding2 recyclerCardBinding2 = this.binding;
        if (recyclerCardBinding2 != null) {
            recyclerCardBinding2.setItems(this);
        }
        RecyclerCardBinding2 recyclerCardBinding22 = this.binding;
        HeaderView headerView = recyclerCardBinding22 != null ? recyclerCardBinding22.headerView : null;
        if (headerView != null) {
            headerView.setHandler(this);
        }
        RecyclerCardBinding2 recyclerCardBinding23 = this.binding;
        if (recyclerCardBinding23 != null) {
            // setLoading is cleared and setEmpty is set to true through setLoading(true). They
            // stay that way until onGeofencesLoaded, onEmpty or onFailure resets them.
            recyclerCardBinding23.setLoading(false);
            setLoading(true);
            RecyclerView recyclerView = recyclerCardBinding23.recyclerView;
            // The adapter is set last, after the layout manager and divider are in place.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.addItemDecoration(dividerItemDecoration);
            recyclerView.setAdapter(this.adapter);
        }
    }

    /**
     * Opens the overview with a null position rather than an index.
     */
    @Override
    public void onComplete() {
        LevelLayoutHelper.Companion companion = LevelLayoutHelper.Companion;
        FragmentActivity activity = requireActivity();
        LevelLayoutHelper.Companion.showLevel(activity, GeofenceOverviewFragment.factory.newInstance(null), "com.privalio.GeofencesMapFragment", null, app.R.id.appContainer);
    }
}
