/*
 * Binds a bar-chart card: a title string goes to the title text, and a tap on the root view is
 * forwarded to a DetailClickListener. setTitle records a dirty bit under the binding's lock and
 * requests a rebind. executeBindings later takes and clears the bits and updates only the views
 * they cover. The listener is read when the tap happens, not when bindings run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.mikephil.charting.charts.BarChart;

import app.listeners.ClickListener;
import app.listeners.DetailClickListener;

/**
 * Binding of statistic_bar: shows the title, and a click on the card calls listener.onDetailClick().
 */
public class StatisticBarBindingImpl extends StatisticBarBinding implements ClickListener.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final View mboundView0;
  @Nullable
  private final View.OnClickListener mCallback1;
  private long mDirtyFlags = -1L;

  public StatisticBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four view slots: 0 the root, 1 the title text, 2 and 3 the two charts; there are no includes
    // and no extra id map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private StatisticBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1] /* titleText */
        , (BarChart) bindings[2] /* statisticDashboardItemBarChart */
        , (BarChart) bindings[3] /* dummyChart */
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    this.statisticDashboardItemBarChart.setTag(null);
    this.dummyChart.setTag(null);
    setRootTag(root);
    // Built once with this binding as its handler, and attached to the root only on a full rebind.
    mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 means full rebind; it replaces whatever was pending, and executeBindings treats it
      // as covering the title too.
      mDirtyFlags = 0x4L;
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
  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable DetailClickListener listener) {
    // No dirty bit or rebind is needed: onClick reads mListener at tap time, so a new listener
    // takes effect at once.
    this.mListener = listener;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable is accepted through the generic path; callers use the typed setters.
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
    String title = mTitle;
    // 0x5 is the title bit 0x1 or the full-rebind bit 0x4; after only setTitle the flags are 0x1,
    // so the text is set and the click listener is left alone.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, title);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView0.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // sourceId is ignored because mCallback1 is the only callback; a null listener makes the tap
    // do nothing.
    DetailClickListener listener = mListener;
    if (listener != null) {
      listener.onDetailClick();
    }
  }
}
