/*
 * Binds a SyncListener to a scanner screen that holds a ZBarScannerView, an included header and
 * two image buttons. A full refresh attaches click listeners to flashButton and closeButton and
 * hides closeButton. A click on either button reaches onClick through a ClickListener and calls
 * onSynced on the listener held at click time. The header's binding is refreshed, checked and
 * invalidated together with this one.
 */
package app.databinding;

import com.privalio.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bike.callback.SyncListener;
import callback.ClickListener;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

public class ScannerScreenBinding extends QrScannerBinding implements ClickListener.ClickHandler {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sets five slots. The header layout is included in the root view in slot 0, its binding fills
    // slot 3, and scannerView takes slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"fragment_level_two_header"}, new int[] {3}, new int[] {R.layout.fragment_level_two_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scannerView, 4);
  }
  private final android.view.View.OnClickListener mCallback32;
  private final android.view.View.OnClickListener mCallback33;

  public ScannerScreenBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ScannerScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
, (ToggleRowBinding) bindings[3]
, (ZBarScannerView) bindings[4]
, (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
, (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
);
this.scannerContainer.setTag(null);
setContainedBinding(headerBinding);
this.flashButton.setTag(null);
this.closeButton.setTag(null);
setRootTag(root);
// Id 2 goes on flashButton and id 1 on closeButton. Both ids lead to the same onSynced call in
// onClick.
mCallback32 = new ClickListener(this, 2);
mCallback33 = new ClickListener(this, 1);

invalidateAll();
  }

  /**
   * Marks 0x2, which executeBindings does not test. Clicks read scanner when they arrive.
   */
  @Override
  public void setScanner(SyncListener scanner) {
      this.scanner = scanner;
      synchronized(this) {
            mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(265);
      super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // When scanner is null, a click on either button does nothing.
    switch(sourceId) {
      case 1: {
        SyncListener scanner = this.scanner;

        if (scanner != null) {
          scanner.onSynced();
        }
        break;
      }
      case 2: {
        SyncListener scanner = this.scanner;

        if (scanner != null) {
          scanner.onSynced();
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

    if ((dirtyFlags & 0x4L) != 0) {

      this.flashButton.setOnClickListener(mCallback32);
      this.closeButton.setOnClickListener(mCallback33);
      // 8 is View.GONE, so each full refresh removes closeButton from the layout.
      this.closeButton.setVisibility(8);
    }
    // Runs the contained header binding on every pass, whatever bits were set here.
    executeBindingsOn(headerBinding);
  }
  // bits of the bound values that changed since the last executeBindings; 0x4 is set by invalidateAll
  private  long mDirtyFlags = 0xffffffffffffffffL;
  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      // Also reports pending work when only headerBinding has any.
      if (headerBinding.hasPendingBindings()) {
          return true;
      }
      return false;
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // Replaces the pending bits with 0x4, the only bit executeBindings tests, and also
          // invalidates headerBinding.
          mDirtyFlags = 0x4L;
      }
      headerBinding.invalidateAll();
      super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than 265, and a wrongly typed value throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (265 == variableId) {
            setScanner((SyncListener) variable);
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
