/*
 * Holds typed references to the views of a bar chart card layout that has no binding expressions.
 * executeBindings has nothing to apply and only clears the dirty bits. The constructor maps seven
 * slots, keeps the root CardView from slot 0, and passes the chart, frame, labels and other views
 * to the ChartBinding superclass.
 */
package app.databinding;

import com.privalio.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;

public class ChartCardBinding extends ChartBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewBottom, 1);
        sViewsWithIds.put(R.id.chartAxisDuration, 2);
        sViewsWithIds.put(R.id.fatMiddle, 3);
        sViewsWithIds.put(R.id.imgInfo, 4);
        sViewsWithIds.put(R.id.lblMax, 5);
        sViewsWithIds.put(R.id.viewTop, 6);
    }

    private long mDirtyFlags = -1L;
    private final CardView rootCard;


    public ChartCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChartCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts use the slots from sViewsWithIds; for example, fatMiddle sits at slot 3 and is
        // passed as the BarChart. The argument order must match the superclass constructor.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (View) bindings[4]
            , (TextView) bindings[5]
            , (BarChart) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[6]
            );
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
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
                mDirtyFlags = 0x1l;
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
