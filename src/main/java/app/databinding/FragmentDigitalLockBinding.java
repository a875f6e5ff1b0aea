/*
 * Declares the digital-lock screen binding: public references to its plain views and to the
 * bindings of four included layouts, plus the protected variable fields that the generated
 * subclass reads when it binds. Callers inflate through the static method and push state through
 * the abstract setters, which the subclass implements by storing the value and scheduling a
 * rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.R;
import com.privalio.drarorio.sdk.data.Bike;

import app.views.BikeLockView;

/**
 * Base binding for fragment_digital_lock: the toolbar, the lock status and actions, the lock
 * button and the confirmation panel over the content.
 */
public abstract class FragmentDigitalLockBinding extends ViewDataBinding {

    /**
     * This is the binding of an included layout rather than a view, so its root view is reached
     * through getRoot.
     */
    @NonNull
    public final LevelToolbarBinding toolbar;

    @NonNull
    public final LinearLayoutCompat content;

    /**
     * The included status layout keeps its own variables and updates when the parent runs its
     * pending bindings.
     */
    @NonNull
    public final LockStatusBinding lockStatus;

    @NonNull
    public final TitleSubtitleBinding lockActions;

    @NonNull
    public final AppCompatTextView bikeName;

    @NonNull
    public final AppCompatTextView statusView;

    @NonNull
    public final AppCompatButton lockButton;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Its root's visibility is driven by the showConfirmation value in the subclass.
     */
    @NonNull
    public final LockConfirmationBinding confirmation;

    /**
     * Receives the lock button's click, and the subclass reads it only at the moment of the click.
     */
    protected BikeLockView mListener;

    /**
     * When true the subclass shows the confirmation root, and when false it removes that root from
     * the layout.
     */
    protected boolean mShowConfirmation;

    /**
     * When true the subclass shows the progress bar and hides the lock button.
     */
    protected boolean mLoading;

    /**
     * Supplies the name shown in bikeName, and a null bike leaves that text empty.
     */
    protected Bike mBike;

    protected String mStatusText;

    /**
     * Each included binding arrives already built from its own layout, and the parent only keeps
     * the references.
     */
    protected FragmentDigitalLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LevelToolbarBinding toolbar, LinearLayoutCompat content, LockStatusBinding lockStatus,
            TitleSubtitleBinding lockActions, AppCompatTextView bikeName, AppCompatTextView statusView,
            AppCompatButton lockButton, ProgressBar progressBar, LockConfirmationBinding confirmation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.content = content;
        this.lockStatus = lockStatus;
        this.lockActions = lockActions;
        this.bikeName = bikeName;
        this.statusView = statusView;
        this.lockButton = lockButton;
        this.progressBar = progressBar;
        this.confirmation = confirmation;
    }

    public abstract void setListener(@Nullable BikeLockView listener);

    public abstract void setShowConfirmation(boolean showConfirmation);

    public abstract void setLoading(boolean loading);

    public abstract void setBike(@Nullable Bike bike);

    public abstract void setStatusText(@Nullable String statusText);

    @NonNull
    public static FragmentDigitalLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout parameters.
        return ViewDataBinding.<FragmentDigitalLockBinding>inflateInternal(inflater, R.layout.fragment_digital_lock, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
