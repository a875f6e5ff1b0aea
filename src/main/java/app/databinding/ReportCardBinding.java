/*
 * Gives typed access to the views of a report card row: a closed-report header, the reported
 * message, icon and reason, and a rating block with its date. The layout has no binding
 * expressions. The constructor only maps eleven slots, and executeBindings only clears the single
 * dirty bit that invalidateAll sets.
 */
package app.databinding;

import com.privalio.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ReportCardBinding extends RowBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closedReportCard, 1);
        sViewsWithIds.put(R.id.reportedMessageText, 2);
        sViewsWithIds.put(R.id.reportedIcon, 3);
        sViewsWithIds.put(R.id.reportedLayout, 4);
        sViewsWithIds.put(R.id.reportedReason, 5);
        sViewsWithIds.put(R.id.ratingLayout, 6);
        sViewsWithIds.put(R.id.ratingReason, 7);
        sViewsWithIds.put(R.id.rating, 8);
        sViewsWithIds.put(R.id.ratingRated, 9);
        sViewsWithIds.put(R.id.ratingDate, 10);
    }

    private long mDirtyFlags = -1L;
    /**
     * Slot 0 is the root layout, which is kept here rather than passed to the superclass.
     */
    private final RelativeLayout rootLayout3;


    public ReportCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ReportCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the ten id-mapped views in its own parameter order, so the slot
        // numbers jump around. For example, ratingLayout at slot 6 is passed first and
        // closedReportCard at slot 1 is passed seventh.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            );
        this.rootLayout3 = (RelativeLayout) bindings[0];
        this.rootLayout3.setTag(null);
        setRootTag(root);
        invalidateAll ();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
                mDirtyFlags = 0x1L;
        }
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
