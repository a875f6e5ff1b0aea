/*
 * Drives a banner with a message text and one action button from three variables: the message, a
 * MapModel and a GeofenceActionListener. Each setter stores its value, raises its dirty bit,
 * notifies property observers with its variable id and requests a rebind. setVariable routes the
 * same ids (86, 3, 265) to those setters. executeBindings writes the message, shows the button
 * only while a listener is set, and attaches the shared click handler on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.geofence.listener.GeofenceActionListener;
import callback.ClickListener;
import listeners.MapModel;

/**
 * Binding of layout_error and layout_empty_geofence_card. Slots: 0 the root banner, 1 the message,
 * 2 the action button. Bits: 0x1 errorMessage, 0x2 actionCallbacks, 0x4 handler, 0x8 full rebind.
 */
public class HeaderViewImpl extends HeaderView implements ClickListener.ClickHandler {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Built once in the constructor with this object as handler and source id 1, and attached to the
   * button in the full-rebind pass.
   */
  private final View.OnClickListener mCallback1;

  private long mDirtyFlags = -1L;

  public HeaderViewImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private HeaderViewImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayoutCompat) bindings[0]
        , (AppCompatTextView) bindings[1]
        , (AppCompatButton) bindings[2]);
    this.mainErrorLinear.setTag(null);
    this.messageText.setTag(null);
    this.actionButton.setTag(null);
    setRootTag(root);
    mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that property id 86 changed, in addition to scheduling the
    // view update.
    notifyPropertyChanged(86);
    super.requestRebind();
  }

  @Override
  public void setActionCallbacks(MapModel actionCallbacks) {
    this.actionCallbacks = actionCallbacks;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setHandler(GeofenceActionListener handler) {
    this.handler = handler;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(265);
    super.requestRebind();
  }

  // the action button calls whichever of the two listeners is set
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // When both listeners are set, both are called, the MapModel first and then the handler. When
    // neither is set nothing happens, and in that state the button is hidden anyway.
    MapModel actionCallbacks = this.actionCallbacks;
    if (actionCallbacks != null) {
      actionCallbacks.onAddClicked();
    }
    GeofenceActionListener handler = this.handler;
    if (handler != null) {
      handler.onAddGeofence();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String errorMessage = this.errorMessage;
    // The button shows only while someone listens to it.
    int actionVisibility = (this.actionCallbacks != null || this.handler != null) ? View.VISIBLE : View.GONE;

    // 0x9 means errorMessage or full rebind; a null message clears the text.
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.messageText, errorMessage);
    }
    // 0xe covers actionCallbacks, handler and full rebind. For example, setHandler(null) with no
    // MapModel gives flags 0x4; 0x4 & 0xe is nonzero, so the button turns GONE.
    if ((dirtyFlags & 0xeL) != 0) {
      this.actionButton.setVisibility(actionVisibility);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Attached only on a full rebind, which follows construction; later passes triggered by the
      // setters leave the listener in place.
      this.actionButton.setOnClickListener(mCallback1);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any id other than the three handled below returns false, so the caller can tell the variable
    // was not taken.
    boolean variableSet = true;
    if (86 == variableId) {
      setErrorMessage((String) variable);
    } else if (3 == variableId) {
      setActionCallbacks((MapModel) variable);
    } else if (265 == variableId) {
      setHandler((GeofenceActionListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
