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
 * Base binding for connectivity_insurance_details_data_item. The layout binds no views or variables beyond its root.
 */
public abstract class ConnectivityInsuranceDetailsDataItemBinding extends ViewDataBinding {

    protected ConnectivityInsuranceDetailsDataItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ConnectivityInsuranceDetailsDataItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ConnectivityInsuranceDetailsDataItemBinding>inflateInternal(inflater, R.layout.connectivity_insurance_details_data_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
