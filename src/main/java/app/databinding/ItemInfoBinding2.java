/*
 * Abstract binding that keeps final references to title, subtitle and value texts and an icon. Its
 * static factories inflate a fixed layout without a parent and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemInfoBinding2 extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatImageView iconImage;

    protected ItemInfoBinding2(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView valueText, AppCompatImageView iconImage) {
        // localFieldCount is forwarded to ViewDataBinding, which sizes its table of observed
        // fields with it.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.iconImage = iconImage;

    }

    public static ItemInfoBinding2 inflate(LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemInfoBinding2 inflateWithComponent(LayoutInflater inflater, Object component) {
        // A null parent and false mean the view is returned without being attached, so the caller
        // must add binding.getRoot() to a hierarchy itself. The cast succeeds only if the layout
        // inflates to an ItemInfoBinding2 subclass.
        return (ItemInfoBinding2) ViewDataBinding.inflateInternal(inflater, 2131558437, null, false, component);
    }
}
