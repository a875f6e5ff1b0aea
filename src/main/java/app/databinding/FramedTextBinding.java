/*
 * Abstract binding for a framed row with an icon, a FrameLayout and title, value and subtitle
 * texts. It has two bindable variables, a Boolean selected flag and a subtitle string. The static
 * inflate pair creates the generated subclass from a fixed layout, using either the default
 * component or a given one, and that subclass implements the two setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FramedTextBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Boxed, so it can hold null as well as true and false; code that reads it must handle null
     * before unboxing.
     */
    @Bindable
    protected Boolean mSelected;

    /**
     * Protected so the subclass's setSubtitle can store the value before it asks for a rebind.
     */
    @Bindable
    protected String mSubtitle;

    protected FramedTextBinding(Object bindingComponent, View root, int localFieldCount,
                                AppCompatImageView iconImage, FrameLayout frameLayout,
                                AppCompatTextView titleText, AppCompatTextView valueText,
                                AppCompatTextView subtitleText) {
        // localFieldCount is forwarded to ViewDataBinding, which sizes its table of observed
        // fields with it.
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.frameLayout = frameLayout;
        this.titleText = titleText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
    }

    public static FramedTextBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                boolean ff) {
        // Uses the default component from DataBindingUtil; root and ff are passed through
        // unchanged.
        return inflateWithComponent(inflater, root, ff, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FramedTextBinding inflateWithComponent(LayoutInflater inflater,
                                                                           ViewGroup root, boolean ff, Object component) {
        // The cast succeeds only if the fixed layout inflates to a FramedTextBinding subclass;
        // otherwise a ClassCastException is thrown.
        return (FramedTextBinding) ViewDataBinding.inflateInternal(inflater, 2131558690, root, ff, component);
    }

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setSubtitle(@Nullable String subtitle);
}
