/*
 * Binds four strings and a NavigationListener to a sign-in screen. Each string setter marks its
 * own bit and requests a rebind. executeBindings then writes that string into one label or
 * signInButton when its bit or the full-refresh bit 0x80 is set. Clicks on formContainer and
 * signUpLabel reach onClick through ClickListener callbacks and go to the view model held at click
 * time. The included header binding, headerBinding, is contained, refreshed and invalidated
 * together with this one.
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
import navigation.NavigationListener;

public class LevelTwoContentBinding extends SignInBinding implements ClickListener.ClickHandler {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sets 23 slots in total. The header layout is included in the root view in slot 0, and its
    // binding fills slot 7, which the constructor casts to ToggleRowBinding.
    sIncludes = new ViewDataBinding.IncludedLayouts(23);
    sIncludes.setIncludes(0, new String[] {"fragment_level_two_header"}, new int[] {7}, new int[] {R.layout.fragment_level_two_header});
    // Views with these ids take slots 8 to 22 and are only passed to the superclass constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 8);
    sViewsWithIds.put(R.id.sso_icon, 9);
    sViewsWithIds.put(R.id.email_icon, 10);
    sViewsWithIds.put(R.id.email_input, 11);
    sViewsWithIds.put(R.id.password_icon, 12);
    sViewsWithIds.put(R.id.password_input, 13);
    sViewsWithIds.put(R.id.links_container, 14);
    sViewsWithIds.put(R.id.no_account_switch, 15);
    sViewsWithIds.put(R.id.no_account_text, 16);
    sViewsWithIds.put(R.id.forgot_text, 17);
    sViewsWithIds.put(R.id.terms_text, 18);
    sViewsWithIds.put(R.id.button_container, 19);
    sViewsWithIds.put(R.id.dark_mode_switch, 20);
    sViewsWithIds.put(R.id.notification_switch, 21);
    sViewsWithIds.put(R.id.auto_save_switch, 22);
  }
  private final ConstraintLayout mboundView0;
  private final android.view.View.OnClickListener mCallback10;
  private final android.view.View.OnClickListener mCallback9;

  public LevelTwoContentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private LevelTwoContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type in the layout, or building the binding throws
    // ClassCastException.
    super(bindingComponent, root, 1
, (androidx.appcompat.widget.AppCompatCheckBox) bindings[21]
, (androidx.appcompat.widget.AppCompatTextView) bindings[22]
, (androidx.appcompat.widget.AppCompatTextView) bindings[1]
, (androidx.appcompat.widget.AppCompatTextView) bindings[2]
, (androidx.appcompat.widget.AppCompatTextView) bindings[3]
, (androidx.appcompat.widget.AppCompatTextView) bindings[4]
, (androidx.appcompat.widget.AppCompatButton) bindings[6]
, (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
, (androidx.appcompat.widget.AppCompatTextView) bindings[15]
, (androidx.appcompat.widget.AppCompatTextView) bindings[17]
, (androidx.appcompat.widget.AppCompatTextView) bindings[16]
, (androidx.appcompat.widget.AppCompatTextView) bindings[14]
, (androidx.appcompat.widget.AppCompatTextView) bindings[19]
, (androidx.appcompat.widget.AppCompatTextView) bindings[18]
, (ToggleRowBinding) bindings[7]
, (android.widget.ScrollView) bindings[8]
, (androidx.appcompat.widget.AppCompatButton) bindings[20]
, (androidx.appcompat.widget.AppCompatTextView) bindings[10]
, (androidx.appcompat.widget.AppCompatTextView) bindings[11]
, (androidx.appcompat.widget.AppCompatTextView) bindings[9]
, (androidx.cardview.widget.CardView) bindings[12]
, (androidx.appcompat.widget.AppCompatTextView) bindings[13]
);
this.emailLabel.setTag(null);
this.passwordLabel.setTag(null);
this.forgotLabel.setTag(null);
this.signInButton.setTag(null);
this.signUpLabel.setTag(null);
this.formContainer.setTag(null);
// Links headerBinding as a contained binding, which executeBindings later runs through
// executeBindingsOn.
setContainedBinding(headerBinding);
this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
this.mboundView0.setTag(null);
setRootTag(root);
// Id 1 goes with mCallback10 on formContainer, and id 2 goes with mCallback9 on signUpLabel. The
// cases in onClick follow these ids.
mCallback10 = new ClickListener(this, 1);
mCallback9 = new ClickListener(this, 2);

invalidateAll();
  }

  /**
   * Marks 0x8. The text is shown in emailLabel.
   */
  @Override
  public void setHeaderText(String headerText) {
      this.headerText = headerText;
      synchronized(this) {
            mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(39);
      super.requestRebind();
  }

  /**
   * Example: setTitleText("Password") sets 0x4. On the next pass 0x84 matches, and passwordLabel
   * shows the text while the other labels keep theirs.
   */
  @Override
  public void setTitleText(String titleText) {
      this.titleText = titleText;
      synchronized(this) {
            mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(40);
      super.requestRebind();
  }

  /**
   * Marks 0x10. The text is shown in forgotLabel.
   */
  @Override
  public void setSubtitleText(String subtitleText) {
      this.subtitleText = subtitleText;
      synchronized(this) {
            mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(41);
      super.requestRebind();
  }

  /**
   * Marks 0x2. The text is shown on signInButton.
   */
  @Override
  public void setButtonText(String buttonText) {
      this.buttonText = buttonText;
      synchronized(this) {
            mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(42);
      super.requestRebind();
  }

  /**
   * Only stores the flag. No dirty bit, notification or rebind follows, and executeBindings does
   * not read the flag.
   */
  @Override
  public void setLoading(boolean loading) {
      this.loading = loading;
  }

  /**
   * Marks 0x40, which executeBindings does not test. Clicks use whatever viewModel holds when they
   * arrive.
   */
  @Override
  public void setViewModel(NavigationListener viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
            mDirtyFlags |= 0x40L;
      }
      notifyPropertyChanged(265);
      super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // When viewModel is null, both clicks do nothing.
    switch(sourceId) {
      case 1: {
        NavigationListener viewModel = this.viewModel;

        if (viewModel != null) {
          viewModel.onContainerClicked();
        }
        break;
      }
      case 2: {
        NavigationListener viewModel = this.viewModel;

        if (viewModel != null) {
          viewModel.onButtonClicked();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    String buttonText = null;
    String titleText = null;
    String headerText = null;
    String subtitleText = null;
    // Copies and clears the flags under the lock, so bits that a setter sets during this pass are
    // kept for the next one.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    buttonText = this.buttonText;
    titleText = this.titleText;
    headerText = this.headerText;
    subtitleText = this.subtitleText;

    // TextViewBindingAdapter.setText leaves a view alone when its text has not changed, so
    // repeated refreshes do not reset it.
    if ((dirtyFlags & 0x82L) != 0) {

      TextViewBindingAdapter.setText(this.signInButton, buttonText);
    }
    if ((dirtyFlags & 0x84L) != 0) {

      TextViewBindingAdapter.setText(this.passwordLabel, titleText);
    }
    if ((dirtyFlags & 0x88L) != 0) {

      TextViewBindingAdapter.setText(this.emailLabel, headerText);
    }
    if ((dirtyFlags & 0x90L) != 0) {

      TextViewBindingAdapter.setText(this.forgotLabel, subtitleText);
    }
    // Listeners are attached only on a full refresh, because their ids never change.
    if ((dirtyFlags & 0x80L) != 0) {

      this.signUpLabel.setOnClickListener(mCallback9);
      this.formContainer.setOnClickListener(mCallback10);
    }
      // Runs the contained header binding on every pass, whatever bits were set here.
      executeBindingsOn(headerBinding);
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
      // Also reports pending work when only headerBinding has any.
      if (headerBinding.hasPendingBindings()) {
          return true;
      }
      return false;
  }

  @Override
  public void invalidateAll() {
      // Replaces the pending bits with 0x80, which every check includes, and also invalidates
      // headerBinding.
      synchronized(this) {
          mDirtyFlags = 0x80L;
      }
      headerBinding.invalidateAll();
      super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for unknown ids, and a wrongly typed value throws ClassCastException. No
        // id leads to setLoading, so only a direct call reaches it.
        boolean variableSet = true;
        if (39 == variableId) {
            setHeaderText((String) variable);
        }
        else if (40 == variableId) {
            setTitleText((String) variable);
        }
        else if (41 == variableId) {
            setSubtitleText((String) variable);
        }
        else if (42 == variableId) {
            setButtonText((String) variable);
        }
        else if (265 == variableId) {
            setViewModel((NavigationListener) variable);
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
