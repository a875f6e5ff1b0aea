/*
 * Concrete binding for a two-button layout with two included layouts, routing clicks to an
 * ActionHandler. mapBindings collects the views and includes into a six-slot array, the
 * constructor hands them to the parent, and invalidateAll schedules a first pass. executeBindings
 * then attaches both click listeners and sets two footer strings on full passes; later clicks go
 * through handleClick to the current item. setItem only marks a bit and requests a rebind, because
 * the handler is read at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import actions.ActionHandler;
import click.ClickListener;

public class BikeRegistrationButtonsBinding extends ActionButtonsBinding2 implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots for the layout's bound views; slot 1 hosts the two included layouts, which
        // mapBindings places in slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"layout_bike_registration_progress", "layout_header_title_subtitle"}, new int[]{4, 5}, new int[]{2131558606, 2131558633});
        // No id-only views are collected, so only tagged views and includes fill the array.
        sViewsWithIds = null;
    }
    private final RelativeLayout leftContainer;
    private final RelativeLayout rightContainer;
    private final View.OnClickListener mClickListener1;
    private final View.OnClickListener mClickListener2;
    /**
     * Dirty bits: 0x8 item changed, 0x10 full rebind requested by invalidateAll.
     */
    private long mDirtyFlags;

    public BikeRegistrationButtonsBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, BikeRegistrationButtonsBinding.sIncludes, BikeRegistrationButtonsBinding.sViewsWithIds));
    }

    private BikeRegistrationButtonsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        super(bindingComponent, root, 2, (ProgressBarsBinding) array[4], (MaterialButton) array[2], (AppCompatButton) array[3], (TitleSubtitleBinding) array[5]);
        // The -1 is replaced by invalidateAll at the end of the constructor, so the first pass
        // sees only the full-rebind bit.
        this.mDirtyFlags = -1L;
        // Registering each include as a contained binding routes rebind requests made by the
        // include up to this binding.
        this.setContainedBinding(this.headerInclude);
        this.leftContainer = (RelativeLayout) array[0];
        this.leftContainer.setTag(null);
        this.rightContainer = (RelativeLayout) array[1];
        this.rightContainer.setTag(null);
        this.actionButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.setContainedBinding(this.footerInclude);
        this.setRootTag(root);
        // Each listener carries the id that handleClick switches on; both are created once and
        // reused across rebinds.
        this.mClickListener1 = new ClickListener(this, 1);
        this.mClickListener2 = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only stores the value; it sets no dirty bit, requests no rebind, and setVariable has no
        // id that reaches it.
        this.enabled = enabled;
    }

    @Override
    public void setItem(final ActionHandler item) {
        this.item = item;
        synchronized (this) {
            // Set under the lock so a concurrent executeBindings snapshot cannot drop this bit.
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(265);
        // No view reads item in executeBindings; the rebind just clears bit 0x8, while clicks pick
        // up the new handler directly.
        super.requestRebind();
    }

    // Listener id 1 is the action button, id 2 the secondary button.
    @Override
    public final void handleClick(final int n, final View view) {
        // A click that arrives before setItem, or after item is set to null, does nothing; any id
        // other than 1 or 2 is ignored.
        if (n != 1) {
            if (n == 2) {
                final ActionHandler item = this.item;
                if (item != null) {
                    item.onSecondaryClick();
                }
            }
        }
        else {
            final ActionHandler item2 = this.item;
            if (item2 != null) {
                item2.onPrimaryClick();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Snapshot and reset under one lock, so setters called during this pass set bits that
            // trigger the next pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0x0L;
        }
        // Only the full-rebind bit attaches listeners and footer text, so this runs on the first
        // pass and after each invalidateAll, not after setItem.
        if ((mDirtyFlags & 0x10L) != 0x0L) {
            this.actionButton.setOnClickListener(this.mClickListener1);
            this.secondaryButton.setOnClickListener(this.mClickListener2);
            this.footerInclude.setSubtitle(this.getRoot().getResources().getString(2131953416));
            this.footerInclude.setMessage(this.getRoot().getResources().getString(2131953076));
        }
        // The included bindings are flushed on every pass, even when none of this binding's own
        // bits is set.
        ViewDataBinding.executeBindingsOn(this.headerInclude);
        ViewDataBinding.executeBindingsOn(this.footerInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending when this binding or either include still has unapplied changes.
            if (this.mDirtyFlags != 0x0L) {
                return true;
            }
        }
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        if (this.footerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: any earlier bits are covered by the full pass.
            this.mDirtyFlags = 0x10L;
        }
        this.headerInclude.invalidateAll();
        this.footerInclude.invalidateAll();
        // The includes are invalidated as well, so their variables are rebound in the same pass.
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 265 is also the id setItem reports through notifyPropertyChanged; other ids return
        // false, telling the caller the variable is not part of this layout.
        if (265 == variableId) {
            setItem((ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observable field change marks this binding dirty.
        return false;
    }
}
