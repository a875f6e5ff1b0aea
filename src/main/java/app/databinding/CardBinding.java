/*
 * Abstract binding for a card layout that exposes the CardView and a bindable title. The static
 * inflate methods create the concrete subclass through ViewDataBinding.inflateInternal, and that
 * subclass implements setTitle.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    /**
     * Protected so that a subclass's setTitle can store the value before it asks for a rebind.
     */
    @Bindable
    protected String mTitle;

    protected CardBinding(Object component, View root, int fieldId, CardView cardView) {
        super(component, root, fieldId);
        this.cardView = cardView;
    }

    public static CardBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                boolean ff) {
        // Resolves the default component registered on DataBindingUtil; root and ff are passed
        // through unchanged.
        return inflateWithComponent(inflater, root, ff, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardBinding inflateWithComponent(LayoutInflater inflater,
                                                                           ViewGroup root, boolean ff, Object component) {
        // The cast succeeds only if the fixed layout inflates to a CardBinding subclass; otherwise
        // a ClassCastException is thrown.
        return (CardBinding) ViewDataBinding.inflateInternal(inflater, 2131558635, root, ff, component);
    }

    public abstract void setTitle(@Nullable String title);
}
