/*
 * Holds the typed references to the activity center screen's lists, titles and included
 * empty-state binding, plus two bindable variables that subclasses write through their setters.
 * inflate inflates fragment_activity_center with the default binding component and returns the
 * binding created for it. Only the getters are concrete here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.R;

import app.callbacks3.ActivityActionCallback;

/**
 * Base binding for fragment_activity_center: the featured and regular activity lists with their titles, the
 * included empty state and the loading indicator.
 */
public abstract class ActivityCenterBinding extends ViewDataBinding {
    @NonNull
    public final TextView featuredTitle;

    @NonNull
    public final RecyclerView featuredList;

    @NonNull
    public final TextView regularTitle;

    @NonNull
    public final RecyclerView regularList;

    @NonNull
    public final LayoutItemActivityCenterEmptyBinding emptyState;

    /**
     * Written by the subclass's setIsLoading; getIsLoading returns the last value set, false
     * before any call.
     */
    @Bindable
    protected boolean mIsLoading;

    /**
     * Stays null until setListener is called, so getListener can return null.
     */
    @Bindable
    protected ActivityActionCallback mListener;

    protected ActivityCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView featuredTitle, RecyclerView featuredList, TextView regularTitle, RecyclerView regularList,
            LayoutItemActivityCenterEmptyBinding emptyState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.featuredTitle = featuredTitle;
        this.featuredList = featuredList;
        this.regularTitle = regularTitle;
        this.regularList = regularList;
        this.emptyState = emptyState;
    }

    public abstract void setIsLoading(boolean isLoading);

    public boolean getIsLoading() {
        return mIsLoading;
    }

    public abstract void setListener(@Nullable ActivityActionCallback listener);

    @Nullable
    public ActivityActionCallback getListener() {
        return mListener;
    }

    @NonNull
    public static ActivityCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated views are added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityCenterBinding>inflateInternal(inflater, R.layout.fragment_activity_center, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
