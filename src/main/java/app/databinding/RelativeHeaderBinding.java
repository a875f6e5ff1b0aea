package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeHeaderBinding extends ViewDataBinding {

    public final FlagBinding headerBinding;

    public final RelativeLayout rootLayout;

    /**
     * root is the binding's root View and goes to the parent. root1 is the RelativeLayout stored
     * in the public rootLayout field.
     */
    protected RelativeHeaderBinding(Object bindingComponent, View root, int localFieldCount
            , FlagBinding header, RelativeLayout root1) {
        super(bindingComponent, root, localFieldCount);
        this.headerBinding = header;
        this.rootLayout = root1;
    }

}
