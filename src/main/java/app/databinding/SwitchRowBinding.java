/*
 * Base for a data-binding class over a row with a title text view and a switch inside a frame.
 * Concrete subclasses implement setters for a ConnectionState model, a nullable enabled flag, the
 * title and an ActionCallbacks listener.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import actions.ActionCallbacks;
import state.ConnectionState;
import detail.DetailModel;

public abstract class SwitchRowBinding extends ViewDataBinding {

    public final AppCompatTextView titleView;
    public final SwitchCompat switchView;
    public final FrameLayout container;
    protected ConnectionState model;
    /**
     * Boxed, so it may hold null besides true and false.
     */
    protected Boolean enabled;
    protected String title;
    protected DetailModel presenter;
    protected ActionCallbacks listener;

    protected SwitchRowBinding(final Object o, final View view, final int n, final AppCompatTextView titleView, final SwitchCompat switchView, final FrameLayout container) {
        super(o, view, n);
        this.titleView = titleView;
        this.switchView = switchView;
        this.container = container;
    }

    public abstract void setModel(final ConnectionState p0);

    public abstract void setEnabled(final Boolean p0);

    public abstract void setTitle(final String p0);

    public abstract void setListener(final ActionCallbacks listener);
}
