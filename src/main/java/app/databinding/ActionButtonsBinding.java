/*
 * Binds an ActionItem to a card with two buttons. Clicks on primaryButton and secondaryButton
 * reach onClick through ClickListener callbacks, and onClick forwards them to the item's
 * onPrimaryClicked or onSecondaryClicked. setActionItem stores the item and requests a rebind, but
 * executeBindings only attaches the two listeners after invalidateAll. onClick reads the
 * actionItem field when each click arrives, so a replaced item takes effect without attaching the
 * listeners again.
 */
package app.databinding;

import com.privalio.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import actions.ActionItem;
import callback.ClickListener;

public class ActionButtonsBinding extends ActionCardBinding implements ClickListener.ClickHandler {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Puts detailCard, profile_image and memberData in slots 3 to 5 of the six-entry array that
    // mapBindings fills. mapBindings finds slots 0 to 2 in the layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.detailCard, 3);
    sViewsWithIds.put(R.id.profile_image, 4);
    sViewsWithIds.put(R.id.memberData, 5);
  }
  private final android.view.View.OnClickListener mCallback1;
  private final android.view.View.OnClickListener mCallback2;

  public ActionButtonsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActionButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
, (androidx.appcompat.widget.AppCompatButton) bindings[2]
, (androidx.cardview.widget.CardView) bindings[0]
, (androidx.appcompat.widget.AppCompatTextView) bindings[5]
, (androidx.appcompat.widget.AppCompatTextView) bindings[3]
, (androidx.appcompat.widget.AppCompatButton) bindings[1]
, (android.view.View) bindings[4]
);
// Clears the tags that mapBindings read to place these views. setRootTag then links the root view
// to this binding.
this.primaryButton.setTag(null);
this.secondaryButton.setTag(null);
this.itemCard.setTag(null);
setRootTag(root);
// Each ClickListener's id is the sourceId that onClick switches on. Id 2 goes on secondaryButton
// and leads to onSecondaryClicked. Id 1 goes on primaryButton and leads to onPrimaryClicked.
mCallback1 = new ClickListener(this, 2);
mCallback2 = new ClickListener(this, 1);

// Leaves only bit 0x2 set, so the first executeBindings attaches both listeners.
invalidateAll();
  }

  /**
   * Marks bit 0x1, but executeBindings tests only 0x2, so this rebind changes no view. The new
   * item is used from the next click on.
   */
  @Override
  public void setActionItem(ActionItem actionItem) {
      this.actionItem = actionItem;
      synchronized(this) {
            mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(265);
      super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // When actionItem is null, a click on either button does nothing.
    switch(sourceId) {
      case 1: {
        ActionItem actionItem = this.actionItem;

        if (actionItem != null) {
          actionItem.onPrimaryClicked();
        }
        break;
      }
      case 2: {
        ActionItem actionItem = this.actionItem;

        if (actionItem != null) {
          actionItem.onSecondaryClicked();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock. A setter that runs during this pass sets its bit
    // for the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }

    if ((dirtyFlags & 0x2L) != 0) {

      this.secondaryButton.setOnClickListener(mCallback1);
      this.primaryButton.setOnClickListener(mCallback2);
    }
  }
  // bits of the bound values that changed since the last executeBindings; 0x2 is set by invalidateAll
  private  long mDirtyFlags = 0xffffffffffffffffL;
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
      // Replaces any pending bits with 0x2, the only bit that executeBindings tests.
      synchronized(this) {
          mDirtyFlags = 0x2L;
      }
      super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than 265. A value of the wrong type for 265 throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (265 == variableId) {
            setActionItem((ActionItem) variable);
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
