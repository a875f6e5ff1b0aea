/*
 * Drives the bike registration screen from two flags and a listener. Loading swaps the visibility
 * of two icons and sets the first button's text. Expanded shows or hides the fifth button and
 * picks the third button's text, and four buttons forward clicks to the listener. Each setter ORs
 * a bit into dirtyFlags and requests a rebind, then executeBindings takes and clears those bits
 * under the lock and updates only the views tied to set bits. Three included bindings are
 * invalidated, checked for pending work and rebound together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickListener;

import app.bike.callback.BikeSessionListener;

/**
 * Implements ClickHandler so that each ClickListener made in the constructor calls back into
 * onClick with its own source id.
 */
public class BikeRegistrationBinding extends BikeRegistrationBaseBinding implements ClickListener.ClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    includes = new ViewDataBinding.IncludedLayouts(13);
    // Three includes under the root fill slots 7, 8 and 9 of the mapped bindings array, which the
    // constructor casts to the header, progress and title bindings.
    includes.setIncludes(0, new String[] {"fragment_level_two_header", "layout_bike_registration_progress", "layout_header_title_subtitle"}, new int[] {7, 8, 9}, new int[] {2131558529, 2131558606, 2131558633});
    // Views that have ids but no bindings of their own are mapped to slots 10 to 12, so the
    // constructor can pass them to the base class.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(2131362685, 10);
    viewsWithIds.put(2131363214, 11);
    viewsWithIds.put(2131362782, 12);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final android.view.View.OnClickListener cancelListener;

  @NonNull
  private final android.view.View.OnClickListener confirmListener;

  @NonNull
  private final android.view.View.OnClickListener retryListener;

  @NonNull
  private final android.view.View.OnClickListener closeListener;

  /**
   * Bit layout: 0x8 is expanded, 0x20 is loading, 0x40 is the listener and 0x80 is a full refresh
   * from invalidateAll. It starts with every bit set until the constructor's invalidateAll sets it
   * to 0x80.
   */
  private long dirtyFlags = -1L;

  public BikeRegistrationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
  }

  private BikeRegistrationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (ProgressBarsBinding) bindings[8]
        , (TitleSubtitleBinding) bindings[9]
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (ConstraintLayout) bindings[10]
        , (androidx.appcompat.widget.AppCompatButton) bindings[6]
        , (ToggleRowBinding) bindings[7]
        , (com.airbnb.lottie.LottieAnimationView) bindings[12]
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
        , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        );
    this.setContainedBinding(headerInclude);
    this.iconImage.setTag(null);
    this.firstButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.secondIcon.setTag(null);
    this.thirdButton.setTag(null);
    this.fifthButton.setTag(null);
    this.fourthButton.setTag(null);
    this.setContainedBinding(progressInclude);
    this.setContainedBinding(titleInclude);
    this.setRootTag(root);
    // The source ids 1 to 4 chosen here are the cases onClick switches on, so each id must match
    // its case for the right callback to run.
    this.cancelListener = new ClickListener(this, 3);
    this.confirmListener = new ClickListener(this, 1);
    this.retryListener = new ClickListener(this, 4);
    this.closeListener = new ClickListener(this, 2);
    // Marks everything dirty so the first executeBindings sets the texts, the visibilities and the
    // click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x80L;
    }
    headerInclude.invalidateAll();
    progressInclude.invalidateAll();
    titleInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (headerInclude.hasPendingBindings()) {
        return true;
    }
    if (progressInclude.hasPendingBindings()) {
        return true;
    }
    if (titleInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Works on a local copy and zeroes the field. A setter that runs during binding then sets its
    // bit for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    boolean expanded = mExpanded;
    int iconImageLoadingGONEVisible = 0;
    int secondIconLoadingVISIBLEGone = 0;
    int fifthButtonJavaLangObjectExpanded = 0;
    java.lang.String firstButtonJavaLangObjectLoadingAppBikeROStringLoadingResultAppBikeROStringTryAgainResult = null;
    boolean loading = mLoading;
    android.content.res.Resources thirdButtonResources = null;
    java.lang.String thirdButtonResourcesGetString = null;

    // Mask 0x88 matches a change to expanded or a full refresh. Example: with expanded false, the
    // fifth button gets GONE and the third button gets the second of its two string resources.
    if ((dirtyFlags & 0x88L) != 0) {
        if((dirtyFlags & 0x88L) != 0) {
          if(expanded) {
              dirtyFlags |= 0x8000L;
              dirtyFlags |= 0x20000L;
          }
          else {
              dirtyFlags |= 0x4000L;
              dirtyFlags |= 0x10000L;
          }
        }


        fifthButtonJavaLangObjectExpanded = ((expanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

        thirdButtonResources = thirdButton.getResources();
        if(expanded) {
            thirdButtonResourcesGetString = thirdButtonResources.getString(2131953011);
        }
        else {
          thirdButtonResourcesGetString = thirdButtonResources.getString(2131952276);
        }
    }
    // Mask 0xa0 matches a change to loading or a full refresh. With loading true, iconImage is
    // hidden, secondIcon is shown and firstButton gets the first string resource. With loading
    // false, the reverse happens.
    if ((dirtyFlags & 0xa0L) != 0) {

        if((dirtyFlags & 0xa0L) != 0) {
          if(loading) {
              dirtyFlags |= 0x200L;
              dirtyFlags |= 0x800L;
              dirtyFlags |= 0x2000L;
          }
          else {
              dirtyFlags |= 0x100L;
              dirtyFlags |= 0x400L;
              dirtyFlags |= 0x1000L;
          }
        }


        iconImageLoadingGONEVisible = ((loading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        secondIconLoadingVISIBLEGone = ((loading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

        firstButtonJavaLangObjectLoadingAppBikeROStringLoadingResultAppBikeROStringTryAgainResult = firstButton.getResources().getString(((loading) ? (2131953013) : (2131953014)));
    }
    // Views are written only after all values are computed, and only for changed bits, so a
    // setListener call alone (bit 0x40) touches no view.
    if ((dirtyFlags & 0xa0L) != 0) {

        this.iconImage.setVisibility(iconImageLoadingGONEVisible);
        TextViewBindingAdapter.setText(this.firstButton, firstButtonJavaLangObjectLoadingAppBikeROStringLoadingResultAppBikeROStringTryAgainResult);
        this.secondIcon.setVisibility(secondIconLoadingVISIBLEGone);
    }
    // The subtitle, message and click listeners are applied only on a full refresh, since none of
    // them reads a variable.
    if ((dirtyFlags & 0x80L) != 0) {

        this.titleInclude.setSubtitle(getRoot().getResources().getString(2131953010));
        this.titleInclude.setMessage(getRoot().getResources().getString(2131953015));
        this.firstButton.setOnClickListener(this.closeListener);
        this.fifthButton.setOnClickListener(this.cancelListener);
        this.fourthButton.setOnClickListener(this.confirmListener);
        this.thirdButton.setOnClickListener(this.retryListener);
    }
    if ((dirtyFlags & 0x88L) != 0) {

        TextViewBindingAdapter.setText(this.thirdButton, thirdButtonResourcesGetString);
        this.fifthButton.setVisibility(fifthButtonJavaLangObjectExpanded);
    }
    // Included bindings are run after this binding's own views are set.
    ViewDataBinding.executeBindingsOn(this.headerInclude);
    ViewDataBinding.executeBindingsOn(this.progressInclude);
    ViewDataBinding.executeBindingsOn(this.titleInclude);
  }

  // Listener Stub Implementations
  // callback impls
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    BikeSessionListener listener = mListener;
    // listener != null
    boolean listenerJavaLangObjectNull = false;



    // Reads mListener once into a local, and each case calls it only when it is non-null, so
    // clicks before setListener do nothing. Id 3 (fifthButton) calls onSessionCancelled, 1
    // (fourthButton) calls onSessionClosed, 4 (thirdButton) calls onSessionTimeout and 2
    // (firstButton) calls onSessionOpened.
    switch(sourceId) {
      case 3: {
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


          listener.onSessionCancelled();
        }
        break;
      }
      case 1: {
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


          listener.onSessionClosed();
        }
        break;
      }
      case 4: {
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


          listener.onSessionTimeout();
        }
        break;
      }
      case 2: {
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


          listener.onSessionOpened();
        }
        break;
      }
    }
  }
  /**
   * Stores the value, then sets bit 0x20 under the lock so executeBindings recomputes the loading
   * views. It also notifies observers through the property id.
   */
  @Override
  public void setLoading(boolean Loading) {
    this.mLoading = Loading;
    synchronized(this) {
        dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(89);
    super.requestRebind();
  }
  /**
   * Sets bit 0x8, which executeBindings reads through mask 0x88.
   */
  @Override
  public void setExpanded(boolean Expanded) {
    this.mExpanded = Expanded;
    synchronized(this) {
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(116);
    super.requestRebind();
  }
  /**
   * Only stores mEnabled. No bit is set and no rebind is requested, so this call changes no view.
   */
  @Override
  public void setEnabled(boolean Enabled) {
    this.mEnabled = Enabled;
  }
  /**
   * Bit 0x40 is matched by no mask in executeBindings, because clicks read mListener directly when
   * they happen.
   */
  @Override
  public void setListener(@Nullable BikeSessionListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
        dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(265);
    super.requestRebind();
  }

    /**
     * Returns false for every id, so variables cannot be set by id on this binding.
     */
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
