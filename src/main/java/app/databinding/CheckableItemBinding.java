/*
 * Binds a checkbox row to an option model and a toggle handler. The model's selected flag drives
 * the checkbox, and its type decides whether the icon and label show: only type 2 shows them.
 * Clicks on the checkbox, icon and label go through three ClickListener instances that call
 * onClick with source ids 1, 3 and 2. onClick forwards them to whatever toggle handler is set at
 * click time. Setters mark bits in mDirtyFlags (0x2 option model, 0x1 toggle handler, 0x4 full
 * refresh), and executeBindings applies only the parts whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.onboarding.FilterOnboardingModel;
import handlers.ItemActionHandler;
import callback.ClickListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class CheckableItemBinding extends CheckboxRowBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    private final View.OnClickListener mCallback12;
    /**
     * Each listener carries the source id onClick switches on: mCallback12 has 3 (icon),
     * mCallback13 has 1 (checkbox) and mCallback14 has 2 (label).
     */
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback14;

    public CheckableItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root
    ) {
        // mapBindings fills four slots with the row's views, and the private constructor casts
        // them to the superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private  CheckableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (LinearLayoutCompat) bindings[0]
            , (AppCompatTextView) bindings[2]
        );
        // Clears the tags mapBindings used to locate these views.
        this.checkBox.setTag(null);
        this.icon.setTag(null);
        this.rowLayout.setTag(null);
        this.label.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback12 = new ClickListener(this, 3);
        mCallback13 = new ClickListener(this, 1);
        mCallback14 = new ClickListener(this, 2);
        // Replaces the all-ones initial mDirtyFlags with 0x4, so the first pass sets both the row
        // values and the click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included layouts, so only this binding's own bits count.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone satisfies both masks in executeBindings, so everything is reapplied on the
            // next pass.
            mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setOptionModel(@Nullable FilterOnboardingModel OptionModel) {
        this.optionModel = OptionModel;
        synchronized(this) {
            // Bit 0x2 belongs to the 0x6 mask that refreshes the checkbox state and the icon and
            // label visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public void setToggleModel(@Nullable ItemActionHandler ToggleModel) {
        this.toggleModel = ToggleModel;
        synchronized(this) {
            // Bit 0x1 is in no executeBindings mask; the handler is read only inside onClick, so
            // replacing it changes click behaviour without touching any view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // The icon (3) and the label (2) both call onItemAction, while only the checkbox (1) calls
        // onItemClick and passes the clicked view. With no handler set, every click is ignored.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // toggleModel
                ItemActionHandler toggleModel = this.toggleModel;
                // toggleModel != null
                boolean toggleModelJavaLangObjectNull = (toggleModel) != (null);
                if(toggleModelJavaLangObjectNull) {
                    toggleModel.onItemAction();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // toggleModel
                ItemActionHandler toggleModel = this.toggleModel;
                // toggleModel != null
                boolean toggleModelJavaLangObjectNull = (toggleModel) != (null);
                if(toggleModelJavaLangObjectNull) {
                    toggleModel.onItemClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // toggleModel
                ItemActionHandler toggleModel = this.toggleModel;
                // toggleModel != null
                boolean toggleModelJavaLangObjectNull = (toggleModel) != (null);
                if(toggleModelJavaLangObjectNull) {
                    toggleModel.onItemAction();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer optionModelType = null;
        int optionModelTypeViewVISIBLEViewGONE = 0;
        boolean optionModelType2 = false;
        boolean optionModelIsSelected = false;
        // The model field is read outside the lock; the bits taken above decide which parts are
        // recomputed from it.
        FilterOnboardingModel optionModel = this.optionModel;
        // Runs on an option model change or a full refresh. Example: a model with type 2 and
        // selected true gives a checked box with icon and label VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

            // A null model leaves selected false and the type null; safeUnbox then turns the null
            // type into 0, so the box is unchecked and the icon and label are GONE.
            if (optionModel != null) {
                // read optionModel.isSelected()
                optionModelIsSelected = optionModel.getSelected();
                // read optionModel.getType()
                optionModelType = optionModel.getType();
            }

            // read optionModel.getType() == 2
            optionModelType2 = (safeUnbox(optionModelType)) == (2);

            if((dirtyFlags & 0x6L) != 0) {
                if(optionModelType2) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                    // read optionModel.getType() == 2 ? View.VISIBLE : View.GONE
                    optionModelTypeViewVISIBLEViewGONE = ((optionModelType2) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The icon and label share one computed visibility, so they always appear or disappear
            // together.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, optionModelIsSelected);
            this.icon.setVisibility(optionModelTypeViewVISIBLEViewGONE);
            this.label.setVisibility(optionModelTypeViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full refresh; a later model change does not reattach
        // them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.checkBox.setOnClickListener(mCallback13);
            this.icon.setOnClickListener(mCallback12);
            this.label.setOnClickListener(mCallback14);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 93 sets the option model and 265 the toggle handler; any other id returns false. A
        // value of the wrong type fails in the cast.
        if (93 == variableId) {
            setOptionModel((FilterOnboardingModel) variable);
        }
        else if (265 == variableId) {
            setToggleModel((ItemActionHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are tracked, so this never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
