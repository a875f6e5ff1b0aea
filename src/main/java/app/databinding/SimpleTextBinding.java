/*
 * Declares a binding whose only view is one text view, with inflate helpers for its fixed layout
 * resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding extends ViewDataBinding {

    public final AppCompatTextView textView;

    protected SimpleTextBinding(Object obj,
                                View view,
                                int bindingId,
                                AppCompatTextView v) {
        super(obj, view, bindingId);
        this.textView = v;
    }

    @Deprecated
    public static SimpleTextBinding inflateWithComponent(
            LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (SimpleTextBinding) ViewDataBinding.inflateInternal(inflater, 2131558438, null, false, component);
    }

    public static SimpleTextBinding inflate(LayoutInflater inflater) {
        // Uses the default component currently set on DataBindingUtil.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
