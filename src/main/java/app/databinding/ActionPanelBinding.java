/*
 * Binds a panel row with a close button, an action button, a label and a recycler view to an
 * ActionListener model and to several string and Boolean variables. Each setter stores its value,
 * sets one bit in mDirtyFlags under the object lock and asks for a rebind. executeBindings later
 * takes and clears those bits. It then writes only the views whose own bit, or the full-rebind bit
 * 0x20, is set. Clicks flow the other way: two ClickListener instances call back into handleClick,
 * which forwards to whatever model is current at click time.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.click.ClickListener;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import resources2.ResourceHelper;

public class ActionPanelBinding extends ToggleRowBinding implements ClickListener.HandlerHolder {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts and no views looked up by id, so every bound view in this
        // layout is located through its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    private final android.view.View.OnClickListener mClickCallback1;
    private final android.view.View.OnClickListener mClickCallback2;
    /**
     * Starts with every bit set; the constructor's invalidateAll call then narrows it to 0x20, the
     * bit that means rebind everything.
     */
    private long mDirtyFlags = -1L;

    public ActionPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five binding slots, indexes 0 to 4: rootLayout, closeButton, label,
        // actionButton and the recycler view, which the private constructor casts in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActionPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clearing the tags after mapping removes the binding markers used to find these views, so
        // they do not remain as view tags.
        this.actionButton.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        this.mRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mRecyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback1 = new app.click.ClickListener(this, 1);
        // The numbers 1 and 2 become the sourceId values that handleClick switches on;
        // executeBindings attaches 1 to closeButton and 2 to actionButton.
        mClickCallback2 = new app.click.ClickListener(this, 2);
        // Marks everything dirty, so the first binding pass attaches the listeners and writes
        // every view, even for variables that are never set.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing them: 0x20 alone is enough because every
                // view write in executeBindings is guarded by a mask that includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 2 is the listener that executeBindings puts on actionButton.
            case 2: {
                // actions != null
                boolean actionsJavaLangObjectNull = false;
                // actions
                app.listener.ActionListener actions = this.model;

                // The model is read once into a local, so a setModel call from another thread
                // between this check and the call cannot turn it into null. With no model set, the
                // click does nothing.
                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {
                    actions.onSecondaryAction();
                }
                break;
            }
            // Id 1 is closeButton's listener and follows the same null-checked pattern.
            case 1: {
                // actions != null
                boolean actionsJavaLangObjectNull = false;
                // actions
                app.listener.ActionListener actions = this.model;

                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {
                    actions.onPrimaryAction();
                }
                break;
            }
        } 
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.subtitle = Title;
        // The bit is set under the lock that executeBindings uses to read and clear the flags in
        // one step, so it cannot be lost; a bit set just after that step waits for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // This is the same numeric id that setVariable matches, and observers of that property are
        // notified before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String subtitle) {
        this.title = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable java.lang.Boolean checked) {
        this.enabled = checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean enabled) {
        this.checked = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(224);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable app.listener.ActionListener model) {
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock. The rest of the method works from the local
        // copy, so setters that run meanwhile mark a fresh pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // enabled
        java.lang.Boolean enabled = this.enabled;
        // checked
        java.lang.Boolean checked = this.checked;
        // title
        java.lang.String title = this.title;
        // subtitle
        java.lang.String subtitle = this.subtitle;
        // enabled ? up drawable : back drawable
        Drawable enabledDrawable = null;
        // checked ? View.VISIBLE : View.GONE
        int checkedViewVISIBLEViewGONE = 0;

        // Bit 0x1 or a full rebind picks the close button image. safeUnbox turns a null Boolean
        // into false, so a null or unset value loads the second resource id, and true loads the
        // first.
        if ((dirtyFlags & 0x21L) != 0) {
            boolean enabledValue = ViewDataBinding.safeUnbox(enabled);
                dirtyFlags |= (enabledValue) ?
                        0x200L
                        : 0x100L
                        ;
            enabledDrawable = ResourceHelper.getDrawable(this.closeButton.getContext(), (enabledValue) ? 2131231207 : 2131231206);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            boolean checkedValue = ViewDataBinding.safeUnbox(checked);
                dirtyFlags |= (checkedValue) ?
                        0x80L
                        : 0x40L
                        ;
            // Only GONE is ever assigned here. The local starts at 0, which equals View.VISIBLE,
            // so true leaves the recycler visible, while false or null hides it.
            if (!checkedValue) {
                checkedViewVISIBLEViewGONE = android.view.View.GONE;
            }
        }
        // Listeners are attached only on a full rebind, because the two callbacks are final and
        // never change.
        if ((dirtyFlags & 0x20) != 0) {
            this.actionButton.setOnClickListener(mClickCallback2);
            this.closeButton.setOnClickListener(mClickCallback1);
        }
        if ((dirtyFlags & 0x28) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, subtitle);
        }
        if ((dirtyFlags & 0x21) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.closeButton, enabledDrawable);
        }
        if ((dirtyFlags & 0x24) != 0) {
            TextViewBindingAdapter.setText(this.label, title);
        }
        // This uses the same 0x22 mask that computed the value, so the default 0 is never written
        // unless the value was actually worked out.
        if ((dirtyFlags & 0x22) != 0) {
            this.mRecyclerView.setVisibility(checkedViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches by the same ids that the setters pass to notifyPropertyChanged. An unknown id
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        if (2 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (166 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (167 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (224 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (265 == variableId) {
            setModel((app.listener.ActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever schedules a rebind.
        return false;
    }
}
