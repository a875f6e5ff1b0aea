package app.databinding;

import callback.GeofenceListCallback;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickListener;

/**
 * List card with three states, as GeofenceListFragment sets them: empty (while the list loads)
 * hides the card, loading (an empty list) shows the included empty layout instead of the list,
 * and a click on the inner container calls items.onComplete().
 */
public class EmptyStateBinding extends RecyclerCardBinding2 implements ClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The include sits inside view 2 (the card) and lands in slot 4. Hiding the card while loading
    // therefore hides the empty layout too.
    sIncludes.setIncludes(2, new String[] {"layout_empty_geofence_card"}, new int[] {4}, new int[] {app.R.layout.layout_empty_geofence_card});
  }
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // right_container is mapped by id to slot 5.
    sViewsWithIds.put(app.R.id.right_container, 5);
  }

  // views
  @NonNull
  private final LinearLayoutCompat mboundView0;
  @NonNull
  private final LinearLayoutCompat mboundView1;

  private final View.OnClickListener clickListener;

  // bits of what needs rebinding; -1 marks everything dirty
  private long dirtyFlags = -1;

  public EmptyStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private EmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (HeaderView) bindings[4]
        , (androidx.cardview.widget.CardView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
    setContainedBinding(headerView);
    this.cardView.setTag(null);
    this.recyclerView.setTag(null);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new app.listeners.ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Also reports pending if the included binding has unapplied changes.
    if (headerView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is full rebind. The setters use 0x2 for loading, 0x4 for empty and 0x8 for items.
      dirtyFlags = 16;
    }
    headerView.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLoading(boolean loading) {
    this.loading = loading;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(170);
    super.requestRebind();
  }
  @Override
  public void setEmpty(boolean empty) {
    this.empty = empty;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(83);
    super.requestRebind();
  }
  @Override
  public void setItems(callback.GeofenceListCallback items) {
    this.items = items;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(265);
    super.requestRebind();
  }

  /**
   * items is read at click time, so the 0x8 bit needs no work in executeBindings. A null items
   * makes the click a no-op.
   */
  @Override
  public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
    // items
    callback.GeofenceListCallback items = this.items;
    // items != null
    boolean itemsJavaLangObjectNull = false;



    itemsJavaLangObjectNull = (items) != (null);
    if (itemsJavaLangObjectNull) {




      items.onComplete();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so changes arriving mid-pass stay queued for the next
    // pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // loading
    boolean loading = this.loading;
    // empty
    boolean empty = this.empty;
    // empty ? View.GONE : View.VISIBLE
    int emptyViewGONEViewVISIBLE = 0;
    // loading ? View.GONE : View.VISIBLE
    int loadingViewGONEViewVISIBLE = 0;

    // 0x12 means loading or full rebind.
    if ((dirtyFlags & 0x12L) != 0) {
      if (loading) {
          dirtyFlags |= 0x40L;
      }
      else {
          dirtyFlags |= 0x20L;
      }
    }
    if ((dirtyFlags & 0x14L) != 0) {
      if (empty) {
          dirtyFlags |= 0x100L;
          dirtyFlags |= 0x400L;
      }
      else {
          dirtyFlags |= 0x80L;
          dirtyFlags |= 0x200L;
      }
    }

        // read empty ? View.GONE : View.VISIBLE
        emptyViewGONEViewVISIBLE = ((empty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read loading ? View.GONE : View.VISIBLE
        loadingViewGONEViewVISIBLE = ((loading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    // Exactly one of the two is shown: the fragment sets loading once the list is empty, which
    // gives the empty layout (with its add button) VISIBLE and the list GONE, and resets it with
    // rows, which gives the reverse.
    if ((dirtyFlags & 0x12L) != 0) {

      this.headerView.getRoot().setVisibility(loading ? android.view.View.VISIBLE : android.view.View.GONE);
      this.recyclerView.setVisibility(loadingViewGONEViewVISIBLE);
    }
    // The fragment sets empty while it waits for the list: the card is GONE until then.
    if ((dirtyFlags & 0x14L) != 0) {

      this.cardView.setVisibility(emptyViewGONEViewVISIBLE);
    }
    // The listener is attached only on a full rebind.
    if ((dirtyFlags & 0x10L) != 0) {

      this.mboundView1.setOnClickListener(clickListener);
    }
    // The included layout is flushed after its root visibility has been set.
    executeBindingsOn(headerView);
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
