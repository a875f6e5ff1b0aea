/*
 * Abstract binding for a screen that combines a NestedScrollView, two RecyclerViews, a
 * ContentLoadingProgressBar, title and empty texts, a ConstraintLayout and two included bindings,
 * headerView and toolbarItem. It has two bindable variables, an InvitesView view model and a
 * primitive loading flag, and the generated subclass implements their setters. The static
 * factories inflate a fixed layout through inflateInternal and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import contracts.InvitesView;

public abstract class ListLoadingBinding extends ViewDataBinding {

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final AppCompatTextView emptyText;

    /**
     * Included layouts are exposed as their own binding objects, so their inner views are reached
     * through headerView's and toolbarItem's fields.
     */
    @NonNull
    public final ToggleRowBinding headerView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final ActionCardBinding toolbarItem;

    /**
     * Protected so the subclass's setViewModel can store the value before it asks for a rebind.
     */
    @Bindable
    protected InvitesView mViewModel;

    /**
     * A primitive boolean, so it starts as false and can never be null.
     */
    @Bindable
    protected boolean mLoading;

    protected ListLoadingBinding(Object bindingComponent, View root, int localFieldCount,
                                 NestedScrollView scrollView, AppCompatTextView titleText, RecyclerView listView,
                                 AppCompatTextView emptyText, ToggleRowBinding headerView, ConstraintLayout contentLayout,
                                 RecyclerView recyclerView, ContentLoadingProgressBar progressBar,
                                 ActionCardBinding toolbarItem) {
        // localFieldCount is forwarded to ViewDataBinding, which sizes its table of observed
        // fields with it.
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.listView = listView;
        this.emptyText = emptyText;
        this.headerView = headerView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.toolbarItem = toolbarItem;
    }

    public static ListLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean ff) {
        // Uses the default component from DataBindingUtil; root and ff are passed through
        // unchanged.
        return inflateWithComponent(inflater, root, ff, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListLoadingBinding inflateWithComponent(LayoutInflater inflater,
                                                                         ViewGroup root, boolean ff, Object component) {
        // The cast succeeds only if the fixed layout inflates to a ListLoadingBinding subclass;
        // otherwise a ClassCastException is thrown.
        return (ListLoadingBinding) ViewDataBinding.inflateInternal(inflater, 2131558521, root, ff, component);
    }

    public abstract void setLoading(boolean loading);

    public abstract void setViewModel(@Nullable InvitesView viewModel);
}
