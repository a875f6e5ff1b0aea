/*
 * Abstract base for a layout with no bound views or variables; inflate resolves the concrete
 * binding through the data binding runtime with the default component.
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
 * Base binding for layout_delete_friend_warning. The layout binds no views or variables beyond its root.
 */
public abstract class ProgressBinding extends ViewDataBinding {

    /**
     * Only passes the component, root and local field count up, since there are no view fields to
     * set.
     */
    protected ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ProgressBinding>inflateInternal(inflater, R.layout.layout_delete_friend_warning, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
