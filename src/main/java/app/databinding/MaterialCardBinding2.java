/*
 * Declares a Material card holding a title text view and an icon view, and inflates its layout
 * through the data binding runtime. No bound variables or setters are declared.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class MaterialCardBinding2 extends ViewDataBinding {
    public final MaterialCardView card;

    public final AppCompatTextView titleView;

    public final AppCompatImageView iconView;

    protected MaterialCardBinding2(Object bindingComponent, View root, int localFieldCount, MaterialCardView card, AppCompatTextView titleView, AppCompatImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.titleView = titleView;
        this.iconView = iconView;
    }

    /**
     * Delegates to the deprecated overload with the default binding component, which
     * inflateInternal uses when it creates the subclass instance.
     */
    public static MaterialCardBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MaterialCardBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The cast succeeds only when the layout id is mapped to a MaterialCardBinding2 subclass.
        return (MaterialCardBinding2)ViewDataBinding.inflateInternal(inflater, 2131558612, parent, attachToParent, bindingComponent);
    }
}
