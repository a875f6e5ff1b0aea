/*
 * Abstract binding base for a row with an icon, a label, a badge image and a relative-layout
 * container, plus a selected flag and a Refreshable item that are set through abstract setters.
 * Instances come from inflate, which builds the layout through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.callbacks.Refreshable;

public abstract class ImageRowBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final AppCompatTextView label;
    public final AppCompatImageView badge;
    /**
     * This public field named root holds the RelativeLayout. It is distinct from the binding's
     * root view, which the constructor receives as rootView and passes to the superclass.
     */
    public final RelativeLayout root;
    protected boolean selected;
    protected Refreshable item;

    protected ImageRowBinding(Object bindingComponent, View rootView, int localFieldCount, AppCompatImageView icon, AppCompatTextView label, AppCompatImageView badge, RelativeLayout root) {
        super(bindingComponent, rootView, localFieldCount);
        this.icon = icon;
        this.label = label;
        this.badge = badge;
        this.root = root;
    }

    public abstract void setSelected(boolean selected);

    public abstract void setItem(Refreshable item);

    @Deprecated
    public static ImageRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ImageRowBinding) ViewDataBinding.inflateInternal(inflater, 2131558655, root, attachToRoot, component);
    }

    /**
     * Supplies the default DataBindingComponent.
     */
    public static ImageRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
