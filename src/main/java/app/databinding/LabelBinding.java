/*
 * Declares a binding base that exposes one label view and holds a nullable flag and a detail
 * model, leaving both setters to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import detail.DetailModel;

public abstract class LabelBinding extends ViewDataBinding {
    public final AppCompatTextView label;
    /**
     * A Boolean, so it can be null as well as true or false.
     */
    protected Boolean flag;
    protected DetailModel detail;

    /**
     * The caller passes an already-mapped label view, and the local field count goes unchanged to
     * ViewDataBinding.
     */
    protected LabelBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView label) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
    }

    public abstract void setFlag(Boolean flag);

    public abstract void setDetail(DetailModel detail);
}
