/*
 * Concrete binding for the web content layout that turns a click on the title into a refresh call
 * on the bound RefreshListener. Setting the listener only records a dirty bit, because onClick
 * reads the field at click time. The title's click listener is attached during the full rebind
 * that invalidateAll requests, and every pass also runs the included header binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.customviews.CustomWebView;

import callback.ClickListener;
import app.listeners.RefreshListener;

public class WebContentBindingImpl extends WebContentBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, then the constructor's invalidateAll sets it to 4. Bit 2 marks
     * setWebContent and bit 4 marks a full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        // Six slots: the container in slot 1 includes the header layout into slot 3, and slots 4
        // and 5 hold the scroll view and web view found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"fragment_level_two_header"}, new int[]{3}, new int[]{2131558529});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363580, 4);
        sViewsWithIds.put(2131363581, 5);
    }

    private final View.OnClickListener clickListener1;
    private final ConstraintLayout rootLayout;

    public WebContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WebContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ToggleRowBinding) bindings[3], (ConstraintLayout) bindings[1], (AppCompatTextView) bindings[2], (ScrollView) bindings[4], (CustomWebView) bindings[5]);
        setContainedBinding(this.header);
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Source id 1 is the only id, and onClick ignores it because only one view uses this
        // listener.
        this.clickListener1 = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setWebContent(RefreshListener model) {
        this.model = model;
        synchronized (this) {
            // No view depends on bit 2, so the pass triggered here binds nothing but the header.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Read once, so a click before setWebContent, or after it is set to null, does nothing.
        RefreshListener refreshListener = this.model;
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Attaches the listener only on a full rebind after invalidateAll.
        if ((dirtyFlags & 4L) != 0L) {
            this.title.setOnClickListener(this.clickListener1);
        }

        ViewDataBinding.executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.header.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-rebind bit and invalidates the header as well.
            this.mDirtyFlags = 4L;
        }

        this.header.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 265 is the only variable; any other id returns false.
        if (265 == variableId) {
            setWebContent((RefreshListener) variable);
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
}
