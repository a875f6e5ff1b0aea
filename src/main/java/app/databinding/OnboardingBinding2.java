/*
 * Binds an OnboardingPage to a screen whose button moves through the pages. A click on nextButton
 * reaches onClick through a ClickListener and calls onNext on the page object held at click time.
 * executeBindings sets the button text from the inherited finished flag, choosing one of two
 * string resources. It attaches the listener only on a full refresh.
 */
package app.databinding;

import com.privalio.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import onboarding.OnboardingPage;

public class OnboardingBinding2 extends OnboardingBinding implements ClickListener.ClickHandler {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 6 are filled by id. Slots 0 and 1 hold the root layout and the button.
    sViewsWithIds.put(R.id.cardView, 2);
    sViewsWithIds.put(R.id.appOnboarding, 3);
    sViewsWithIds.put(R.id.viewPager, 4);
    sViewsWithIds.put(R.id.dots, 5);
    sViewsWithIds.put(R.id.drwMan, 6);
  }
  private final ConstraintLayout mboundView0;
  private final android.view.View.OnClickListener mCallback11;

  public OnboardingBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private OnboardingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
, (com.tbuonomo.viewpagerdotsindicator.DotsIndicator) bindings[5]
, (com.airbnb.lottie.LottieAnimationView) bindings[6]
, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
, (androidx.cardview.widget.CardView) bindings[2]
, (androidx.appcompat.widget.AppCompatButton) bindings[1]
, (androidx.viewpager2.widget.ViewPager2) bindings[4]
);
this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
this.mboundView0.setTag(null);
this.nextButton.setTag(null);
setRootTag(root);
// There is only one callback, so onClick ignores its source id.
mCallback11 = new ClickListener(this, 1);

invalidateAll();
  }

  /**
   * Marks 0x1, which executeBindings does not test. onClick reads pages on each click instead.
   */
  @Override
  public void setPages(OnboardingPage pages) {
      this.pages = pages;
      synchronized(this) {
            mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(265);
      super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    OnboardingPage pages = this.pages;

    if (pages != null) {
      pages.onNext();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    java.lang.String nextButtonText = null;
    boolean finishedValue = false;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // finished is read after the lock is released, so it holds whatever value is current when the
    // pass runs.
    finishedValue = this.finished;

    // Example: after invalidateAll the flags are 0x4, so 0x6 matches. finished true selects the
    // first string id, and false selects the second.
    if ((dirtyFlags & 0x6L) != 0) {
      if ((dirtyFlags & 0x6L) != 0) {
        if (finishedValue) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }

      nextButtonText = finishedValue ? nextButton.getResources().getString(2131953388) : nextButton.getResources().getString(2131952354);
    }
    // Only a full refresh attaches the listener, which never changes afterwards.
    if ((dirtyFlags & 0x4L) != 0) {

      this.nextButton.setOnClickListener(mCallback11);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      TextViewBindingAdapter.setText(this.nextButton, nextButtonText);
    }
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
      return false;
  }

  @Override
  public void invalidateAll() {
      // Replaces the pending bits with 0x4. Both masks include that bit, so the text and the
      // listener are both set.
      synchronized(this) {
          mDirtyFlags = 0x4L;
      }
      super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than 265.
        boolean variableSet = true;
        if (265 == variableId) {
            setPages((OnboardingPage) variable);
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
