/*
 * Abstract binding for a card that holds a RecyclerView, an action button, title and subtitle
 * texts, a divider and its CardView, LinearLayout and ConstraintLayout containers. It has one
 * bindable variable, an ItemActions view model. The static factories inflate a fixed layout
 * through inflateInternal and return it cast to this type, and the generated subclass implements
 * setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.filters.ItemActions;

public abstract class RecyclerCardBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton actionButton;

    /**
     * Public and final, so callers can reach the LinearLayout directly through the binding.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;

    /**
     * Protected so the subclass's setViewModel can store the value before it asks for a rebind.
     */
    @Bindable
    protected ItemActions mViewModel;

    protected RecyclerCardBinding(Object component, View root, int fieldId, AppCompatButton actionButton,
                                  LinearLayout container, RecyclerView recyclerView, CardView cardView,
                                  ConstraintLayout contentLayout, AppCompatTextView titleText,
                                  AppCompatTextView subtitleText, View divider) {
        // fieldId is forwarded to ViewDataBinding as its local field count.
        super(component, root, fieldId);
        this.actionButton = actionButton;
        this.container = container;
        this.recyclerView = recyclerView;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    public static RecyclerCardBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                boolean ff) {
        // Uses the default component from DataBindingUtil; root and ff are passed through
        // unchanged.
        return inflateWithComponent(inflater, root, ff, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerCardBinding inflateWithComponent(LayoutInflater inflater,
                                                                           ViewGroup root, boolean ff, Object component) {
        // The cast succeeds only if the fixed layout inflates to a RecyclerCardBinding subclass;
        // otherwise a ClassCastException is thrown.
        return (RecyclerCardBinding) ViewDataBinding.inflateInternal(inflater, 2131558661, root, ff, component);
    }

    public abstract void setViewModel(@Nullable ItemActions viewModel);
}
