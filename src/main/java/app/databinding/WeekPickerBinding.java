/*
 * Abstract binding base for fragment_week_picker. It exposes the week list RecyclerView and a
 * bindable WeekPickerContract handler, whose setter a generated subclass implements. The static
 * inflate creates the concrete binding for that layout with the default binding component,
 * attaching it to the given parent only when attachToRoot is true.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.R;

import listeners.WeekPickerContract;

/**
 * Base binding for fragment_week_picker: the list of weeks, and the picker screen as the handler.
 */
public abstract class WeekPickerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected WeekPickerContract mHandler;

    /**
     * Only the list is a public field here; the close button is kept privately by the subclass.
     */
    protected WeekPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setHandler(@Nullable WeekPickerContract handler);

    @NonNull
    public static WeekPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<WeekPickerBinding>inflateInternal(inflater, R.layout.fragment_week_picker, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
