/*
 * Binds an onboarding pager screen's two buttons to a page title and a click handler. setPageTitle
 * and setPagerModel store the value, set bit 0x2 or 0x4 in mDirtyFlags and request a rebind;
 * invalidateAll sets 0x10. executeBindings attaches the button listeners only on a full refresh
 * and writes the title onto the skip button on a title change or a full refresh. Clicks come back
 * through onClick with a source id and go to the handler set at that moment, so swapping the
 * handler needs no rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.privalio.customviews.IndicatorView;

import app.R;
import app.listener.RefreshListener;
import callback.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class OnboardingPagerBinding extends PagerScreenBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The guidelines, pager and indicator have ids but no bound values, so they get slots 3 to
        // 6 only so the superclass can receive them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_bottom, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.indicator, 5);
        sViewsWithIds.put(R.id.guideline_top, 6);
    }
    // views
    private final ConstraintLayout mRootLayout;
    // variables
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback10;

    public OnboardingPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private  OnboardingPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[6]
            , (AppCompatButton) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (AppCompatButton) bindings[1]
            , (ViewPager) bindings[4]
            , (IndicatorView) bindings[5]
        );
        this.skipButton.setTag(null);
        // Slot 0 is the root layout, held only in this class.
        this.mRootLayout = ((ConstraintLayout) bindings[0]);
        this.mRootLayout.setTag(null);
        this.nextButton.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback9 = new ClickListener(this, 1);
        // mCallback9 carries source id 1 and goes on the next button; mCallback10 carries id 2 and
        // goes on the skip button.
        mCallback10 = new ClickListener(this, 2);
        // Replaces the all-ones initial mDirtyFlags with 0x10, so the first pass attaches the
        // listeners and sets the title.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // 0x10 satisfies both masks in executeBindings.
            mDirtyFlags = 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public void setPageTitle(@Nullable String PageTitle) {
        this.pageTitle = PageTitle;
        synchronized(this) {
            // Bit 0x2 is in the 0x12 mask, which rewrites the skip button's text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setPagerModel(@Nullable RefreshListener PagerModel) {
        this.pagerModel = PagerModel;
        synchronized(this) {
            // Bit 0x4 appears in no executeBindings mask; the handler is read only in onClick.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // The next button (id 1) calls onDismiss and the skip button (id 2) calls onRefresh. With
        // no handler set, both clicks are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // pagerModel
                RefreshListener pagerModel = this.pagerModel;
                // pagerModel != null
                boolean pagerModelJavaLangObjectNull = (pagerModel) != (null);
                if(pagerModelJavaLangObjectNull) {
                    pagerModel.onDismiss();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // pagerModel
                RefreshListener pagerModel = this.pagerModel;
                // pagerModel != null
                boolean pagerModelJavaLangObjectNull = (pagerModel) != (null);
                if(pagerModelJavaLangObjectNull) {
                    pagerModel.onRefresh();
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
        java.lang.String pageTitle = this.pageTitle;
        // The listeners are attached only on a full refresh and stay in place afterwards.
        if ((dirtyFlags & 0x10L) != 0) {

            this.skipButton.setOnClickListener(mCallback10);
            this.nextButton.setOnClickListener(mCallback9);
        }
        // Example: setPageTitle alone sets 0x2, so the next pass rewrites the text and leaves the
        // listeners untouched.
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.skipButton, pageTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 57 sets the title and 265 the handler; any other id returns false. A value of the
        // wrong type fails in the cast.
        if (57 == variableId) {
            setPageTitle((String) variable);
        }
        else if (265 == variableId) {
            setPagerModel((RefreshListener) variable);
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
