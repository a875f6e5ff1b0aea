/*
 * Pushes a battery state and four strings into the views of the battery status layout, rewriting
 * only what changed. Each tracked setter stores its value, sets its own bit in mDirtyFlags under
 * the object lock and calls requestRebind; executeBindings later takes and clears the bits in one
 * locked step, derives visibility, progress and texts from the battery state, and writes only the
 * views whose bits are set. invalidateAll sets the bit that forces every view. The included header
 * binding is invalidated, checked for pending work and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.views.Theme;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.CTCurrentBatteryStateModel;

public class BatteryStatusBindingImpl extends BatteryStatusBinding {
  /**
   * Describes which layout is included and which binding slot receives it, sized to the same 27
   * slots that mapBindings fills.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view ids to slots 11 to 26: views that get a field but no bound value, so executeBindings
   * never writes to them.
   */
  private static final SparseIntArray sViewsWithIds;
  /**
   * Starts at -1, so every bit is set until the constructor's invalidateAll replaces it with
   * 0x100; the setters use 0x2 for batteryState, 0x4 for unit, 0x10 for title, 0x20 for subtitle
   * and 0x80 for summary.
   */
  private long mDirtyFlags = -1;
  /**
   * Root layout from slot 0, kept here because the base class declares no field for it.
   */
  private final ConstraintLayout mboundView0;
  static  {
    sIncludes = new ViewDataBinding.IncludedLayouts(27);
    // the level two header is included into view 1 as binding 10
    sIncludes.setIncludes(1, new String[]{"fragment_level_two_header"}, new int[]{10}, new int[]{2131558529});
    sViewsWithIds = new SparseIntArray();
    // Each entry pairs a view id with the slot it fills in the bindings array; the slot numbers
    // match the casts in the private constructor.
    sViewsWithIds.put(2131362049, 11);
    sViewsWithIds.put(2131362048, 12);
    sViewsWithIds.put(2131363543, 13);
    sViewsWithIds.put(2131362053, 14);
    sViewsWithIds.put(2131362052, 15);
    sViewsWithIds.put(2131363341, 16);
    sViewsWithIds.put(2131362126, 17);
    sViewsWithIds.put(2131362125, 18);
    sViewsWithIds.put(2131362129, 19);
    sViewsWithIds.put(2131362127, 20);
    sViewsWithIds.put(2131362674, 21);
    sViewsWithIds.put(2131362672, 22);
    sViewsWithIds.put(2131362236, 23);
    sViewsWithIds.put(2131362234, 24);
    sViewsWithIds.put(2131362051, 25);
    sViewsWithIds.put(2131362050, 26);
  }

  public BatteryStatusBindingImpl(DataBindingComponent root, View view) {
        this(root, view, mapBindings(root, view, 27, sIncludes, sViewsWithIds));
      }  private BatteryStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands each view from its slot to the base constructor in field order; for example slot 6
        // becomes titleText and slot 10 the included header binding.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (ToggleRowBinding) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.github.mikephil.charting.charts.BarChart) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // Clears the binding tags that mapBindings read to locate these views.
        this.titleText.setTag(null);
        this.leftProgress.setTag(null);
        this.rightProgress.setTag(null);
        this.leftValueText.setTag(null);
        this.rightValueText.setTag(null);
        this.speedValueText.setTag(null);
        this.distanceValueText.setTag(null);
        this.timeValueText.setTag(null);
        setContainedBinding(this.headerBinding);
        this.footerContainer.setTag(null);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
      }
      @Override
      public void invalidateAll() {
        synchronized(this) {
            // 0x100 stands for everything dirty: every mask tested in executeBindings includes it,
            // so every bound view is rewritten.
            mDirtyFlags = 0x100L;
        }
        headerBinding.invalidateAll();
        requestRebind();
      }
      @Override
      public boolean hasPendingBindings() {
        // Work is pending when this binding still holds an unflushed bit or the header binding
        // reports pending work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
      }

  @Override
  public void setTitle(String Title) {
    this.title = Title;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setBike(Bike Bike) {
    // Only stores the bike; no bit is set, no rebind is requested, and executeBindings never reads
    // it.
    this.bike = Bike;
  }

  @Override
  public void setSubtitle(String Subtitle) {
    this.subtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  public void setSummary(String Summary) {
    this.summary = Summary;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }

  @Override
  public void setUnit(String Unit) {
    this.unit = Unit;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(122);
    super.requestRebind();
  }

  @Override
  public void setBatteryState(CTCurrentBatteryStateModel BatteryState) {
    this.batteryState = BatteryState;
    synchronized(this) {
      // One bit covers the whole state, because both progress bars and both value texts depend on
      // it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void setTheme(Theme Theme) {
    // Stored only, like setBike; no view reads the theme.
    this.theme = Theme;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing in one locked step means a setter running meanwhile either lands in
    // this pass or leaves its bit for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CTCurrentBatteryStateModel batteryState = this.batteryState;
    String unit = this.unit;
    String title = this.title;
    String subtitle = this.subtitle;
    String summary = this.summary;
    Integer batteryStateRange;
    Integer batteryStateBatteryPercentage;
    boolean hasRange;
    boolean batteryPercentageNull;
    boolean batteryPercentageNonNull;
    int rightVisibility;
    int leftVisibility;
    // 0x2 marks a new battery state, 0x100 a full invalidation
    if ((dirtyFlags & 0x102L) != 0) {
      Boolean batteryStateIsCharging;
      if (batteryState != null) {
        batteryStateRange = batteryState.getRange();
        batteryStateIsCharging = batteryState.isCharging();
        batteryStateBatteryPercentage = batteryState.getBatteryPercentage();
      } else {
        batteryStateBatteryPercentage = null;
        batteryStateRange = null;
        batteryStateIsCharging = null;
      }
      // safeUnbox turns a null Integer into 0 and a null Boolean into false, so a missing state
      // reads as no range and not charging.
      int range = safeUnbox(batteryStateRange);
      boolean charging = safeUnbox(batteryStateIsCharging);
      batteryPercentageNull = batteryStateBatteryPercentage == null;
      batteryPercentageNonNull = batteryStateBatteryPercentage != null;
      // The derived bits record which branch each condition took, so later steps test a flag
      // instead of the condition; for example, charging sets 0x40000 and 0x200, and not charging
      // sets 0x20000 and 0x400.
      dirtyFlags |= charging ? 0x40000L : 0x20000L;
      dirtyFlags |= batteryPercentageNull ? 0x1000L : 0x800L;
      dirtyFlags |= batteryPercentageNonNull ? 0x10000L : 0x8000L;
      hasRange = range != 0;
      // Exactly one bar is shown: when charging is true, the right bar is VISIBLE and the left is
      // GONE, and when it is false, the reverse.
      rightVisibility = charging ? View.VISIBLE : View.GONE;
      dirtyFlags |= hasRange ? 0x4000L : 0x2000L;
      dirtyFlags |= !charging ? 0x400L : 0x200L;
      leftVisibility = !charging ? View.VISIBLE : View.GONE;
    } else {
      // These defaults never reach a view, since the same 0x102 mask guards every battery write
      // below.
      batteryStateBatteryPercentage = null;
      batteryStateRange = null;
      rightVisibility = 0;
      hasRange = false;
      batteryPercentageNull = false;
      batteryPercentageNonNull = false;
      leftVisibility = 0;
    }
    // Formats the range string only when the range is nonzero, passing the range as the format
    // argument; for example, range 25 fills the resource with 25, while range 0 or a null range
    // gives null here.
    String rangeText = (dirtyFlags & 0x4000L) != 0
        ? rightValueText.getResources().getString(2131951698, batteryStateRange)
        : null;
    // A null percentage gives progress 0 instead of unboxing null; a percentage of 80 gives
    // progress 80.
    int batteryPercentage = (dirtyFlags & 0x102L) != 0 && !batteryPercentageNull
        ? batteryStateBatteryPercentage.intValue()
        : 0;
    // Appends a percent sign when the percentage exists; for example, 80 becomes "80%".
    String percentageText = (dirtyFlags & 0x10000L) != 0 ? batteryStateBatteryPercentage + "%" : null;
    String rangeValueText;
    if ((dirtyFlags & 0x102L) != 0) {
      // A zero range shows an empty string, and a missing percentage is replaced by a fixed string
      // resource instead of null.
      rangeValueText = hasRange ? rangeText : "";
      if (!batteryPercentageNonNull) {
        percentageText = leftValueText.getResources().getString(2131952735);
      }
    } else {
      percentageText = null;
      rangeValueText = null;
    }
    // Each mask pairs one setter's bit with 0x100, so a view is rewritten when its own value
    // changed or on a full invalidation.
    if ((dirtyFlags & 0x110L) != 0) {
      TextViewBindingAdapter.setText(titleText, title);
    }
    if ((dirtyFlags & 0x102L) != 0) {
      // Both bars get the same progress; only their visibility tells them apart.
      leftProgress.setProgress(batteryPercentage);
      leftProgress.setVisibility(leftVisibility);
      rightProgress.setProgress(batteryPercentage);
      rightProgress.setVisibility(rightVisibility);
      TextViewBindingAdapter.setText(leftValueText, percentageText);
      TextViewBindingAdapter.setText(rightValueText, rangeValueText);
    }
    if ((dirtyFlags & 0x120L) != 0) {
      TextViewBindingAdapter.setText(speedValueText, subtitle);
    }
    if ((dirtyFlags & 0x180L) != 0) {
      TextViewBindingAdapter.setText(distanceValueText, summary);
    }
    if ((dirtyFlags & 0x104L) != 0) {
      TextViewBindingAdapter.setText(timeValueText, unit);
    }
    // Runs the header's pending bindings in the same pass, after this layout's views are written.
    executeBindingsOn(headerBinding);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as unknown, so values reach this binding only through the
        // typed setters.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
