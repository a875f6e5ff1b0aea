/*
 * Binds a title and subtitle row. title goes to titleView. subtitle goes to subtitleView and also
 * decides whether the whole root is VISIBLE or GONE. A long click on the subtitle view passes the
 * current subtitle to the view model. Setters set dirty bits title 0x1, viewModel 0x2 and subtitle
 * 0x4; invalidateAll sets the full bit 0x8, which every mask in executeBindings includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ItemLongClickListener;

public class ViewTitleBinding extends TextPairBinding3 implements ItemLongClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * ItemLongClickListener(this, 1) routes long clicks to onLongClick below.
   */
  private final View.OnLongClickListener longClickListener;

  // bits of what needs rebinding; -1 marks everything dirty
  private long dirtyFlags = -1;

  public ViewTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: root 0, titleView 1, subtitleView 2; there are no includes and no id-only
    // views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    // Both text views have binding expressions, so their mapping tags are cleared.
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    this.longClickListener = new app.listeners.ItemLongClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 8 is 0x8, the full bit, replacing the initial -1.
      dirtyFlags = 8;
    }
    requestRebind();
  }

  /**
   * Bit 0x4 updates both the subtitle text and the root visibility.
   */
  @Override
  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(65);
    super.requestRebind();
  }
  @Override
  public void setTitle(String title) {
    this.title = title;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(246);
    super.requestRebind();
  }
  /**
   * Bit 0x2 is in no mask: viewModel is read only when a long click arrives.
   */
  @Override
  public void setViewModel(app.bike.listeners.DetailViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(265);
    super.requestRebind();
  }

  /**
   * Returns the view model's result, which tells the view whether the long click was consumed.
   */
  @Override
  public final boolean onLongClick(int callbackArg_0, android.view.View callbackArg_1) {
    // viewModel
    app.bike.listeners.DetailViewModel viewModel = this.viewModel;
    // viewModel.onLongClick(text)
    boolean viewModelOnLongClickTextInt0Boolean = false;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel != null
    viewModelJavaLangObjectNull = (viewModel) != (null);
    // With a null view model nothing is called and false is returned, so the event is not
    // consumed.
    if (viewModelJavaLangObjectNull) {



      // read subtitle
      java.lang.String text = this.subtitle;

      viewModelOnLongClickTextInt0Boolean = viewModel.onLongClick(text);
    }
    return viewModelOnLongClickTextInt0Boolean;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // title
    java.lang.String title = this.title;
    // subtitle == null
    boolean subtitleJavaLangObjectNull = false;
    // subtitle
    java.lang.String subtitle = this.subtitle;

    int subtitleViewVISIBLEViewGONE = 0;

    // Computed on every pass, but only applied when a mask below matches.
    subtitleJavaLangObjectNull = (subtitle) == (null);
    if ((dirtyFlags & 0xcL) != 0) {
      if (subtitleJavaLangObjectNull) {
          dirtyFlags |= 0x20L;
      }
      else {
          dirtyFlags |= 0x10L;
      }
    }

        // read subtitle == null ? View.GONE : View.VISIBLE
        subtitleViewVISIBLEViewGONE = ((subtitleJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    // 0x9 is the title bit 0x1 plus the full bit 0x8.
    if ((dirtyFlags & 0x9L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
    }
    // The long-click listener is attached only on a full rebind.
    if ((dirtyFlags & 0x8L) != 0) {

      this.subtitleView.setOnLongClickListener(longClickListener);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
      // A null subtitle hides the root, taking the title with it; any non-null subtitle shows the
      // root.
      this.mboundView0.setVisibility(subtitleViewVISIBLEViewGONE);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
