/*
 * Abstract binding base for a toggle row. It holds the title view, the switch and a container
 * frame, plus the enabled flag, the title, the connection-state model and the detail presenter
 * that a generated subclass binds to them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import detail.DetailModel;
import state.ConnectionState;

/**
 * Base binding for a toggle row with a title, a switch and a container. The subclass implements
 * the setters.
 */
public abstract class ToggleBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final SwitchCompat switchBar;

    @NonNull
    public final FrameLayout container;

    protected Boolean mEnabled;

    protected String mTitle;

    protected ConnectionState mSwitchModel;

    protected DetailModel mPresenter;

    /**
     * The three views arrive already mapped from the layout in title, switch, container order; the
     * base only stores them.
     */
    protected ToggleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleView, SwitchCompat switchBar, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.switchBar = switchBar;
        this.container = container;
    }

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setTitle(@Nullable String title);

    public abstract void setSwitchModel(@Nullable ConnectionState switchModel);
}
