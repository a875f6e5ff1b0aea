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
 * Base binding for fragment_ts_diagnosis_card. The layout binds no views or variables beyond its root.
 */
public abstract class DiagnosisCardBinding extends ViewDataBinding {

    protected DiagnosisCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DiagnosisCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DiagnosisCardBinding>inflateInternal(inflater, R.layout.fragment_ts_diagnosis_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
