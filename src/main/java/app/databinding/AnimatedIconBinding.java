/*
 * Stores the container, overlay, icon and shadow views it receives, and leaves applying the start
 * and end progress values to concrete subclasses through the two abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AnimatedIconBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final View overlay;
    public final AppCompatImageView icon;
    public final View shadow;
    /**
     * No range or start-before-end order is enforced on these progress values here.
     */
    protected float startProgress;
    protected float endProgress;

    protected AnimatedIconBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, View overlay, AppCompatImageView icon, View shadow) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.overlay = overlay;
        this.icon = icon;
        this.shadow = shadow;
    }

    public abstract void setStartProgress(float startProgress);

    public abstract void setEndProgress(float endProgress);
}
