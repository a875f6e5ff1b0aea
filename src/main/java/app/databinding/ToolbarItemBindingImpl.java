/*
 * Binds a toolbar layout to a title, a subtitle and a ToolbarViewModel. Each setter stores its
 * value, sets a dirty bit and requests a rebind. executeBindings takes and clears the bits under
 * the lock, then updates the title and subtitle views, hiding each one whose text is null. A click
 * on the container reaches onClick, which calls onAction on whatever view model is set at that
 * moment.
 */
package app.databinding;

import com.privalio.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listeners.ClickListener;
import app.toolbar.ToolbarViewModel;

public class ToolbarItemBindingImpl extends ToolbarBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found only by id go into slots 4 to 6 of the 7 passed to mapBindings; mapBindings
        // fills the lower slots from the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.logo, 6);
    }
    // views
    @Nullable
    private final LinearLayoutCompat mRootLayout;
    @Nullable
    private final AppCompatTextView mTitleView;
    @Nullable
    private final AppCompatTextView mSubtitleView;
    /**
     * Built once with source id 1 and attached to the container only on a full rebind.
     */
    private final android.view.View.OnClickListener mClickListener;
    // variables
    private long mDirtyFlags = -1L;

    public ToolbarItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ToolbarItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the base container and slots 6, 4 and 5 the other base views; slots 0, 2
        // and 3 are kept here as private fields.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (AppCompatImageView) bindings[6]
                , (Toolbar) bindings[4]
                , (AppCompatTextView) bindings[5]
        );
        this.container.setTag(null);
        this.mRootLayout = (LinearLayoutCompat) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleView = (AppCompatTextView) bindings[2];
        this.mTitleView.setTag(null);
        this.mSubtitleView = (AppCompatTextView) bindings[3];
        this.mSubtitleView.setTag(null);
        setRootTag(root);
        // listeners
        this.mClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setTitle(String value) {
        // Example: setTitle("A") sets bit 1. The next pass matches only mask 9, so mTitleView
        // shows "A" and becomes VISIBLE while the subtitle view is left alone.
        this.title = value;
        synchronized(this) {
            this.mDirtyFlags |= (1L << 0L);
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String value) {
        // Example: setSubtitle(null) sets bit 4, and the mask 12 pass clears the subtitle text and
        // sets the view GONE. Only null hides it; any non-null string keeps it VISIBLE.
        this.subtitle = value;
        synchronized(this) {
            this.mDirtyFlags |= (1L << 2L);
        }
        notifyPropertyChanged(246);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ToolbarViewModel value) {
        // Bit 2 is in none of the tested masks. onClick reads this.viewModel at click time, so no
        // view needs updating.
        this.viewModel = value;
        synchronized(this) {
            this.mDirtyFlags |= (1L << 1L);
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value 8 matches masks 9, 12 and 8 alike, so the next pass rewrites both texts,
            // both visibilities and the click listener.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while unconsumed dirty bits remain.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // viewModel
        ToolbarViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onAction();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String subtitle;
        // Copying and zeroing in one locked step means a setter that runs meanwhile leaves its bit
        // for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean titleJavaLangObjectNull = false;
        int titleViewVisibility;
        boolean subtitleJavaLangObjectNull = false;
        int subtitleViewVisibility;
        String title = this.title;
        subtitle = this.subtitle;
        // title != null
        titleJavaLangObjectNull = (title) != (null);
        if ((dirtyFlags & 9) != 0) {
            if ((dirtyFlags & 9) != 0) {
                // title != null ? 1 : 0
                dirtyFlags |= ((titleJavaLangObjectNull) ? (128L) : (64L));
            }
            // title != null ? View.VISIBLE : View.GONE
            titleViewVisibility = (titleJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE);
        } else {
            // This zero is never applied, because the same mask also guards the setVisibility call
            // below.
            titleViewVisibility = 0;
        }
        if ((dirtyFlags & 12) != 0) {
            // subtitle != null
            subtitleJavaLangObjectNull = (subtitle) != (null);
            if ((dirtyFlags & 12) != 0) {
                // subtitle != null ? 1 : 0
                dirtyFlags |= ((subtitleJavaLangObjectNull) ? (32L) : (16L));
            }
            // subtitle != null ? View.VISIBLE : View.GONE
            subtitleViewVisibility = (subtitleJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE);
        } else {
            subtitleViewVisibility = 0;
        }
        if ((dirtyFlags & 8) != 0) {
            // Only the container gets a listener; the title and subtitle views have none.
            this.container.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 9) != 0) {
            // Text and visibility are updated together, so a view hidden for a null value also has
            // its text reset.
            TextViewBindingAdapter.setText(this.mTitleView, title);
            this.mTitleView.setVisibility(titleViewVisibility);
        }
        if ((dirtyFlags & 12) != 0) {
            TextViewBindingAdapter.setText(this.mSubtitleView, subtitle);
            this.mSubtitleView.setVisibility(subtitleViewVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for ids 72, 246 and 265, matching the setters' notifyPropertyChanged
        // ids. The String and view model casts accept null, while a value of the wrong type throws
        // ClassCastException.
        if (72 == variableId) {
            setTitle((String) variable);
        }
        else if (246 == variableId) {
            setSubtitle((String) variable);
        }
        else if (265 == variableId) {
            setViewModel((ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (local field count 0), so this always reports no
        // change.
        return false;
    }
}
