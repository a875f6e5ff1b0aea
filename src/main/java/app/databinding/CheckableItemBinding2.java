/*
 * Abstract binding for a list item made of a checkbox, start and end icons, an action button, four
 * text views and a ConstraintLayout. It has two bindable variables: an ActionHandler item and a
 * nullable Boolean checked state. inflate resolves the default component, and inflateWithComponent
 * inflates a fixed layout through ViewDataBinding.inflateInternal and returns the generated
 * subclass cast to this type. That subclass implements setChecked and setItem.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import handlers.ActionHandler;

public abstract class CheckableItemBinding2 extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView startIcon;

    @NonNull
    public final AppCompatImageView endIcon;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Protected so the subclass's setItem can store the handler before it asks for a rebind.
     */
    @Bindable
    protected ActionHandler mItem;

    /**
     * Boxed, so it can hold null as well as true and false; code that reads it must handle null
     * before unboxing.
     */
    @Bindable
    protected Boolean mChecked;

    /**
     * localFieldCount is forwarded to ViewDataBinding, which sizes its table of observed fields
     * with it.
     */
    protected CheckableItemBinding2(Object bindingComponent, View root, int localFieldCount,
                                    AppCompatTextView titleText, AppCompatImageView startIcon,
                                    AppCompatImageView endIcon, AppCompatButton actionButton,
                                    AppCompatTextView subtitleText, AppCompatCheckBox checkBox,
                                    AppCompatTextView valueText, ConstraintLayout contentLayout,
                                    AppCompatTextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.checkBox = checkBox;
        this.valueText = valueText;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
    }

    public static CheckableItemBinding2 inflate(LayoutInflater inflater, ViewGroup root,
                                                boolean ff) {
        // Uses the default component from DataBindingUtil; root and ff are passed through
        // unchanged.
        return inflateWithComponent(inflater, root, ff, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckableItemBinding2 inflateWithComponent(LayoutInflater inflater,
                                                                           ViewGroup root, boolean ff, Object component) {
        // The cast succeeds only if the fixed layout inflates to a CheckableItemBinding2 subclass;
        // otherwise a ClassCastException is thrown.
        return (CheckableItemBinding2) ViewDataBinding.inflateInternal(inflater, 2131558547, root, ff, component);
    }

    public abstract void setChecked(@Nullable Boolean checked);

    public abstract void setItem(@Nullable ActionHandler item);
}
