/*
 * Maps the root, the country picker and the confirm button and keeps one dirty bit, but
 * executeBindings clears that bit without touching any view. setPickerViewModel only stores its
 * value, with no dirty bit and no rebind request, because executeBindings reads it nowhere.
 * setVariable rejects every id, and no observable field is tracked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.navigation.BackPressHandler;

/**
 * Binding of fragment_user_country_alert: maps its views and included layouts; the variables are kept for the screen.
 */
public class FragmentCountryPickerBindingImpl extends FragmentCountryPickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final View mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentCountryPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, countryPicker and buttonConfirm, in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentCountryPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hbb20.CountryPickerView) bindings[1] /* countryPicker */
            , (androidx.appcompat.widget.AppCompatButton) bindings[2] /* buttonConfirm */
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // Both views were found by binding tags, which are cleared now that the views are held in
        // fields.
        this.countryPicker.setTag(null);
        this.buttonConfirm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the one bit that keeps hasPendingBindings true until the next pass.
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
    public void setPickerViewModel(@Nullable BackPressHandler pickerViewModel) {
        // Plain assignment; nothing is scheduled, so no binding pass follows from this call.
        this.pickerViewModel = pickerViewModel;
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
