/*
 * Declares the abstract binding for the delete-account error layout and a static inflate method
 * that builds it through the data binding runtime with the default binding component.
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
 * Base binding for fragment_delete_account_error. The layout binds no views or variables beyond its root.
 */
public abstract class FragmentDeleteAccountErrorBinding extends ViewDataBinding {

    /**
     * Hands the binding component, root view and number of observed local fields straight to
     * ViewDataBinding.
     */
    protected FragmentDeleteAccountErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentDeleteAccountErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The type argument only fixes the return type, and the runtime picks the concrete binding
        // class that belongs to this layout resource.
        return ViewDataBinding.<FragmentDeleteAccountErrorBinding>inflateInternal(inflater, R.layout.fragment_delete_account_error, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
