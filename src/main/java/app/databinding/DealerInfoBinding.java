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
 * Base binding for layout_dealer_info_card. The layout binds no views or variables beyond its root.
 */
public abstract class DealerInfoBinding extends ViewDataBinding {

    protected DealerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DealerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DealerInfoBinding>inflateInternal(inflater, R.layout.layout_dealer_info_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
