/*
 * Base for a data-binding class over a layout with a frame and a container, declaring a subtitle
 * variable that a concrete subclass binds and a plain active flag.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SubtitleRowBinding extends ViewDataBinding {

    public final FrameLayout frame;
    public final LinearLayoutCompat container;
    protected String subtitle;
    /** Set by the welcome pages' header; no view of this layout binds it. */
    protected boolean active;

    protected SubtitleRowBinding(final Object o, final View view, final int n, final FrameLayout frame, final LinearLayoutCompat container) {
        super(o, view, n);
        this.frame = frame;
        this.container = container;
    }

    public abstract void setSubtitle(final String p0);

    /**
     * Only stores the flag; unlike the abstract setter, it marks nothing dirty and triggers no
     * rebind.
     */
    public void setActive(boolean active) {
        this.active = active;
    }
}
