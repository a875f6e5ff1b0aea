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
 * Base binding for layout_item_pending_friend_request. The layout binds no views or variables beyond its root.
 */
public abstract class ItemPendingInviteBinding extends ViewDataBinding {

    protected ItemPendingInviteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemPendingInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemPendingInviteBinding>inflateInternal(inflater, R.layout.layout_item_pending_friend_request, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
