/*
 * Maps the calendar root and its three children, then wires confirm and cancel directly in the
 * constructor instead of in a binding pass. Both click lambdas read handler at the moment of the
 * tap, so setHandler only stores the reference and asks for no rebind. The dirty bit set by
 * invalidateAll is cleared by executeBindings without binding anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_route_calendar: the root is the only view it maps.
 */
public class DatePickerBindingImpl extends DatePickerBinding {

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

    public DatePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, then calendarView, confirmButton and cancelButton at 1 to 3,
        // as cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DatePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.applandeo.materialcalendarview.CalendarView) bindings[1] /* calendarView */
            , (androidx.appcompat.widget.AppCompatButton) bindings[2] /* confirmButton */
            , (androidx.appcompat.widget.AppCompatButton) bindings[3] /* cancelButton */
            );
        this.mboundView0 = (View) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.calendarView.setTag(null);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // The handler is read at click time.
        this.confirmButton.setOnClickListener(view -> {
            // With no handler set, a tap on either button does nothing.
            if (this.handler != null) {
                this.handler.onConfirm();
            }
        });
        this.cancelButton.setOnClickListener(view -> {
            if (this.handler != null) {
                this.handler.onCancel();
            }
        });
        invalidateAll();
    }

    @Override
    public void setHandler(@Nullable handlers.DismissListener handler) {
        this.handler = handler;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only marks pending work; executeBindings just clears it, because every view was set
            // up in the constructor.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to zero makes hasPendingBindings report false after the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
