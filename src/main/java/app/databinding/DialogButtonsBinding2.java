/*
 * Binds a two-button dialog bar in which both buttons show string labels and forward clicks to a
 * RetryListener view model. Each setter stores its value, sets its own dirty bit and schedules a
 * rebind. executeBindings then applies only the labels whose bits are set, and on a full rebind it
 * also attaches the click handlers. The positive button uses a Kotlin Function0 callback set
 * through ImageBindingAdapter.setOnClick that ends in onRetry. The negative button uses a
 * View.OnClickListener that ends in onDismiss.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.utils.ImageBindingAdapter;
import callback.ActionCallbacks;
import callback.ClickListener;
import app.bike.callback.RetryListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements both handler interfaces because the two buttons use different callback kinds, and
 * each routes back here by number.
 */
public class DialogButtonsBinding2 extends DialogButtonsBinding implements ActionCallbacks.ActionClickHandler, ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 is the second label, 0x2 the first label, 0x4 the view model and 0x8 a full
     * rebind.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final Function0 mCallback1;
    private final View.OnClickListener mCallback2;


    public DialogButtonsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogButtonsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[1]
            , (AppCompatButton) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        setRootTag(root);
        mCallback1 = new ActionCallbacks(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll ();
    }
    @Override
    public  void setFirstLabel(String firstLabel) {
        this.mFirstLabel = firstLabel;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    @Override
    public  void setSecondLabel(String secondLabel) {
        this.mSecondLabel = secondLabel;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }
    @Override
    public  void setViewModel(RetryListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }
    @Override
    public final Unit _internalCallbackOnClick(int mSourceId) {
        RetryListener viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
    
    
    
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if(viewModelJavaLangObjectNull) {
    
    
            viewModel.onRetry();
        }
        return null;
    }
    @Override
    public final void onClick(int mSourceId, View callbackArg_0) {
        RetryListener viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if(viewModelJavaLangObjectNull) {


            viewModel.onDismiss();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String secondLabel = mSecondLabel;
        java.lang.String firstLabel = mFirstLabel;
        // Each mask combines the label's own bit with the full-rebind bit 0x8. For example, after
        // setFirstLabel alone dirtyFlags is 0x2: 0x2 & 0xa is nonzero, so the positive button's
        // text updates, while 0x2 & 0x9 is zero, so the negative text is left alone.
        long secondLabelFlags = (dirtyFlags) & (0x9l);
        long firstLabelFlags = (dirtyFlags) & (0xal);
        // Listeners are attached only on a full rebind. They read mViewModel at click time, so the
        // view-model bit 0x4 needs no work in this method.
        if ((dirtyFlags & 0x8) != 0) {
                ImageBindingAdapter.setOnClick(this.positiveButton, mCallback1);
                this.negativeButton.setOnClickListener(mCallback2);
        }
        if (firstLabelFlags != 0) {
            TextViewBindingAdapter.setText(this.positiveButton, firstLabel);
        }
        if (secondLabelFlags != 0) {
            TextViewBindingAdapter.setText(this.negativeButton, secondLabel);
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
                mDirtyFlags = 0x8l;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (201 == variableId) {
            setFirstLabel((String) variable);
        }
        else if (215 == variableId) {
            setSecondLabel((String) variable);
        }
        else if (265 == variableId) {
            setViewModel((RetryListener) variable);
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
