/*
 * Concrete binding that attaches one fixed click listener to the report button during the full
 * rebind. On click it forwards to whatever ReportClickListener is stored at that moment. Its four
 * setters only assign fields without setting dirty bits, so a changed listener needs no rebind,
 * and the bike and the two states are not written to any view here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.drarorio.sdk.data.Bike;

import app.listeners.ClickListener;
import app.listeners.ReportClickListener;

/**
 * Binding of weekly_report: a click on the report button calls listener.onReportClick(). The screen sets the
 * button's enabled state and the icon's visibility itself.
 */
public class WeeklyReportBindingImpl extends WeeklyReportBinding implements ClickListener.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The report icon is found by its id through this table and lands in slot 2. Unlike the
    // button, its tag is left untouched below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.privalio.R.id.report_icon, 2);
  }

  @NonNull
  private final View mboundView0;
  @Nullable
  private final View.OnClickListener mCallback1;
  private long mDirtyFlags = -1L;

  public WeeklyReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private WeeklyReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[1] /* reportButton */
        , (AppCompatImageView) bindings[2] /* reportIcon */
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    this.reportButton.setTag(null);
    setRootTag(root);
    // The callback is created once, with this binding as handler and source id 1, before
    // invalidateAll so the first executeBindings has it to attach.
    mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Full-rebind bit 0x10 is the only bit this class ever sets, and executeBindings checks
      // exactly that bit.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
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
  public void setBike(@Nullable Bike bike) {
    this.mBike = bike;
  }

  @Override
  public void setListener(@Nullable ReportClickListener listener) {
    this.mListener = listener;
  }

  @Override
  public void setEnabledState(boolean enabledState) {
    this.mEnabledState = enabledState;
  }

  @Override
  public void setReportState(boolean reportState) {
    this.mReportState = reportState;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x10L) != 0) {
      this.reportButton.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // mListener is read at click time. For example, setListener(a) after the bind still routes the
    // next click to a.onReportClick(), and a null listener makes the click do nothing; sourceId is
    // not checked.
    ReportClickListener listener = mListener;
    if (listener != null) {
      listener.onReportClick();
    }
  }
}
