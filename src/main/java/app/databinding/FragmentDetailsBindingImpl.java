/*
 * Connects the ride-warning layout's eleven mapped views to three inputs held in the base class: a
 * title string, a Boolean flag and a click listener. Each setter stores its value, ORs in one
 * dirty bit and requests a rebind. executeBindings then copies and clears the bits under the lock
 * and updates only the views whose group is marked, and the full-rebind bit matches every group.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.privalio.BR;

/**
 * Binding of fragment_ride_warning: the title fills textOne, the flag shows the icon, and the details
 * listener takes textTwo's click (continue) and textFive's (toggle). Dirty bits are 0x1 title,
 * 0x2 flag, 0x4 details and 0x8 full rebind.
 */
public class FragmentDetailsBindingImpl extends FragmentDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public FragmentDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: index 0 is the root constraint layout, and the rest are the three frames,
        // the icon and the six text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1] /* frameHeader */
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2] /* textOne */
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3] /* textTwo */
            , (android.widget.FrameLayout) bindings[4] /* frameBody */
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5] /* imageIcon */
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0] /* layoutRoot */
            , (android.widget.FrameLayout) bindings[6] /* frameExtra */
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7] /* textThree */
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8] /* textFour */
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9] /* textFive */
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10] /* textSix */
            );
        this.frameHeader.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.frameBody.setTag(null);
        this.imageIcon.setTag(null);
        this.layoutRoot.setTag(null);
        this.frameExtra.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        this.textFive.setTag(null);
        this.textSix.setTag(null);
        setRootTag(root);
        // Queues a first full rebind so the views receive the current values even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning drops any partial bits, and that loses nothing because the full-rebind bit
            // already matches every group in executeBindings.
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
        this.title = title;
        synchronized(this) {
            // OR-ing keeps bits from earlier setters pending, so several setters called before the
            // next frame share one executeBindings pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setFlag(@Nullable Boolean flag) {
        this.flag = flag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.flag);
        super.requestRebind();
    }

    @Override
    public void setDetails(@Nullable app.ui.listener.ClickListener details) {
        this.details = details;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing can be set by binding ID here, so callers must use the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the view updates
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x9 is the title bit plus the full-rebind bit. For example, after setTitle alone the
        // flags are 0x1, 0x1 & 0x9 is nonzero, and only textOne changes while the icon and the
        // clicks stay as they were.
        if ((dirtyFlags & 0x9L) != 0) {
            this.textOne.setText(title);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Boolean.TRUE.equals treats a null flag as false, so the icon is shown only when the
            // flag is exactly true.
            this.imageIcon.setVisibility(Boolean.TRUE.equals(flag) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Copied into a local so the lambdas capture this listener; a later setDetails
            // replaces both click handlers on the next pass.
            app.ui.listener.ClickListener listener = this.details;
            // With a null listener both text views get a null click listener, which removes any
            // handler set by an earlier pass.
            this.textTwo.setOnClickListener(listener != null ? v -> listener.onContinueClick() : null);
            this.textFive.setOnClickListener(listener != null ? v -> listener.onToggleClick() : null);
        }
    }
}
