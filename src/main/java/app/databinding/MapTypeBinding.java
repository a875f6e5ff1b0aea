/*
 * Declares the map type switcher binding: a container, the list inside it and a floating toggle
 * button, all final and supplied by the subclass constructor. inflate builds the layout with the
 * default binding component and returns the binding registered for it. The caller decides whether
 * the layout is attached to the parent.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.privalio.R;

/**
 * Base binding for fragment_map_switcher: the map type list in its container and the toggle
 * button that reveals it. No variables.
 */
public abstract class MapTypeBinding extends ViewDataBinding {
    @NonNull
    public final View mapTypeContainer;
    @NonNull
    public final RecyclerView mapTypeList;
    @NonNull
    public final FloatingActionButton toggleButton;

    protected MapTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, View mapTypeContainer, RecyclerView mapTypeList, FloatingActionButton toggleButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapTypeContainer = mapTypeContainer;
        this.mapTypeList = mapTypeList;
        this.toggleButton = toggleButton;
    }

    @NonNull
    public static MapTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MapTypeBinding>inflateInternal(inflater, R.layout.fragment_map_switcher, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
