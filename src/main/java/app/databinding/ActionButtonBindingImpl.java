/*
 * Binds one button inside a constraint layout to a BackPressHandler model. Clicks on the button go
 * through a ClickListener built once in the constructor to onClick, which calls the model's
 * onBackPressed when a model is set. Each setter or invalidateAll sets bits in pendingFlags under
 * the instance lock and requests a rebind. executeBindings takes and clears those bits, and it
 * attaches the listener only on a full invalidation.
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

import callback.ClickListener;
import app.navigation.BackPressHandler;

public class ActionButtonBindingImpl extends ButtonBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener positiveHandler;
    private long pendingFlags = -1L;

    public ActionButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 2 tracked views under root. Index 0 is the root layout and
        // index 1 the button, and the private constructor casts them in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActionButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0
            , (AppCompatButton) objects[1] /* button */
        );
        this.rootLayout = (ConstraintLayout) objects[0];
        // Tags are cleared once the views are mapped, so these views no longer carry their binding
        // markers.
        this.rootLayout.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to onClick, but onClick ignores the id because this binding
        // has only one listener.
        this.positiveHandler = new ClickListener(this, 1);
      // invalidateAll replaces the initial -1 with exactly bit 0x2, so the first executeBindings
      // pass attaches the listener.
      invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
      synchronized(this) {
            if (pendingFlags!= 0) {
              return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
      synchronized(this) {
            // This assigns rather than ORs, because a full rebind already covers the model bit.
            pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setModel(@Nullable BackPressHandler model) {
        this.mModel = model;
      synchronized(this) {
            // Bit 0x1 marks the model. executeBindings never tests it, because the model is only
            // read when a click arrives.
            pendingFlags |= 0x1L;
        }
        // 70 is the same variable id that setVariable routes to setModel.
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // model != null
      boolean modelJavaLangObjectNull = false;
      // The model is read at click time, so a model set after binding works without another
      // executeBindings pass. With no model, the click does nothing.
      BackPressHandler model = mModel;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.onBackPressed();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so a setter that runs during
            // this pass lands in the next one instead of being lost.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(this.positiveHandler);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (70 == variableId) {
            setModel((BackPressHandler) variable);
        }
        else {
            // Unknown ids return false, which tells the caller that this layout does not declare
            // the variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
