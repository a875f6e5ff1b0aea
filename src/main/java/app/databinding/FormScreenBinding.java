/*
 * Binds a profile form screen to five Boolean values and a FormListener. Each value arrives
 * through its own setter, which marks one dirty bit and requests a rebind. executeBindings turns
 * the Booleans into visibilities, a saveButton label and an end drawable for phoneInput. It
 * applies only the groups whose own bit, or the full-refresh bit 0x80, is set. Clicks on six views
 * pass through ClickListener callbacks into onClick, which calls the FormListener held at click
 * time. The binding of the included layout, toolbar, is refreshed, checked and invalidated
 * together with this one.
 */
package app.databinding;

import com.privalio.R;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import form.FormListener;
import resources2.ResourceHelper;

public class FormScreenBinding extends ProfileFormBinding implements ClickListener.ClickHandler {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sets 19 slots in total. The error layout is included inside the view in slot 1, and its
    // binding fills slot 13. That slot is passed first to the superclass constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    sIncludes.setIncludes(1, new String[] {"layout_error"}, new int[] {13}, new int[] {R.layout.layout_error});
    sViewsWithIds = new SparseIntArray();
    // Views found by id take slots 14 to 18. They have no bound values here and are only passed to
    // the superclass constructor.
    sViewsWithIds.put(R.id.cardView, 14);
    sViewsWithIds.put(R.id.email_input, 15);
    sViewsWithIds.put(R.id.lastName_input, 16);
    sViewsWithIds.put(R.id.name_input, 17);
    sViewsWithIds.put(R.id.cancel_button, 18);
  }
  /**
   * These views receive bindings but are not fields of the superclass, so this class keeps them
   * privately.
   */
  private final ConstraintLayout mboundView0;
  private final androidx.appcompat.widget.AppCompatImageButton mboundView10;
  private final androidx.appcompat.widget.AppCompatTextView mboundView11;
  private final androidx.appcompat.widget.AppCompatTextView mboundView12;
  private final android.view.View.OnClickListener mCallback18;
  private final android.view.View.OnClickListener mCallback19;
  private final android.view.View.OnClickListener mCallback20;
  private final android.view.View.OnClickListener mCallback21;
  private final android.view.View.OnClickListener mCallback22;
  private final android.view.View.OnClickListener mCallback23;

  public FormScreenBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private FormScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes a local field count of 1. Each cast must match the view type in the layout, or
    // building the binding throws ClassCastException.
    super(bindingComponent, root, 1
, (HeaderView) bindings[13]
, (androidx.appcompat.widget.AppCompatEditText) bindings[15]
, (androidx.appcompat.widget.AppCompatEditText) bindings[3]
, (androidx.appcompat.widget.AppCompatEditText) bindings[4]
, (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
, (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
, (FrameLayout) bindings[1]
, (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
, (androidx.appcompat.widget.AppCompatTextView) bindings[5]
, (androidx.appcompat.widget.AppCompatButton) bindings[2]
, (CardView) bindings[14]
, (androidx.appcompat.widget.AppCompatCheckBox) bindings[16]
, (androidx.appcompat.widget.AppCompatTextView) bindings[7]
, (androidx.appcompat.widget.AppCompatTextView) bindings[17]
, (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
);
// Links toolbar to this binding as a contained binding. executeBindings later runs it through
// executeBindingsOn.
setContainedBinding(toolbar);
this.emailInput.setTag(null);
this.phoneInput.setTag(null);
this.buttonRow.setTag(null);
this.formContainer.setTag(null);
this.bottomBar.setTag(null);
this.footerText.setTag(null);
this.saveButton.setTag(null);
this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
this.mboundView0.setTag(null);
this.mboundView10 = (androidx.appcompat.widget.AppCompatImageButton) bindings[10];
this.mboundView10.setTag(null);
this.mboundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
this.mboundView11.setTag(null);
this.mboundView12 = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
this.mboundView12.setTag(null);
this.progressContainer.setTag(null);
this.errorText.setTag(null);
setRootTag(root);
// Click ids route in onClick as follows. 1 is saveButton (onSubmit) and 2 is
// footerText (navigateToReset). 3 is progressContainer (toggleCheckbox) and 4 is mboundView10
// (navigateToEmailLogin). 5 is mboundView11 (onLoginSuccess) and 6 is mboundView12
// (onSignOut).
mCallback18 = new ClickListener(this, 3);
mCallback19 = new ClickListener(this, 4);
mCallback20 = new ClickListener(this, 5);
mCallback21 = new ClickListener(this, 1);
mCallback22 = new ClickListener(this, 6);
mCallback23 = new ClickListener(this, 2);

// Sets 0x80, which every check in executeBindings includes. The first pass therefore applies all
// values and attaches the listeners.
invalidateAll();
  }

  /**
   * Stores the value in newsletter and marks 0x40. That bit drives the visibility of the toolbar
   * root and formContainer.
   */
  @Override
  public void setAutoSave(Boolean autoSave) {
      this.newsletter = autoSave;
      synchronized(this) {
            mDirtyFlags |= 0x40L;
      }
      notifyPropertyChanged(88);
      super.requestRebind();
  }

  /**
   * Stores the value in marketing and marks 0x20. That bit decides which of mboundView11 and
   * mboundView12 is shown.
   */
  @Override
  public void setNotifications(Boolean notifications) {
      this.marketing = notifications;
      synchronized(this) {
            mDirtyFlags |= 0x20L;
      }
      notifyPropertyChanged(141);
      super.requestRebind();
  }

  /**
   * Stores the value in notifications and marks 0x10. That bit drives emailInput, errorText,
   * footerText and the saveButton label.
   */
  @Override
  public void setMarketing(Boolean marketing) {
      this.notifications = marketing;
      synchronized(this) {
            mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(156);
      super.requestRebind();
  }

  /**
   * Stores the value in darkMode and marks 0x2. That bit drives buttonRow and bottomBar.
   */
  @Override
  public void setKeyboardVisible(Boolean darkModeEnabled) {
      this.darkMode = darkModeEnabled;
      synchronized(this) {
            mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(162);
      super.requestRebind();
  }

  /**
   * Stores the value in autoSave and marks 0x4. That bit picks the drawable shown on phoneInput.
   */
  @Override
  public void setDarkMode(Boolean darkMode) {
      this.autoSave = darkMode;
      synchronized(this) {
            mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(190);
      super.requestRebind();
  }

  /**
   * Marks 0x8, which no check in executeBindings tests. onClick reads profile when a click
   * arrives, so a new listener is used without a rebind.
   */
  @Override
  public void setProfile(FormListener profile) {
      this.profile = profile;
      synchronized(this) {
            mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(265);
      super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Each case copies profile into a local once and skips the call when it is null. Clicks before
    // setProfile therefore do nothing.
    switch(sourceId) {
      case 1: {
        FormListener profile = this.profile;

        if (profile != null) {
          profile.onSubmit();
        }
        break;
      }
      case 2: {
        FormListener profile = this.profile;

        if (profile != null) {
          profile.navigateToReset();
        }
        break;
      }
      case 3: {
        FormListener profile = this.profile;

        if (profile != null) {
          profile.toggleCheckbox();
        }
        break;
      }
      case 4: {
        FormListener profile = this.profile;

        if (profile != null) {
          profile.navigateToEmailLogin();
        }
        break;
      }
      case 5: {
        FormListener profile = this.profile;

        if (profile != null) {
          profile.onLoginSuccess();
        }
        break;
      }
      case 6: {
        FormListener profile = this.profile;

        if (profile != null) {
          profile.onSignOut();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    Boolean darkMode = null;
    Boolean autoSave = null;
    Boolean notifications = null;
    Boolean marketing = null;
    Boolean newsletter = null;
    int darkModeVisibility = 0;
    Drawable lastNameInputDrawable = null;
    int notificationsVisibility = 0;
    int notificationsHiddenVisibility = 0;
    java.lang.String submitButtonText = null;
    int marketingVisibility = 0;
    int marketingHiddenVisibility = 0;
    int newsletterVisibility = 0;
    // Copies and clears the flags under the lock, so a setter that runs later sets its bit for the
    // next pass. The Boolean fields are read after the lock is released.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    darkMode = this.darkMode;
    autoSave = this.autoSave;
    notifications = this.notifications;
    marketing = this.marketing;
    newsletter = this.newsletter;

    // Each group is guarded by its own bit together with 0x80. A change to one value leaves the
    // views of the other groups untouched.
    if ((dirtyFlags & 0x82L) != 0) {
      boolean darkModeValue = ViewDataBinding.safeUnbox(darkMode);
      if ((dirtyFlags & 0x82L) != 0) {
        dirtyFlags |= darkModeValue ? 0x200L : 0x100L;
      }

      // True sets GONE on buttonRow and bottomBar, removing them from layout; false or
      // null shows them.
      darkModeVisibility = darkModeValue ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x84L) != 0) {
      // safeUnbox turns null into false, so an unset autoSave selects the same drawable as false.
      boolean autoSaveValue = ViewDataBinding.safeUnbox(autoSave);
      if ((dirtyFlags & 0x84L) != 0) {
        dirtyFlags |= autoSaveValue ? 0x200000L : 0x100000L;
      }

      // Selects one of two drawables for phoneInput, using the first when autoSave is true.
      lastNameInputDrawable = autoSaveValue ? ResourceHelper.getDrawable(this.phoneInput.getContext(), 2131231338) : ResourceHelper.getDrawable(this.phoneInput.getContext(), 2131231337);
    }
    if ((dirtyFlags & 0x90L) != 0) {
      // Example: setMarketing(true) marks 0x10, so 0x90 matches on the next pass. emailInput and
      // errorText become VISIBLE and footerText becomes GONE.
      boolean notificationsValue = ViewDataBinding.safeUnbox(notifications);
      if ((dirtyFlags & 0x90L) != 0) {
        dirtyFlags |= notificationsValue ? 0xa0800L : 0x50400L;
      }

      // The two visibilities are always opposite. With true, emailInput and errorText show,
      // footerText is gone and the label uses the first string id; false reverses all of it.
      notificationsVisibility = notificationsValue ? View.VISIBLE : View.GONE;
      submitButtonText = this.saveButton.getResources().getString(notificationsValue ? 2131952523 : 2131952521);
      notificationsHiddenVisibility = notificationsValue ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0xa0L) != 0) {
      // safeUnbox turns null into false, so an unset marketing field acts like false.
      boolean marketingValue = ViewDataBinding.safeUnbox(marketing);
      if ((dirtyFlags & 0xa0L) != 0) {
        dirtyFlags |= marketingValue ? 0xa000L : 0x5000L;
      }

      marketingVisibility = marketingValue ? View.VISIBLE : View.GONE;
      marketingHiddenVisibility = marketingValue ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0xc0L) != 0) {
      boolean newsletterValue = ViewDataBinding.safeUnbox(newsletter);
      if ((dirtyFlags & 0xc0L) != 0) {
        dirtyFlags |= newsletterValue ? 0x800000L : 0x400000L;
      }

      // Example: setAutoSave(true) marks 0x40, so 0xc0 matches. The toolbar root and formContainer
      // become INVISIBLE and keep their space. False or null makes them GONE, so neither value
      // shows them here.
      newsletterVisibility = newsletterValue ? View.INVISIBLE : View.GONE;
    }
    // Each apply block uses the same mask as its compute block. The locals still hold their
    // defaults of 0 (VISIBLE) and null, so a view is written only when its value was computed in
    // this pass.
    if ((dirtyFlags & 0xc0L) != 0) {

      this.toolbar.getRoot().setVisibility(newsletterVisibility);
      this.formContainer.setVisibility(newsletterVisibility);
    }
    if ((dirtyFlags & 0x90L) != 0) {

      this.emailInput.setVisibility(notificationsVisibility);
      this.footerText.setVisibility(notificationsHiddenVisibility);
      TextViewBindingAdapter.setText(this.saveButton, submitButtonText);
      this.errorText.setVisibility(notificationsVisibility);
    }
    if ((dirtyFlags & 0x84L) != 0) {

      TextViewBindingAdapter.setDrawableRight(this.phoneInput, lastNameInputDrawable);
    }
    if ((dirtyFlags & 0x82L) != 0) {

      this.buttonRow.setVisibility(darkModeVisibility);
      this.bottomBar.setVisibility(darkModeVisibility);
    }
    // Listeners are attached only on a full refresh. Each ClickListener keeps a fixed id, so the
    // listeners never need replacing.
    if ((dirtyFlags & 0x80L) != 0) {

      this.footerText.setOnClickListener(mCallback23);
      this.saveButton.setOnClickListener(mCallback21);
      this.mboundView10.setOnClickListener(mCallback19);
      this.mboundView11.setOnClickListener(mCallback20);
      this.mboundView12.setOnClickListener(mCallback22);
      this.progressContainer.setOnClickListener(mCallback18);
    }
    // Exactly one of these two views is visible: true shows mboundView12 and hides mboundView11,
    // and false or null does the reverse.
    if ((dirtyFlags & 0xa0L) != 0) {

      this.mboundView11.setVisibility(marketingHiddenVisibility);
      this.mboundView12.setVisibility(marketingVisibility);
    }
      // Runs the contained toolbar binding on every pass, whatever bits were set here.
      executeBindingsOn(toolbar);
  }
  // bits of the bound values that changed since the last executeBindings; 0x80 is set by invalidateAll
  private  long mDirtyFlags = 0xffffffffffffffffL;
  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      // Also reports pending work when only the contained toolbar binding has any.
      if (toolbar.hasPendingBindings()) {
          return true;
      }
      return false;
  }

  @Override
  public void invalidateAll() {
      // Replaces the pending bits with 0x80 and also invalidates toolbar, so both are refreshed in
      // full on the next pass.
      synchronized(this) {
          mDirtyFlags = 0x80L;
      }
      toolbar.invalidateAll();
      super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Sends each variable id to its setter and returns false for unknown ids. A value of the
        // wrong type throws ClassCastException at its cast.
        boolean variableSet = true;
        if (88 == variableId) {
            setAutoSave((Boolean) variable);
        }
        else if (141 == variableId) {
            setNotifications((Boolean) variable);
        }
        else if (156 == variableId) {
            setMarketing((Boolean) variable);
        }
        else if (162 == variableId) {
            setKeyboardVisible((Boolean) variable);
        }
        else if (190 == variableId) {
            setDarkMode((Boolean) variable);
        }
        else if (265 == variableId) {
            setProfile((FormListener) variable);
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
