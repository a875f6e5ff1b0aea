/*
 * Makes the whole card clickable and forwards each click to the current CardViewModel's
 * onCardClick. The listener is created once in the constructor and attached to the card during a
 * full binding pass. Because onClick reads viewModel at click time, replacing the model needs no
 * new listener. Clicks before any model is set do nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import handlers.ClickListener;
import viewmodels.CardViewModel;

public class ClickableCardBinding3 extends CardBinding3 implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener clickListener;
    /**
     * Bit 1 marks a new view model and bit 2 a full rebind. Only bit 2 has an effect in
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public ClickableCardBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private ClickableCardBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (CardView) bindings[0]);
        this.cardView.setTag(null);
        setRootTag(view);
        // Built before invalidateAll, so the listener exists before any binding pass can attach
        // it.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(CardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 265 is the id setVariable maps to this setter.
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Read once into a local, so the null check and the call use the same reference even if
        // setViewModel runs meanwhile.
        CardViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onCardClick();
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs only on a full rebind. After setViewModel alone, j is 1 and 1 & 2 is zero, so the
        // attached listener stays as it is.
        if ((j & 2) != 0) {
            this.cardView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (265 == variableId) {
            setViewModel((CardViewModel) variable);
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
