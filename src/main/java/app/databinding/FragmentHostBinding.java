/*
 * Abstract data-binding base holding one FragmentContainerView, fixed at construction, for a
 * layout that hosts fragments. inflate creates it through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentHostBinding extends ViewDataBinding {

    public final FragmentContainerView container;

    protected FragmentHostBinding(Object bindingComponent, View root, int localFieldCount
            , FragmentContainerView container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

    /**
     * Supplies DataBindingUtil's default component and forwards to the deprecated overload, which
     * casts inflateInternal's result to this type.
     */
    public static FragmentHostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentHostBinding) ViewDataBinding.inflateInternal(inflater, 2131558494, root, attachToRoot, bindingComponent);
    }
}
