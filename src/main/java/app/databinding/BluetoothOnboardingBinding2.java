/*
 * Binds the Bluetooth onboarding scroll screen, which has no variables of its own. Its only bound
 * content is fixed resource strings pushed into two included bindings. The constructor maps nine
 * view slots, links the three included bindings and calls invalidateAll, which sets bit 0x8. The
 * first executeBindings then sets the header's title, subtitle and value and the button bar's two
 * labels. Later passes only forward execution to the included bindings.
 */
package app.databinding;

import com.privalio.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BluetoothOnboardingBinding2 extends ScrollContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There is one include group for each parent slot 0 to 2: the buttons layout goes to slot
        // 5, the header to slot 3 and the bullet card to slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
            sIncludes.setIncludes(0, 
                new String[] {"layout_bluetooth_onboarding_buttons"},
                new int[] {5},
                new int[] {R.layout.layout_bluetooth_onboarding_buttons});
            sIncludes.setIncludes(1, 
                new String[] {"fragment_level_two_header"},
                new int[] {3},
                new int[] {R.layout.fragment_level_two_header});
            sIncludes.setIncludes(2, 
                new String[] {"layout_bullet_points_card"},
                new int[] {4},
                new int[] {R.layout.layout_bullet_points_card});
        // Views that have only an id take slots 6 to 8, after the included layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.faqsTitle, 7);
        sViewsWithIds.put(R.id.faqsLayout, 8);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout mBindingLinear;
    private final ConstraintLayout mBindingConstraint;
    private final CardView mBindingCard;


    public BluetoothOnboardingBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BluetoothOnboardingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4], [5] and [3] are the included bindings for the bullet card, the buttons and
        // the header. The other casts are the scroll view and the FAQ views, in the superclass
        // parameter order.
        super(bindingComponent, root, 3
            , (SummaryCardBinding) bindings[4]
            , (DialogButtonsBinding) bindings[5]
            , (ToggleRowBinding) bindings[3]
            , (AppCompatTextView) bindings[8]
            , (ScrollView) bindings[6]
            , (AppCompatTextView) bindings[7]
            );
        setContainedBinding(this.toolbarInclude);
        setContainedBinding(this.contentInclude);
        setContainedBinding(this.listInclude);
        this.mBindingLinear = (LinearLayout) bindings[0];
        this.mBindingLinear.setTag(null);
        this.mBindingConstraint = (ConstraintLayout) bindings[1];
        this.mBindingConstraint.setTag(null);
        this.mBindingCard = (CardView) bindings[2];
        this.mBindingCard.setTag(null);
        setRootTag(root);
        invalidateAll ();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // static texts of the included layouts are only set on a full rebind
        if ((dirtyFlags & 0x8l) != 0) {
                // Setting a value on an included binding only schedules that binding's own rebind.
                // The executeBindingsOn calls below apply it in this same pass.
                toolbarInclude.setTitle(getRoot().getResources().getString(2131952795));
                toolbarInclude.setSubtitle(getRoot().getResources().getString(2131952797));
                toolbarInclude.setValue(getRoot().getResources().getString(2131952796));
                contentInclude.setFirstLabel(getRoot().getResources().getString(2131952775));
                contentInclude.setSecondLabel(getRoot().getResources().getString(2131952774));
        }
        ViewDataBinding.executeBindingsOn(listInclude);
        ViewDataBinding.executeBindingsOn(toolbarInclude);
        ViewDataBinding.executeBindingsOn(contentInclude);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (listInclude.hasPendingBindings()) {
            return true;
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (contentInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8l;
        }
        listInclude.invalidateAll();
        toolbarInclude.invalidateAll();
        contentInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
