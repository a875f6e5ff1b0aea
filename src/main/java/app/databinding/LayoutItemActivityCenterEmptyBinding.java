/*
 * Inflates the activity-centre empty state as a typed binding that exposes its empty view. inflate
 * passes the layout resource to the data-binding library. The concrete binding the library creates
 * hands the mapped empty view to the protected constructor.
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
 * Base binding for layout_item_activity_center_empty: the empty-state view the activity centre shows when it has no
 * activities.
 */
public abstract class LayoutItemActivityCenterEmptyBinding extends ViewDataBinding {
    @NonNull
    public final View emptyView;

    /**
     * Stores the view that the subclass takes from bindings slot 1. The field count is forwarded
     * to ViewDataBinding.
     */
    protected LayoutItemActivityCenterEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, View emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
    }

    @NonNull
    public static LayoutItemActivityCenterEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the view comes back
        // detached.
        return ViewDataBinding.<LayoutItemActivityCenterEmptyBinding>inflateInternal(inflater, R.layout.layout_item_activity_center_empty, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
