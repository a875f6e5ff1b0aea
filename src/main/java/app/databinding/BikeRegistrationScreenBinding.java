/*
 * Concrete binding for a registration screen with three buttons, two animation views and three
 * included layouts, forwarding button clicks to a BikeEventListener. The constructor takes an
 * eleven-slot array from mapBindings, registers the includes, creates three click listeners and
 * schedules a full pass. executeBindings attaches the listeners and a footer message on full
 * passes. Whenever the flag set through setLoading changes, it also swaps the primary button text
 * and shows or hides the tertiary button. setDetails only stores the listener and requests a
 * rebind, because handleClick reads it at click time.
 */
package app.databinding;

import com.privalio.R;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.bike.callback.BikeEventListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import click.ClickListener;

public class BikeRegistrationScreenBinding extends AnimationBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The root (slot 0) hosts all three included layouts, which are placed in slots 4, 5 and 6
        // together with their layout resources.
        sIncludes.setIncludes(0, new String[]{"fragment_level_two_header", "layout_bike_registration_progress", "layout_header_title_subtitle"}, new int[]{4, 5, 6}, new int[]{2131558529, 2131558606, 2131558633});
        (sViewsWithIds = new SparseIntArray()).put(R.id.summary_view, 7);
        BikeRegistrationScreenBinding.sViewsWithIds.put(R.id.illustration, 8);
        BikeRegistrationScreenBinding.sViewsWithIds.put(R.id.status_view, 9);
        BikeRegistrationScreenBinding.sViewsWithIds.put(R.id.lottie, 10);
    }
    private final View.OnClickListener mClickListener1;
    private final View.OnClickListener mClickListener2;
    private final View.OnClickListener mClickListener3;
    private final ConstraintLayout rootLayout;
    /**
     * Dirty bits: 0x10 set by setLoading, 0x20 details changed, 0x40 full rebind.
     */
    private long mDirtyFlags;

    public BikeRegistrationScreenBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, BikeRegistrationScreenBinding.sIncludes, BikeRegistrationScreenBinding.sViewsWithIds));
    }

    private BikeRegistrationScreenBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example,
        // slot 10 is passed before slot 8, and both are animation views.
        super(bindingComponent, view, 3, (ProgressBarsBinding) array[5], (TitleSubtitleBinding) array[6], (AppCompatImageView) array[7], (AppCompatButton) array[3], (ToggleRowBinding) array[4], (LottieAnimationView) array[10], (LottieAnimationView) array[8], (AppCompatButton) array[1], (LinearLayoutCompat) array[9], (AppCompatButton) array[2]);
        // Overwritten by invalidateAll at the end of the constructor, leaving only bit 0x40 for
        // the first pass.
        this.mDirtyFlags = -1L;
        this.setContainedBinding(this.headerInclude);
        this.setContainedBinding(this.footerInclude);
        this.primaryButton.setTag(null);
        this.setContainedBinding(this.optionsInclude);
        (this.rootLayout = (ConstraintLayout) array[0]).setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.setRootTag(view);
        // Ids do not follow field order: the first listener carries id 3, and executeBindings puts
        // it on the primary button.
        this.mClickListener1 = new ClickListener(this, 3);
        this.mClickListener2 = new ClickListener(this, 1);
        this.mClickListener3 = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void setLoading(final boolean expanded) {
        // The value lands in the field expanded, which executeBindings reads to choose the primary
        // button text and the tertiary button's visibility.
        this.expanded = expanded;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(117);
        // Setting the same value again still marks the bit and triggers a rebind.
        super.requestRebind();
    }

    @Override
    public void setExpanded(final boolean loading) {
        this.loading = loading;
    }

    @Override
    public void setDetails(final BikeEventListener details) {
        this.details = details;
        synchronized (this) {
            // No view in executeBindings reads details; the bit only triggers a rebind, and clicks
            // read the field directly.
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(265);
        super.requestRebind();
    }

    // Listener ids: 1 secondary button, 2 tertiary button, 3 primary button.
    @Override
    public final void handleClick(final int n, final View view) {
        // Id 1 calls onCancelled, id 2 onDisconnected and id 3 onStopped; when details is null the
        // click is dropped, and any other id does nothing.
        if (n != 1) {
            if (n != 2) {
                if (n == 3) {
                    final BikeEventListener details = this.details;
                    if (details != null) {
                        details.onStopped();
                    }
                }
            }
            else {
                final BikeEventListener details2 = this.details;
                if (details2 != null) {
                    details2.onDisconnected();
                }
            }
        }
        else {
            final BikeEventListener details3 = this.details;
            if (details3 != null) {
                details3.onCancelled();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0x0L;
        }
        final boolean expanded = this.expanded;
        String string = null;
        // Button state is recomputed when the loading bit or the full bit is set; otherwise string
        // stays null and n2 stays 0, and the later block that uses them is skipped too.
        final long n = mDirtyFlags & 0x50L;
        int n2 = 0;
        if (n != 0x0L) {
            if (n != 0x0L) {
                if (expanded) {
                    mDirtyFlags |= 0x500L;
                }
                else {
                    mDirtyFlags |= 0x280L;
                }
            }
            final Resources resources = this.primaryButton.getResources();
            int n3;
            // Example: with expanded true, the first string is chosen and n2 stays 0
            // (View.VISIBLE); with false, the other string is chosen and n2 becomes 8 (View.GONE),
            // hiding the tertiary button.
            if (expanded) {
                n3 = 2131953011;
            }
            else {
                n3 = 2131952354;
            }
            string = resources.getString(n3);
            if (!expanded) {
                n2 = 8;
            }
        }
        // The footer text and listeners are set only on full passes, that is, on the first pass
        // and after invalidateAll.
        if ((mDirtyFlags & 0x40L) != 0x0L) {
            this.footerInclude.setMessage(this.getRoot().getResources().getString(2131952278));
            this.primaryButton.setOnClickListener(this.mClickListener1);
            this.secondaryButton.setOnClickListener(this.mClickListener2);
            this.tertiaryButton.setOnClickListener(this.mClickListener3);
        }
        // Uses the same mask as the computation above, so string and n2 are always freshly
        // computed whenever they are used here.
        if ((mDirtyFlags & 0x50L) != 0x0L) {
            TextViewBindingAdapter.setText(this.primaryButton, string);
            this.tertiaryButton.setVisibility(n2);
        }
        // All three includes are flushed on every pass.
        ViewDataBinding.executeBindingsOn(this.optionsInclude);
        ViewDataBinding.executeBindingsOn(this.headerInclude);
        ViewDataBinding.executeBindingsOn(this.footerInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0x0L) {
                return true;
            }
        }
        if (this.optionsInclude.hasPendingBindings()) {
            return true;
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
            // Replaces any pending bits, since the full pass covers them; the includes are
            // invalidated as well.
            this.mDirtyFlags = 0x40L;
        }
        this.optionsInclude.invalidateAll();
        this.headerInclude.invalidateAll();
        this.footerInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 117 goes to setLoading and 265 to setDetails; the Boolean is unboxed, so a null value
        // for 117 throws NullPointerException.
        if (117 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (265 == variableId) {
            setDetails((BikeEventListener) variable);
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
