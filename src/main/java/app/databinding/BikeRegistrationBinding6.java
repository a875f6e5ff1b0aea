/*
 * Binds the bike registration screen's views to a TrackerListener view model. The constructor maps
 * the inflated view tree into a bindings array, passes the typed views and four included layout
 * bindings to the DetailFragmentBinding superclass, and creates five numbered ClickListener
 * callbacks. setViewModel sets a dirty bit and requests a rebind. On a full rebind executeBindings
 * attaches the callbacks and the status texts, and every pass then runs the included bindings.
 * Clicks come back through onClick, which picks the view-model method by callback number and reads
 * the current view model at click time.
 */
package app.databinding;

import com.privalio.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import callback.ClickListener;
import app.bike.callback.TrackerListener;

/**
 * Implements ClickListener.ClickHandler so that each ClickListener created in the constructor
 * calls back into onClick with its own number.
 */
public class BikeRegistrationBinding6 extends DetailFragmentBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are two include groups. The layout at index 0 holds the header and progress
        // layouts in binding slots 7 and 8. The layout at index 1 holds the error header and error
        // body in slots 9 and 10. The size 15 is the total slot count and matches the count passed
        // to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
            sIncludes.setIncludes(0, 
                new String[] {"fragment_level_two_header", "layout_bike_registration_progress"},
                new int[] {7, 8},
                new int[] {R.layout.fragment_level_two_header, R.layout.layout_bike_registration_progress});
            sIncludes.setIncludes(1, 
                new String[] {"layout_header_title_subtitle_bike_registration_error", "layout_error_bike_registration"},
                new int[] {9, 10},
                new int[] {R.layout.layout_header_title_subtitle_bike_registration_error, R.layout.layout_error_bike_registration});
        // Views that have ids but no binding expressions get fixed slots 11 to 14, so the
        // constructor can cast bindings[11] through bindings[14] to their view types.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 11);
        sViewsWithIds.put(R.id.titleText, 12);
        sViewsWithIds.put(R.id.subtitleText, 13);
        sViewsWithIds.put(R.id.imageNest, 14);
    }

    /**
     * Bit set of pending changes: 0x20 marks a new view model and 0x40 a full rebind. It starts at
     * all ones, but the constructor's invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    private final LinearLayoutCompat mBindingLinear;
    /**
     * Callback numbers link each listener to a case in onClick, and they do not follow view order:
     * mCallback5 goes on valueText and mCallback1 on hintText.
     */
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;


    /**
     * mapBindings walks the root view once and fills a 15-slot array by tag and id, and the
     * private constructor then casts the entries.
     */
    public BikeRegistrationBinding6(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private BikeRegistrationBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the superclass constructor's parameter order. A slot
        // whose object has a different type makes the cast throw ClassCastException.
        super(bindingComponent, root, 4
            , (ProgressBarsBinding) bindings[8]
            , (AppCompatButton) bindings[6]
            , (FrameTextBinding) bindings[10]
            , (LinearLayoutCompat) bindings[14]
            , (TwoLabelBinding) bindings[9]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (ToggleRowBinding) bindings[7]
            , (MaterialButton) bindings[5]
            );
        // Links each included binding to this parent binding, so its work runs through this
        // binding's rebinds.
        setContainedBinding(this.emptyInclude);
        // Clears the tags the layout used to mark bound views, so those marker tags are not left
        // on the views.
        this.valueText.setTag(null);
        setContainedBinding(this.infoInclude);
        setContainedBinding(this.statusInclude);
        this.hintText.setTag(null);
        this.errorText.setTag(null);
        this.retryButton.setTag(null);
        setContainedBinding(this.toolbarInclude);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mBindingLinear = (LinearLayoutCompat) bindings[1];
        this.mBindingLinear.setTag(null);
        this.saveButton.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        mCallback5 = new ClickListener(this, 5);
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 4);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Makes the first executeBindings pass take the full-rebind branch, which attaches the
        // listeners.
        invalidateAll ();
    }
    @Override
    public  void setLoading(boolean Loading) {
        this.mLoading = Loading;
    }
    /**
     * Reached directly or through setVariable with id 265. It only sets bit 0x20 and schedules a
     * rebind, because the click handlers read mViewModel when a click arrives rather than at bind
     * time.
     */
    @Override
    public  void setViewModel(TrackerListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20l;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }
    /**
     * Dispatches by callback number. Callback 5 (valueText) calls onTrackerConnected, while 1, 2,
     * 3 and 4 (hintText, errorText, retryButton, saveButton) call onTrackerDisconnected. When no
     * view model is set, the click does nothing.
     */
    @Override
    public final void onClick(int mSourceId, View callbackArg_0) {
        switch(mSourceId) {
            case 5: {
                TrackerListener viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onTrackerConnected();
                }
                break;
            }
            case 3: {
                TrackerListener viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onTrackerDisconnected();
                }
                break;
            }
            case 4: {
                TrackerListener viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onTrackerDisconnected();
                }
                break;
            }
            case 1: {
                TrackerListener viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onTrackerDisconnected();
                }
                break;
            }
            case 2: {
                TrackerListener viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onTrackerDisconnected();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the dirty bits under the lock, so a change made while binding runs sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // listeners and static texts are only set on a full rebind
        if ((dirtyFlags & 0x40l) != 0) {
                this.valueText.setOnClickListener(mCallback5);
                statusInclude.setFirstText(getRoot().getResources().getString(2131952433));
                statusInclude.setSecondText(getRoot().getResources().getString(2131952278));
                this.hintText.setOnClickListener(mCallback1);
                this.errorText.setOnClickListener(mCallback2);
                this.retryButton.setOnClickListener(mCallback3);
                this.saveButton.setOnClickListener(mCallback4);
        }
        // The included bindings run after this binding's own changes, so the texts pushed into
        // statusInclude above appear in the same pass.
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
        ViewDataBinding.executeBindingsOn(this.emptyInclude);
        ViewDataBinding.executeBindingsOn(this.statusInclude);
        ViewDataBinding.executeBindingsOn(this.infoInclude);
    }
    /**
     * Reports pending work if this binding or any of its four included bindings still has changes
     * to apply.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (this.emptyInclude.hasPendingBindings()) {
            return true;
        }
        if (statusInclude.hasPendingBindings()) {
            return true;
        }
        if (infoInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning exactly 0x40 replaces any pending bits, because the full-rebind branch
                // covers all of this binding's work. The included bindings are invalidated too, so
                // their own content is reapplied.
                mDirtyFlags = 0x40l;
        }
        toolbarInclude.invalidateAll();
        emptyInclude.invalidateAll();
        statusInclude.invalidateAll();
        infoInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Only variable id 265 is accepted. Any other id returns false so the caller knows this layout
     * has no such variable, and a value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (265 == variableId) {
            setViewModel((TrackerListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are registered, so a field change never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
