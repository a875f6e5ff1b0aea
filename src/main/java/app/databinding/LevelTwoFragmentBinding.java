/*
 * Binds a camera screen to three variables: a Boolean flag that shows or hides the progress bar,
 * an enabled boolean that switches between two groups of views, and a LocationItem that receives
 * clicks. Setters raise bits 8, 2 and 4 in dirtyFlags, notify a property id and request a rebind.
 * executeBindings clears the bits, applies only the visibility groups they touch, then runs the
 * included header binding. invalidateAll sets bit 16, which both visibility masks include, and
 * cascades to that header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickListener;
import location.LocationItem;

public class LevelTwoFragmentBinding extends CameraBinding implements ClickListener.ClickHandler {

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS;
    private final View.OnClickListener onLeftClick;
    private final View.OnClickListener onRightClick;
    private final RelativeLayout headerLayout;
    private final View.OnClickListener onNextClick;
    /**
     * Starts fully set; the constructor's invalidateAll narrows it to 16.
     */
    private long dirtyFlags = -1L;

    private final FrameLayout firstFrame;
    private final FrameLayout secondFrame;
    private final AppCompatTextView titleText2;

    public LevelTwoFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS));
    }

    /**
     * mapBindings fills 12 slots with the header include at slot 11, and a local field count of 1
     * goes to the superclass.
     */
    private LevelTwoFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[6], (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[4], (ToggleRowBinding) bindings[11], (AppCompatImageView) bindings[2], (ContentLoadingProgressBar) bindings[10], (PreviewView) bindings[1]);
        this.captureButton.setTag(null);
        this.titleText.setTag(null);
        this.closeIcon.setTag(null);
        this.flashIcon.setTag(null);
        this.setContainedBinding(this.toolbarLayout);
        this.headerLayout = (RelativeLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.firstFrame = (FrameLayout) bindings[3];
        this.firstFrame.setTag(null);
        this.secondFrame = (FrameLayout) bindings[7];
        this.secondFrame.setTag(null);
        this.titleText2 = (AppCompatTextView) bindings[8];
        this.titleText2.setTag(null);
        this.switchCameraIcon.setTag(null);
        this.progressBar.setTag(null);
        this.previewView.setTag(null);
        this.setRootTag(root);
        // onClick routes by id: 1 is firstFrame to onActionClick, 2 is captureButton to
        // takePhoto, and 3 is secondFrame to onGalleryClick.
        this.onLeftClick = new ClickListener(this, 2);
        this.onRightClick = new ClickListener(this, 3);
        this.onNextClick = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setFlag(Boolean flag) {
        this.mFlag = flag;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(169);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(200);
        super.requestRebind();
    }

    /**
     * executeBindings checks no bit for the item; onClick reads mItem when the click arrives, so
     * replacing the item needs no view update.
     */
    @Override
    public void setItem(LocationItem item) {
        this.mItem = item;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View view) {
        LocationItem item;
        // A null item makes any click do nothing, as does an id outside 1 to 3.
        if (callbackId != 1) {
            if (callbackId != 2) {
                if (callbackId == 3) {
                    item = this.mItem;
                    if (item != null) {
                        item.onGalleryClick();
                    }
                }
            } else {
                item = this.mItem;
                if (item != null) {
                    item.takePhoto();
                }
            }
        } else {
            item = this.mItem;
            if (item != null) {
                item.onActionClick();
            }
        }

    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean enabled = this.enabled;
        Boolean flag = this.mFlag;
        // Mask 18 is bit 2 from setEnabled plus bit 16 from invalidateAll. Worked case:
        // setEnabled(true) shows titleText, titleText2 and switchCameraIcon (0) and hides
        // closeIcon, flashIcon and previewView (8); false swaps the two groups.
        long enabledDirty = dirty & 18L;
        int goneVisibility = 8;
        int progressVisibility = 0;
        int enabledVisibility;
        int disabledVisibility;
        if (enabledDirty != 0L) {
            if (enabledDirty != 0L) {
                dirty |= enabled ? 1088L : 544L;
            }

            if (enabled) {
                enabledVisibility = 0;
            } else {
                enabledVisibility = 8;
            }

            if (enabled) {
                disabledVisibility = 8;
            } else {
                disabledVisibility = 0;
            }
        } else {
            // These defaults are never applied, since the same mask 18 guards the visibility
            // calls.
            disabledVisibility = 0;
            enabledVisibility = 0;
        }

        // Mask 24 is bit 8 from setFlag plus bit 16. safeUnbox turns a null flag into false, so
        // the progress bar stays gone (8) until setFlag(true) makes it visible.
        long flagDirty = dirty & 24L;
        if (flagDirty != 0L) {
            boolean flagValue = safeUnbox(flag);
            if (flagDirty != 0L) {
                dirty |= flagValue ? 256L : 128L;
            }

            progressVisibility = flagValue ? 0 : goneVisibility;
        }

        // Bit 16 is only set by invalidateAll(), so listeners are attached once
        if ((16L & dirty) != 0L) {
            this.captureButton.setOnClickListener(this.onLeftClick);
            this.firstFrame.setOnClickListener(this.onNextClick);
            this.secondFrame.setOnClickListener(this.onRightClick);
        }

        if ((dirty & 18L) != 0L) {
            this.titleText.setVisibility(enabledVisibility);
            this.closeIcon.setVisibility(disabledVisibility);
            this.flashIcon.setVisibility(disabledVisibility);
            this.titleText2.setVisibility(enabledVisibility);
            this.switchCameraIcon.setVisibility(enabledVisibility);
            this.previewView.setVisibility(disabledVisibility);
        }

        if ((dirty & 24L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }

        // The included header runs its own pending bindings after this binding's views are set.
        ViewDataBinding.executeBindingsOn(this.toolbarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // This binding's bits are read under the lock; if none are set, the answer comes from the
        // header child.
        return this.toolbarLayout.hasPendingBindings();
    }

    /**
     * Replaces pending bits with 16 alone; since both masks include it, the next pass reapplies
     * every visibility from current values, and the header is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }

        this.toolbarLayout.invalidateAll();
        this.requestRebind();
    }


    static {

        // Twelve slots, with the header layout included into the root at slot 0 as slot 11; with
        // VIEWS null, no view is located by id.
        INCLUDES = new IncludedLayouts(12);
        INCLUDES.setIncludes(0, new String[]{"fragment_level_two_header"}, new int[]{11}, new int[]{2131558529});
        VIEWS = null;
    }

    /**
     * A null Boolean for id 200 throws NullPointerException when it is unboxed for setEnabled,
     * while setFlag takes the Boolean as it is; unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (169 == variableId) {
            setFlag((Boolean) variable);
        }
        else if (200 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (265 == variableId) {
            setItem((LocationItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Returns false, so the single local field slot never triggers a rebind from a field change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
