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
 * Base binding for item_control_motor. The layout binds no views or variables beyond its root.
 */
public abstract class ItemControlMotorBinding extends ViewDataBinding {

    protected ItemControlMotorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemControlMotorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemControlMotorBinding>inflateInternal(inflater, R.layout.item_control_motor, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
