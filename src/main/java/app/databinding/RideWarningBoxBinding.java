/*
 * Declares the warning box binding type: its five exposed views, three bound values, abstract
 * setters and an inflate factory. The setters schedule the rebind that updates the views. Writing
 * the protected fields directly schedules nothing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.R;

import listener.ToggleListener;

/**
 * Base binding for fragment_ride_warning_box: a header with the title and a toggle icon, and a
 * body with the description. A tap on the header goes to the listener.
 */
public abstract class RideWarningBoxBinding extends ViewDataBinding {

    /**
     * The tap target for the header; the concrete binding attaches its click handler here.
     */
    @NonNull
    public final FrameLayout frameHeader;

    @NonNull
    public final AppCompatTextView textTitle;

    @NonNull
    public final AppCompatImageView iconToggle;

    @NonNull
    public final FrameLayout frameBody;

    /**
     * Receives mDescription on each rebind that covers it.
     */
    @NonNull
    public final AppCompatTextView textDescription;

    /**
     * Hold the last values passed to the setters. The concrete executeBindings reads them, and no
     * change to them is observed.
     */
    protected String mTitle;

    protected String mDescription;

    /**
     * Looked up at click time, so it can be null or replaced without a rebind.
     */
    protected ToggleListener mListener;

    /**
     * The views arrive already resolved; the base only stores them.
     */
    protected RideWarningBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout frameHeader, AppCompatTextView textTitle, AppCompatImageView iconToggle,
            FrameLayout frameBody, AppCompatTextView textDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameHeader = frameHeader;
        this.textTitle = textTitle;
        this.iconToggle = iconToggle;
        this.frameBody = frameBody;
        this.textDescription = textDescription;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setDescription(@Nullable String description);

    public abstract void setListener(@Nullable ToggleListener listener);

    @NonNull
    public static RideWarningBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RideWarningBoxBinding>inflateInternal(inflater, R.layout.fragment_ride_warning_box, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
