/*
 * Pushes the title and description into the two text views, and turns header taps into
 * toggleDetails calls on the current listener. Each setter stores its value, sets a dirty bit,
 * notifies observers of the matching BR id and requests a rebind. executeBindings then takes and
 * clears the bits and touches only the views they cover. setVariable lets callers that only know
 * BR ids reach the same setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickListener;
import com.privalio.BR;
import listener.ToggleListener;

/**
 * Binding of fragment_ride_warning_box. Dirty bits are 0x1 title, 0x2 description, 0x4 listener
 * and 0x8 full rebind.
 */
public class RideWarningBoxBindingImpl extends RideWarningBoxBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final View mboundView0;
    /**
     * One click handler serves the binding's whole lifetime. It calls back into onClick with
     * source id 1.
     */
    @NonNull
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public RideWarningBoxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, then the five views passed to the base constructor, in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RideWarningBoxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1] /* frameHeader */
            , (AppCompatTextView) bindings[2] /* textTitle */
            , (AppCompatImageView) bindings[3] /* iconToggle */
            , (FrameLayout) bindings[4] /* frameBody */
            , (AppCompatTextView) bindings[5] /* textDescription */
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.frameHeader.setTag(null);
        this.textTitle.setTag(null);
        this.iconToggle.setTag(null);
        this.frameBody.setTag(null);
        this.textDescription.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first full rebind can attach it to the header.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the title property hear of the change at once, before the views update on
        // the later rebind.
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable String description) {
        this.mDescription = description;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable ToggleListener listener) {
        // Read only at click time, so no view changes with it.
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes by BR id to the typed setter. Any id other than these three returns false, and a
        // value of the wrong type throws ClassCastException at the cast.
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.description == variableId) {
            setDescription((String) variable);
        }
        else if (BR.listener == variableId) {
            setListener((ToggleListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under one lock means a setter that runs mid-bind leaves its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        String title = this.mTitle;
        String description = this.mDescription;
        // The header gets its listener once per full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.frameHeader.setOnClickListener(mCallback1);
        }
        // 0x9 means title or full rebind. Example: after only setDescription the flags are 0x2.
        // Then 0x2 & 0x9 is 0, so the title is left alone, while 0x2 & 0xA is 0x2, so the
        // description is rewritten. A listener-only change (0x4) matches neither mask.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.textTitle, title);
        }
        if ((dirtyFlags & 0xAL) != 0) {
            TextViewBindingAdapter.setText(this.textDescription, description);
        }
    }

    /**
     * A tap while no listener is set does nothing.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        // Reading the field once into a local keeps the null check and the call on the same
        // object, even if setListener runs between them.
        ToggleListener listener = mListener;
        if (listener != null) {
            listener.toggleDetails();
        }
    }
}
