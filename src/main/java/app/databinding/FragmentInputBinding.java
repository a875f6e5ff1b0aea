/*
 * Abstract binding for a labelled input card with an icon and two edit fields. It carries text,
 * error, read-only and validator variables whose setters subclasses implement.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.bike3.ToggleListener;

public abstract class FragmentInputBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardRoot;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textLabel;
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final androidx.appcompat.widget.AppCompatEditText inputField;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText inputEdit;
    protected String text;
    /**
     * hasError and readOnly are primitives, so they read false until their setters run.
     */
    protected boolean hasError;
    protected boolean readOnly;
    protected ToggleListener validator;

    protected FragmentInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView cardRoot, androidx.appcompat.widget.AppCompatTextView textLabel, androidx.appcompat.widget.AppCompatImageView iconView, androidx.appcompat.widget.AppCompatEditText inputField, androidx.appcompat.widget.AppCompatEditText inputEdit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.textLabel = textLabel;
        this.iconView = iconView;
        this.inputField = inputField;
        this.inputEdit = inputEdit;
    }

    @NonNull
    public static FragmentInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout with this resource id; attachToRoot decides whether the view is
        // added to root.
        return inflateInternal(inflater, 2131558794, root, attachToRoot, bindingComponent);
    }

    public abstract void setText(@Nullable String text);

    public abstract void setHasError(boolean hasError);

    public abstract void setReadOnly(boolean readOnly);

    public abstract void setValidator(@Nullable ToggleListener validator);

}
