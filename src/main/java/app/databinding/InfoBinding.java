/*
 * Binds three strings into an information layout. subtitle and description go to the first and
 * second texts of the included header card, and title goes to titleView. Each setter stores its
 * value, sets its own dirty bit under the lock and requests a rebind. executeBindings then updates
 * only the views whose bit, or the full-rebind bit 0x10, is set, and runs the included header
 * binding last.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InfoBinding extends InfoTextBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Four slots: root slot 0 includes the text-with-title layout at slot 2, and
    // description_title_container is found by id into slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"layout_information_text_with_title"}, new int[] {2}, new int[] {app.R.layout.layout_information_text_with_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.description_title_container, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // bits of what needs rebinding; -1 marks everything dirty
  private long dirtyFlags = -1;

  public InfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private InfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 becomes header, slot 1 titleView and slot 3 valueView; only titleView gets a binding
    // expression below.
    super(bindingComponent, root, 1
        , (DualTextCardBinding) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    // Marks the included header binding as contained in this one.
    setContainedBinding(header);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Pending when this binding has dirty bits or the included header still has work.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (header.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 16 is 0x10, the full bit; it replaces the initial -1 so that exactly the known bits are
      // set.
      dirtyFlags = 16;
    }
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public void setSubtitle(String subtitle) {
    this.mSubtitle = subtitle;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(127);
    super.requestRebind();
  }
  /**
   * Bit 0x4; for example setDescription("d") gives 0x4 & 0x14 != 0, so only setSecondText runs on
   * the next pass.
   */
  @Override
  public void setDescription(String description) {
    this.mDescription = description;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(128);
    super.requestRebind();
  }
  /**
   * Bit 0x2 drives titleView alone through the 0x12 mask.
   */
  @Override
  public void setTitle(String title) {
    this.mTitle = title;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(186);
    super.requestRebind();
  }



  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // title
    java.lang.String title = mTitle;
    // description
    java.lang.String description = mDescription;
    // subtitle
    java.lang.String subtitle = mSubtitle;

    // 0x18 is the subtitle bit 0x8 plus the full bit 0x10.
    if ((dirtyFlags & 0x18L) != 0) {

      this.header.setFirstText(subtitle);
    }
    if ((dirtyFlags & 0x14L) != 0) {

      this.header.setSecondText(description);
    }
    if ((dirtyFlags & 0x12L) != 0) {

      // Goes through TextViewBindingAdapter.setText rather than setting the text directly.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
    }
    // Runs the header's own bindings after its texts were set in this pass.
    executeBindingsOn(header);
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
