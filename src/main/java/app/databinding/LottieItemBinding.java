/*
 * Declares the typed view fields and variables for an item layout that pairs an animation view and
 * an icon with three included sections. Concrete subclasses supply the setters. The static inflate
 * helpers inflate one fixed layout resource through the data binding library and cast the result
 * to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.bike.callback.ZenvoTecListener;

public abstract class LottieItemBinding extends ViewDataBinding {

    public final DialogButtonsBinding itemHeader;

    public final ToggleRowBinding headerSection;

    public final LottieAnimationView animationView;

    public final AppCompatImageView iconView;

    public final InfoTextBinding footer;

    /**
     * Bound variables are kept in protected fields so that subclass setters and binding passes can
     * read them.
     */
    protected ZenvoTecListener item;

    protected String primaryLabel;

    protected String secondaryLabel;

    /**
     * Stores the views and included-section bindings the subclass found. The first included
     * binding argument becomes itemHeader, and the second becomes headerSection.
     */
    protected LottieItemBinding(
            Object obj,
            View view,
            int bindingId,
            DialogButtonsBinding v,
            ToggleRowBinding contentTwoHeaderBinding,
            LottieAnimationView lottieAnimationView,
            AppCompatImageView imageView,
            InfoTextBinding infoTextBinding) {
        super(obj, view, bindingId);
        this.itemHeader = v;
        this.headerSection = contentTwoHeaderBinding;
        this.animationView = lottieAnimationView;
        this.iconView = imageView;
        this.footer = infoTextBinding;
    }

    @Deprecated
    public static LottieItemBinding inflateWithComponent(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast only succeeds if the resource inflates to a layout whose binding class extends
        // this one.
        return (LottieItemBinding) ViewDataBinding.inflateInternal(inflater, 2131558496, root, attachToRoot, component);
    }

    public static LottieItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default component currently set on DataBindingUtil.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItem(ZenvoTecListener item);

    public abstract void setPrimaryLabel(String primaryLabel);

    public abstract void setSecondaryLabel(String secondaryLabel);

    public String getSecondaryLabel() {
        return this.secondaryLabel;
    }
}
