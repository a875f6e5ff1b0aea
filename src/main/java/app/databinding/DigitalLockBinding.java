/*
 * Gives fragment_bike_controls a typed binding whose four included layouts arrive already mapped,
 * together with five variables that only the implementation subclass turns into view state. The
 * setters are abstract, so each implementation can record its own dirty bit and schedule a rebind.
 * inflate builds the layout through inflateInternal with the default component and returns that
 * subclass. Of the variables, only connectionState can be read back here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.DetailModel;
import com.privalio.R;
import state.ConnectionState;

/**
 * Base binding for fragment_bike_controls: the power toggle row, the motor and digital lock
 * controls and the digital lock notice.
 */
public abstract class DigitalLockBinding extends ViewDataBinding {

    @NonNull
    public final ToggleBinding toggle;

    @NonNull
    public final ItemControlMotorBinding powerButton;

    @NonNull
    public final ControlButtonBinding lockButton;

    @NonNull
    public final ControlStatusBinding statusView;

    /**
     * Passed on as the listener of the lock card and of the status notice.
     */
    protected DetailModel mCallback;

    protected boolean mPowerEnabled;

    /**
     * Boxed so it can be null; the implementation treats null as false when it decides whether to
     * show the toggle row.
     */
    protected Boolean mPowerToggle;

    /**
     * Read back through getConnectionState; the implementation hands it to the toggle as its
     * switch model.
     */
    protected ConnectionState mConnectionState;

    /**
     * Decides whether the status notice is shown.
     */
    protected boolean mLoading;

    /**
     * _localFieldCount is the number of observable fields the implementation tracks; it passes 0.
     */
    protected DigitalLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ToggleBinding toggle, ItemControlMotorBinding powerButton, ControlButtonBinding lockButton,
            ControlStatusBinding statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toggle = toggle;
        this.powerButton = powerButton;
        this.lockButton = lockButton;
        this.statusView = statusView;
    }

    public abstract void setCallback(@Nullable DetailModel callback);

    public abstract void setPowerEnabled(boolean powerEnabled);

    public abstract void setPowerToggle(@Nullable Boolean powerToggle);

    public abstract void setConnectionState(@Nullable ConnectionState connectionState);

    public abstract void setLoading(boolean loading);

    @Nullable
    public ConnectionState getConnectionState() {
        return mConnectionState;
    }

    @NonNull
    public static DigitalLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: when true, the inflated layout is added to root.
        return ViewDataBinding.<DigitalLockBinding>inflateInternal(inflater, R.layout.fragment_bike_controls, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
