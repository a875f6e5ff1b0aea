/*
 * Gives layout_map_container_history_dealer a typed binding with no variables. inflate inflates
 * the layout and returns the binding that ViewDataBinding.inflateInternal builds for it, using
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.R;

/**
 * Base binding for layout_map_container_history_dealer. The layout binds no views or variables beyond its root.
 */
public abstract class LayoutMapContainerHistoryDealerBinding extends ViewDataBinding {

    protected LayoutMapContainerHistoryDealerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * As with LayoutInflater, root only lends layout parameters unless attachToRoot is true, when
     * the new view is also added to it.
     */
    @NonNull
    public static LayoutMapContainerHistoryDealerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutMapContainerHistoryDealerBinding>inflateInternal(inflater, R.layout.layout_map_container_history_dealer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
