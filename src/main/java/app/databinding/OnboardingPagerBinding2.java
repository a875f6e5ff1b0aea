/*
 * Concrete binding for an onboarding screen with a pager, a page indicator, a card, a button and
 * an included header layout held as toolbar. The constructor maps seven views, registers the
 * header as a contained binding and schedules a full bind. executeBindings then wires the button
 * to a ClickListener that calls onClick, and forwards binding to the header. setViewModel, or
 * setVariable with id 265, stores the ClickHandler that onClick looks up at click time.
 * hasPendingBindings combines this binding's dirty flags with the header's own pending state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.callback.ClickListener;
import app.onboarding.ClickHandler;

import com.privalio.customviews.IndicatorView;

public class OnboardingPagerBinding2 extends IndicatorPagerBinding implements ClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final View.OnClickListener mClickCallback;
    private long mDirtyFlags;
    private final FrameLayout mboundView0;
    private final ConstraintLayout mboundView1;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includedLayouts;
        // Registers one included layout under the view in slot 1 and puts its binding in slot 3,
        // which the constructor casts to SubtitleRowBinding.
        includedLayouts.setIncludes(1, new String[]{"layout_item_location_onboarding_header"}, new int[]{3}, new int[]{2131558647});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views found by id: slots 4, 5 and 6 hold the card, the indicator and the pager, matching
        // the casts in the private constructor.
        sparseIntArray.put(2131362796, 4);
        sViewsWithIds.put(2131362795, 5);
        sViewsWithIds.put(2131362804, 6);
    }

    public OnboardingPagerBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private OnboardingPagerBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 reserves one local observable field slot for ViewDataBinding. Slot 2 supplies the
        // button and slot 3 the included header binding.
        super(bindingComponent, view, 1, (SubtitleRowBinding) bindings[3], (IndicatorView) bindings[5], (CardView) bindings[4], (AppCompatButton) bindings[2], (ViewPager) bindings[6]);
        this.mDirtyFlags = -1;
        // After this, a rebind requested by the header is routed through this binding instead of
        // being scheduled on its own.
        setContainedBinding(this.toolbar);
        this.button.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mboundView0 = frameLayout;
        frameLayout.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        this.mboundView1 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        this.mClickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(ClickHandler clickHandler) {
        this.viewModel = clickHandler;
        synchronized (this) {
            // executeBindings() only tests bit 4, so a new view model is read when a click happens, not when
            // binding runs.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        // The handler is read at click time, so the latest one set is called. When none is set,
        // the click is ignored.
        ClickHandler clickHandler = this.viewModel;
        if (clickHandler != null) {
            clickHandler.onButtonClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The same callback instance stays on the button across passes, so attaching it on a full
        // invalidation is enough.
        if ((dirtyFlags & 4) != 0) {
            this.button.setOnClickListener(this.mClickCallback);
        }
        // Runs the header's pending bindings in this same pass, so its views are updated together
        // with this binding's.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // A full rebind also invalidates the header; otherwise the included layout could keep
        // stale values.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding is pending if either its own flags or the header's bindings still need a
            // pass.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 265 is the same id that setViewModel passes to notifyPropertyChanged, so the generic and
        // typed setters report one property. Any other id returns false.
        if (265 == variableId) {
            setViewModel((ClickHandler) variable);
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
