/*
 * Offers a typed inflate for the invite-URL container layout. The data-binding library inflates
 * the resource with the default component and returns the concrete binding, which it creates
 * through the protected constructor.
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
 * Base binding for layout_invite_url_container. The layout binds no views or variables beyond its root.
 */
public abstract class LayoutInviteUrlContainerBinding extends ViewDataBinding {

    /**
     * Reached only through subclasses. The field count is handed on to size the observed-field
     * table.
     */
    protected LayoutInviteUrlContainerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutInviteUrlContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is false, root is used only for layout parameters and the view is not
        // added to it.
        return ViewDataBinding.<LayoutInviteUrlContainerBinding>inflateInternal(inflater, R.layout.layout_invite_url_container, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
