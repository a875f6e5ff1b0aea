/*
 * Binds an onboarding screen with two included layouts, registered as child bindings: a header at
 * binding slot 3 and a button row at slot 4. Two string variables feed two text views in this
 * layout, a full refresh fills the button row's two labels from string resources, and the model
 * setter only stores its value. Setters set bits in mDirtyFlags under the lock and request a
 * rebind; executeBindings copies and clears the bits, applies the matching updates, then runs both
 * children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.R;
import app.bike.callback.BikeRegistrationListener;

public class BluetoothOnboardingBinding extends ActivityPanelBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;
    /**
     * Bits: 0x4 second label, 0x8 first label, 0x20 full refresh.
     */
    private long mDirtyFlags;

    static {
        // The 13-slot size matches the mapBindings call below, and both includes sit inside the
        // root view, slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"fragment_level_two_header", "layout_bluetooth_onboarding_buttons"}, new int[]{3, 4}, new int[]{R.layout.fragment_level_two_header, R.layout.layout_bluetooth_onboarding_buttons});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.infoCard, 5);
        sViewsWithIds.put(R.id.infoPager, 6);
        sViewsWithIds.put(R.id.label_10, 7);
        sViewsWithIds.put(R.id.label_20, 8);
        sViewsWithIds.put(R.id.toolbar_section, 9);
        sViewsWithIds.put(R.id.progress_bars, 10);
        sViewsWithIds.put(R.id.level_two_header, 11);
        sViewsWithIds.put(R.id.lottie_frame, 12);
    }

    public BluetoothOnboardingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private BluetoothOnboardingBinding(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        super(bindingComponent, root, 2
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[12]
                , (CardView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (View) bindings[9]
                , (DialogButtonsBinding) bindings[4]
                , (ToggleRowBinding) bindings[3]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[5]
                , (View) bindings[11]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[10]
        );
        this.mDirtyFlags = -1L;
        this.labelOne.setTag(null);
        // Children are registered so the pending, invalidate and execute calls below reach them.
        setContainedBinding(this.statsSection);
        setContainedBinding(this.toolbarSection);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.labelSix.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarSection.hasPendingBindings()) {
            return true;
        }
        if (statsSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-refresh bit is set before the children are invalidated, so the one
            // requestRebind covers all three bindings.
            mDirtyFlags = 0x20L;
        }
        toolbarSection.invalidateAll();
        statsSection.invalidateAll();
        requestRebind();
    }

    @Override
    public void setSecondLabel(String SecondLabel) {
        this.mSecondLabel = SecondLabel;
        synchronized (this) {
            // The value is stored before the bit is set, so the next rebind reads the new label.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setFirstLabel(String FirstLabel) {
        this.mFirstLabel = FirstLabel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }

    @Override
    public void setModel(BikeRegistrationListener Model) {
        // Stored only: no bit, no notification, no rebind, and executeBindings does not read the
        // model.
        mModel = Model;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declaration
        String secondLabel = mSecondLabel;
        // field declaration
        String firstLabel = mFirstLabel;
        // After setSecondLabel alone the flags are 0x4, so 0x4&0x24 is nonzero and labelOne
        // updates, while 0x4&0x28 is zero and labelSix is left as it was.
        long dirtyFlagsAnd24 = dirtyFlags & 0x24L;
        long dirtyFlagsAnd28 = dirtyFlags & 0x28L;
        long dirtyFlagsAnd20 = dirtyFlags & 0x20L;
        if (dirtyFlagsAnd24 != 0) {
            // The second label feeds labelOne and the first label feeds labelSix below; the
            // pairing follows the code, not the names.
            TextViewBindingAdapter.setText(this.labelOne, secondLabel);
        }
        if (dirtyFlagsAnd20 != 0) {
            // The child's variables are set before executeBindingsOn below, so the child applies
            // them in this same pass.
            this.statsSection.setFirstLabel(getRoot().getResources().getString(2131952780));
            this.statsSection.setSecondLabel(getRoot().getResources().getString(2131952773));
        }
        if (dirtyFlagsAnd28 != 0) {
            TextViewBindingAdapter.setText(this.labelSix, firstLabel);
        }
        // executeBindingsOn
        ViewDataBinding.executeBindingsOn(toolbarSection);
        ViewDataBinding.executeBindingsOn(statsSection);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 20 and 239 match the ones the two label setters notify; the model has no id route,
        // so setting it this way returns false.
        boolean variableSet = true;
        if (20 == variableId) {
            setSecondLabel((String) variable);
        }
        else if (239 == variableId) {
            setFirstLabel((String) variable);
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
