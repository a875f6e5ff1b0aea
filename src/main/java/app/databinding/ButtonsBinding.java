/*
 * Abstract binding base for a layout with left and right buttons and title and subtitle text
 * views. It holds no bound variables, so the subclass only supplies views. Instances come from
 * inflate, which builds the layout through ViewDataBinding.inflateInternal and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonsBinding extends ViewDataBinding {
    public final AppCompatButton leftButton;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatButton rightButton;

    protected ButtonsBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton leftButton, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatButton rightButton) {
        super(bindingComponent, root, localFieldCount);
        this.leftButton = leftButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rightButton = rightButton;
    }

    @Deprecated
    public static ButtonsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the layout id resolves to another binding class.
        return (ButtonsBinding) ViewDataBinding.inflateInternal(inflater, 2131558541, root, attachToRoot, component);
    }

    public static ButtonsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
