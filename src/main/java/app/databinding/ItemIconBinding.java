/*
 * Abstract binding for an icon inside a frame. It carries drawable, size and value variables whose
 * setters subclasses implement, and nothing in this class reads them.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemIconBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout frameRoot;
    public final androidx.appcompat.widget.AppCompatImageView imageIcon;
    protected Drawable endIcon;
    protected Drawable startIcon;
    /**
     * iconSize and value are primitives that read 0 until their setters run.
     */
    protected int iconSize;
    protected Drawable indicatorBackground;
    protected Drawable icon;
    protected int value;

    protected ItemIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameRoot, androidx.appcompat.widget.AppCompatImageView imageIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameRoot = frameRoot;
        this.imageIcon = imageIcon;
    }

    public abstract void setEndIcon(@Nullable Drawable endIcon);

    public abstract void setStartIcon(@Nullable Drawable startIcon);

    public abstract void setIconSize(int iconSize);

    public abstract void setIndicatorBackground(@Nullable Drawable indicatorBackground);

    public abstract void setIcon(@Nullable Drawable icon);

    public abstract void setValue(int value);

}
