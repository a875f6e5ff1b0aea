/*
 * Binds an onboarding header built from three included layouts plus an animation view and an
 * image. It fills two labels on the included item header and a title on the included footer. Each
 * setter stores a value, sets a dirty bit and requests a rebind. executeBindings clears the bits
 * under the lock, updates the included bindings whose bits are set, then runs each included
 * binding's own pending work. invalidateAll marks a full refresh here and in all three included
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.R;
import app.bike.callback.ZenvoTecListener;

public class HeaderOnboardingBinding extends LottieItemBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewIdMap;

  private final ConstraintLayout rootLayout;

  /**
   * Dirty bits are 8 secondary label, 32 primary label and 64 full refresh. The -1 start is
   * replaced by 64 in the constructor.
   */
  private long pendingFlags = -1;

  public HeaderOnboardingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 is the root, 1 to 3 are the included layouts, and 4 and 5 are the views found
    // by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
  }

  private HeaderOnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3, (DialogButtonsBinding) bindings[3], (ToggleRowBinding) bindings[1], (LottieAnimationView) bindings[5], (AppCompatImageView) bindings[4], (InfoTextBinding) bindings[2]);
    // Each included binding is registered as contained, so its rebind requests go through this
    // binding.
    this.setContainedBinding(this.itemHeader);
    this.setContainedBinding(this.headerSection);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag((Object) null);
    this.setContainedBinding(this.footer);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void setPrimaryLabel(@Nullable String primaryLabel) {
    this.primaryLabel = primaryLabel;
    synchronized(this) {
        this.pendingFlags |= 32;
    }
    this.notifyPropertyChanged(186);
    super.requestRebind();
  }

  @Override
  public void setSecondaryLabel(@Nullable String secondaryLabel) {
    this.secondaryLabel = secondaryLabel;
    synchronized(this) {
        this.pendingFlags |= 8;
    }
    this.notifyPropertyChanged(201);
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable ZenvoTecListener item) {
    this.item = item;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = this.pendingFlags;
        this.pendingFlags = 0;
    }
    String secondaryLabel = this.secondaryLabel;
    String primaryLabel = this.primaryLabel;
    // Example: setSecondaryLabel sets bit 8, and 72 & 8 is nonzero, so the item header's first
    // label is updated. A full refresh (64) also matches this mask.
    if ((dirtyFlags & 72) != 0) {
        this.itemHeader.setFirstLabel(secondaryLabel);
    }
    if ((dirtyFlags & 64) != 0) {
        // The second label shows the app name and is set only on a full refresh, because it
        // depends on no variable.
        this.itemHeader.setSecondLabel(this.getRoot().getResources().getString(R.string.app_name));
    }
    // 96 is 64 plus 32, so the footer title changes on a primary-label update or on a full
    // refresh.
    if ((dirtyFlags & 96) != 0) {
        this.footer.setTitle(primaryLabel);
    }
    // The included bindings flush their own dirty state after the values above have been pushed
    // into them.
    ViewDataBinding.executeBindingsOn(this.headerSection);
    ViewDataBinding.executeBindingsOn(this.footer);
    ViewDataBinding.executeBindingsOn(this.itemHeader);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (this.pendingFlags != 0) {
            return true;
        }
    }
    if (this.headerSection.hasPendingBindings()) {
        return true;
    }
    if (this.footer.hasPendingBindings()) {
        return true;
    }
    if (this.itemHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 64 covers both masks tested in executeBindings. The included bindings are
        // invalidated as well, so they redraw too.
        this.pendingFlags = 64;
    }
    this.headerSection.invalidateAll();
    this.footer.invalidateAll();
    this.itemHeader.invalidateAll();
    this.requestRebind();
  }

  static {
    includes = new ViewDataBinding.IncludedLayouts(6);
    // The root in slot 0 includes the header, lottie top view and button layouts at slots 1, 2 and
    // 3.
    includes.setIncludes(0, new String[] {"fragment_level_two_header", "layout_bike_registration_lottie_top_view", "layout_bluetooth_onboarding_buttons"}, new int[] {1, 2, 3}, new int[] {R.layout.fragment_level_two_header, R.layout.layout_bike_registration_lottie_top_view, R.layout.layout_bluetooth_onboarding_buttons});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.bluetooth_onboarding, 4);
    viewIdMap.put(R.id.header_animation, 5);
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
