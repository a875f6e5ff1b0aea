package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_ride_warning: maps its views and included layouts; the variables are kept for the screen.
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
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    }

    @Override
    public void setFlag(@Nullable Boolean flag) {
        this.flag = flag;
    }

    @Override
    public void setDetails(@Nullable app.ui.listener.ClickListener details) {
        this.details = details;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
