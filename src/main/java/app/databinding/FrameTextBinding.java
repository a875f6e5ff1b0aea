/*
 * Abstract binding base holding one frame container and a title string variable, which a subclass
 * sets through the abstract setTitle.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameTextBinding extends ViewDataBinding {
    public final FrameLayout container;
    protected String title;

    protected FrameTextBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

    public abstract void setTitle(String title);
}
