/*
 * Binds a layout holding one text view under a linear root. It has no variables and no included
 * layouts, so a rebind only clears its single dirty bit and changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class SingleTextBinding2 extends SimpleTextBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap;

  private final LinearLayoutCompat rootLayout;

  private long pendingFlags = -1;

  public SingleTextBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 is the root and 1 is the text view found through viewIdMap; includes is null
    // because nothing is included.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
  }

  private SingleTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable fields are tracked.
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
    rootLayout = (LinearLayoutCompat) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        pendingFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (pendingFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 is the only flag. It keeps hasPendingBindings true until the scheduled pass runs.
        pendingFlags = 1;
    }
    requestRebind();
  }

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.simple_text_title, 1);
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
