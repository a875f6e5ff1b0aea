/*
 * Declares the views and variables for a card holding a header, a RecyclerView and a count text,
 * and inflates that layout. inflate uses DataBindingUtil's default component, and
 * inflateWithComponent passes the layout resource to ViewDataBinding.inflateInternal and casts the
 * result. A concrete subclass implements setLoading, setEmpty and setItems, whose values the
 * protected fields hold.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.GeofenceListCallback;

public abstract class RecyclerCardBinding2 extends ViewDataBinding {

    public final HeaderView headerView;
    public final CardView cardView;
    public final RecyclerView recyclerView;
    public final AppCompatTextView countView;
    protected GeofenceListCallback items;
    protected boolean loading;
    protected boolean empty;

    /**
     * Only stores the views; no listener or data is bound here.
     */
    protected RecyclerCardBinding2(Object bindingComponent, View root, int localFieldCount, HeaderView headerView, CardView cardView, RecyclerView recyclerView, AppCompatTextView countView) {
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.countView = countView;
    }

    public static RecyclerCardBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses the process-wide default binding component from DataBindingUtil.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerCardBinding2 inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The cast fails if the inflated layout maps to another binding class.
        return (RecyclerCardBinding2) ViewDataBinding.inflateInternal(inflater, 2131558523, parent, attachToParent, bindingComponent);
    }

    public abstract void setLoading(boolean loading);

    public abstract void setEmpty(boolean empty);

    public abstract void setItems(GeofenceListCallback items);
}
