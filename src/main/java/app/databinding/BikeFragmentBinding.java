/*
 * Declares the fields of the settings layout: a RecyclerView, an overlay view and two included
 * bindings. It also holds three variables that the subclass applies to them. Callers set the
 * variables through the abstract setters and can read back the last values through the getters.
 * The static inflate creates the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.R;

import app.base2.LoadingView;

/**
 * Base binding for fragment_settings: the settings rows, the dim overlay behind the action card,
 * the included action card and the included loading bar.
 */
public abstract class BikeFragmentBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final View overlay;
    public final ActionsBinding actions;
    public final ProgressBarBinding progress;
    /**
     * A tap on the overlay calls showLoading, which closes the action card.
     */
    protected LoadingView actionListener;
    /**
     * Both flags are primitives, so they read false until their setters run.
     */
    protected boolean loading;
    protected boolean cardVisible;

    protected BikeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView, View overlay, ActionsBinding actions, ProgressBarBinding progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.overlay = overlay;
        this.actions = actions;
        this.progress = progress;
    }

    public abstract void setActionListener(@Nullable LoadingView actionListener);

    public abstract void setLoading(boolean loading);

    public abstract void setCardVisible(boolean cardVisible);

    @Nullable
    public LoadingView getActionListener() {
        return actionListener;
    }

    public boolean getLoading() {
        return loading;
    }

    public boolean getCardVisible() {
        return cardVisible;
    }

    @NonNull
    public static BikeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_settings with the library's default component. With attachToRoot
        // false, root only supplies layout parameters.
        return ViewDataBinding.<BikeFragmentBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
