/*
 * Fills a report layout from setter-supplied values and pushes them into its views and included
 * layouts. Each setter stores a value, marks one bit in a dirty mask and requests a rebind.
 * executeBindings later reads the mask, computes only the values whose inputs changed, and applies
 * each one under the same mask. Eight integers appear as numbers in eight indicator icons and four
 * stats cards. Two report models decide whether the comparison and weekly indicator groups are
 * shown or replaced by an empty-state text. A ZalriVel object and a previous report drive a tip
 * toggle and whether a detail section is expanded.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.drarorio.sdk.data.ZalriVel;
import com.privalio.drarorio.sdk.data.CTDrivingBehaviourReportModel;
import com.privalio.customviews.TextViewNoClipping;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The view fields, included-binding fields and variable fields are inherited from the parent
 * binding; this class decides when and how values reach them.
 */
public class DrivingReportFragmentBinding extends DrivingReportBinding {

    /**
     * Records which included layouts sit inside which container slot and which binding slot each
     * included binding fills; filled in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that take no values here but are still exposed
     * through the parent; filled in the static block.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root view at slot 0 and the containers at slots 2 and 6 are kept only so their tags can be
     * cleared; no values are bound to them.
     */
    private final ConstraintLayout mboundView0;
    private final ConstraintLayout mboundView2;
    private final ConstraintLayout mboundView6;
    /**
     * Bits 18 to 37 mark changed inputs: one bit per setter, plus bit 37 for a full refresh. Bits
     * 38 and above are only set on the local copy inside executeBindings, to record which branch
     * of a condition was taken. The -1 start is replaced by invalidateAll at the end of the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * Second mask that executeBindings uses for further branch markers on its local copy; no
     * setter writes it.
     */
    private long mDirtyFlags1 = -1L;

    public DrivingReportFragmentBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated view tree and collects 44 slots, using sIncludes for
        // included layouts and sViewsWithIds for views reached by id. The private constructor then
        // casts those slots.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 44, sIncludes, sViewsWithIds));
    }

    private DrivingReportFragmentBinding(DataBindingComponent bindingComponent, View view, Object bindings[]) {
        // Casts each slot to the view or included-binding type the parent expects. These indices
        // must match the slot numbers mapBindings assigned, including those listed in the static
        // block.
        super(bindingComponent, view, 18, (View) bindings[41], (StatisticWeeklyReportBinding) bindings[23], (ItemIconBinding) bindings[19], (ItemIconBinding) bindings[20], (ItemIconBinding) bindings[18], (ItemIconBinding) bindings[21], (CardView) bindings[39], (LinearLayoutCompat) bindings[12], (AppCompatTextView) bindings[8], (CardDetailBinding) bindings[28], (AppCompatTextView) bindings[4], (View) bindings[43], (View) bindings[42], (StatisticWeeklyReportBinding) bindings[24], (CardView) bindings[34], (CardTextBinding) bindings[26], (CardTextBinding) bindings[27], (ToggleRowBinding) bindings[13], (ConstraintLayout) bindings[1], (View) bindings[40], (StatisticWeeklyReportBinding) bindings[22], (StatisticWeeklyReportBinding) bindings[25], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[36], (CardView) bindings[32], (ToggleCardBinding) bindings[29], (View) bindings[37], (LinearLayoutCompat) bindings[35], (ItemIconBinding) bindings[15], (ItemIconBinding) bindings[16], (ItemIconBinding) bindings[14], (ItemIconBinding) bindings[17], (CardView) bindings[38], (LinearLayoutCompat) bindings[10], (TextViewNoClipping) bindings[7], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5], (ProgressBarBinding) bindings[30], (NestedScrollView) bindings[31], (TextViewNoClipping) bindings[33]);
        // Included bindings are registered as contained bindings of this one, while plain views
        // only have their tag cleared once captured.
        setContainedBinding(weeklyStats);
        setContainedBinding(scoreIcon);
        setContainedBinding(brakingIcon);
        setContainedBinding(accelIcon);
        setContainedBinding(speedIcon);
        // The tag on a bound view was only needed to find it while mapping, so it is cleared once
        // the view is held in a field.
        ecoContainer.setTag(null);
        ecoText.setTag(null);
        setContainedBinding(detailSection);
        titleText.setTag(null);
        setContainedBinding(brakingStats);
        setContainedBinding(speedCard);
        setContainedBinding(distanceCard);
        setContainedBinding(toggleRow);
        rootLayout.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView2 = (ConstraintLayout) bindings[2];
        mboundView2.setTag(null);
        mboundView6 = (ConstraintLayout) bindings[6];
        mboundView6.setTag(null);
        setContainedBinding(accelStats);
        setContainedBinding(timeStats);
        speedText.setTag(null);
        distanceText.setTag(null);
        setContainedBinding(rangeToggle);
        setContainedBinding(rangeIcon);
        setContainedBinding(batteryIcon);
        setContainedBinding(chargeIcon);
        setContainedBinding(rideIcon);
        rideContainer.setTag(null);
        noteText.setTag(null);
        footerText.setTag(null);
        footerSubtext.setTag(null);
        setContainedBinding(loadingBar);
        // setRootTag links the root view to this binding, and invalidateAll schedules the first
        // full pass so every view receives its initial value.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Every setter follows the same order: store the field, then set its own dirty bit under the
     * lock that executeBindings also takes. It then notifies observers with the id setVariable
     * uses for it and requests a rebind. The views change only on the next executeBindings.
     */
    @Override
    public void setBrakingScore(int brakingScore) {
        this.brakingScore = brakingScore;
        synchronized (this) {
            // Bit 24 drives scoreIcon's value, weeklyStats' comparison value and the
            // comparison-empty check.
            mDirtyFlags = mDirtyFlags | 0x1000000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setReport(CTDrivingBehaviourReportModel report) {
        this.report = report;
        synchronized (this) {
            // Bit 34 drives the comparison rides and calories texts and the choice between the
            // comparison indicators and their empty text. A null report counts as missing.
            mDirtyFlags = mDirtyFlags | 0x400000000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            // Bit 30 drives distanceCard's subtitle.
            mDirtyFlags = mDirtyFlags | 0x40000000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setAccelerationScore(int accelerationScore) {
        this.accelerationScore = accelerationScore;
        synchronized (this) {
            // Bit 27 drives brakingIcon's value, brakingStats' comparison value and the
            // comparison-empty check.
            mDirtyFlags = mDirtyFlags | 0x8000000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setEcoScore(int ecoScore) {
        this.ecoScore = ecoScore;
        synchronized (this) {
            // Bit 29 drives accelIcon's value and accelStats' comparison value. It is also the
            // first link of the comparison zero chain.
            mDirtyFlags = mDirtyFlags | 0x20000000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setSpeedValue(int speedValue) {
        this.speedValue = speedValue;
        synchronized (this) {
            // Bit 26 drives speedIcon's value, timeStats' comparison value and the last link of
            // the comparison zero chain.
            mDirtyFlags = mDirtyFlags | 0x4000000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setZalriVel(ZalriVel zalriVel) {
        this.zalriVel = zalriVel;
        synchronized (this) {
            // Bit 35 drives whether detailSection is expanded and the label and enabled state of
            // rangeToggle.
            mDirtyFlags = mDirtyFlags | 0x800000000L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setPreviousReport(CTDrivingBehaviourReportModel previousReport) {
        this.previousReport = previousReport;
        synchronized (this) {
            // Bit 19 drives only rangeToggle. The previous report's shift-advice value is read
            // only when the current ZalriVel enables shift advice.
            mDirtyFlags = mDirtyFlags | 0x80000L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            // Bit 25 drives the text of titleText.
            mDirtyFlags = mDirtyFlags | 0x2000000L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setHasData(boolean hasData) {
        this.hasData = hasData;
        synchronized (this) {
            // Bit 22 drives loadingBar's visibility.
            mDirtyFlags = mDirtyFlags | 0x400000L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public void setTimeValue(int timeValue) {
        this.timeValue = timeValue;
        synchronized (this) {
            // Bit 23 drives rangeIcon's value, weeklyStats' weekly value and the second link of
            // the weekly zero chain.
            mDirtyFlags = mDirtyFlags | 0x800000L;
        }
        notifyPropertyChanged(256);
        super.requestRebind();
    }

    @Override
    public void setWeeklyReport(CTDrivingBehaviourReportModel weeklyReport) {
        this.weeklyReport = weeklyReport;
        synchronized (this) {
            // Bit 36 drives the weekly rides and calories texts and the choice between the weekly
            // indicators and their empty text.
            mDirtyFlags = mDirtyFlags | 0x1000000000L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }

    @Override
    public void setSummary(String summary) {
        this.summary = summary;
        synchronized (this) {
            // Bit 31 drives distanceCard's caption.
            mDirtyFlags = mDirtyFlags | 0x80000000L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }

    @Override
    public void setRangeValue(int rangeValue) {
        this.rangeValue = rangeValue;
        synchronized (this) {
            // Bit 20 drives batteryIcon's value, brakingStats' weekly value and the third link of
            // the weekly zero chain.
            mDirtyFlags = mDirtyFlags | 0x100000L;
        }
        notifyPropertyChanged(259);
        super.requestRebind();
    }

    @Override
    public void setDistanceValue(int distanceValue) {
        this.distanceValue = distanceValue;
        synchronized (this) {
            // Bit 28 drives chargeIcon's value and accelStats' weekly value. It is also the first
            // link of the weekly zero chain.
            mDirtyFlags = mDirtyFlags | 0x10000000L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }

    @Override
    public void setBatteryValue(int batteryValue) {
        this.batteryValue = batteryValue;
        synchronized (this) {
            // Bit 18 drives rideIcon's value, timeStats' weekly value and the last link of the
            // weekly zero chain.
            mDirtyFlags = mDirtyFlags | 0x40000L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }

    @Override
    public void setDrivingView(views.DrivingBehaviourView viewModel) {
        this.drivingView = viewModel;
    }

    @Override
    public void setUnit(String unit) {
        this.unit = unit;
        synchronized (this) {
            // Bit 33 drives the text of footerText.
            mDirtyFlags = mDirtyFlags | 0x200000000L;
        }
        notifyPropertyChanged(271);
        super.requestRebind();
    }

    /**
     * Computes derived values only for branches whose inputs changed and records each taken branch
     * as an extra bit. Later steps test those bits instead of repeating the condition. Finally it
     * applies each view update under the mask that produced its value and runs the included
     * bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlags1;
        // Both masks are taken and cleared in one locked step. A setter running during this pass
        // therefore sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlags1 = mDirtyFlags1;
            mDirtyFlags1 = 0L;
        }
        // Fields are read once into locals so the whole pass works on one consistent set of
        // values, even if a setter runs meanwhile.
        int batteryValue = this.batteryValue;
        CTDrivingBehaviourReportModel previousReport = this.previousReport;
        int rangeValue = this.rangeValue;
        boolean hasData = this.hasData;
        int timeValue = this.timeValue;
        int brakingScore = this.brakingScore;
        String subtitle = this.subtitle;
        int speedValue = this.speedValue;
        int accelerationScore = this.accelerationScore;
        int distanceValue = this.distanceValue;
        int ecoScore = this.ecoScore;
        String title = this.title;
        String summary = this.summary;
        String unit = this.unit;
        CTDrivingBehaviourReportModel report = this.report;
        ZalriVel zalriVel = this.zalriVel;
        CTDrivingBehaviourReportModel weeklyReport = this.weeklyReport;

        // Each text is built only when its own value bit or the full-refresh bit is set; otherwise
        // it stays null. The null is never applied, because the block that uses it tests the same
        // mask. For example, batteryValue 12 becomes "12" for timeStats' weekly value.
        String distanceText = (dirtyFlags & 0x2000040000L) != 0L ? Integer.toString(batteryValue) : null;
        String speedText = (dirtyFlags & 0x2000100000L) != 0L ? Integer.toString(rangeValue) : null;
        String scoreText = (dirtyFlags & 0x2000800000L) != 0L ? Integer.toString(timeValue) : null;
        String currentText = (dirtyFlags & 0x2001000000L) != 0L ? Integer.toString(brakingScore) : null;
        String stressText = (dirtyFlags & 0x2004000000L) != 0L ? Integer.toString(speedValue) : null;
        String countText = (dirtyFlags & 0x2008000000L) != 0L ? Integer.toString(accelerationScore) : null;
        String timeText = (dirtyFlags & 0x2010000000L) != 0L ? Integer.toString(distanceValue) : null;
        String durationText = (dirtyFlags & 0x2020000000L) != 0L ? Integer.toString(ecoScore) : null;
        // Covers report, brakingScore, speedValue, accelerationScore, ecoScore and the
        // full-refresh bit, since any of them can change whether the comparison group counts as
        // empty.
        long comparisonMask = dirtyFlags & 0x242d000000L;
        int comparisonEmpty = 1;
        int visible = 0;
        int comparisonMissing;
        String comparisonRidesText;
        String comparisonCaloriesText;
        if (comparisonMask != 0L) {
            if ((dirtyFlags & 0x2400000000L) != 0L) {
                int totalRides;
                int caloriesBurned;
                // A null report yields "0" rides and "0" calories rather than leaving the previous
                // texts in place.
                if (report != null) {
                    totalRides = report.getTotalRides();
                    caloriesBurned = report.getCaloriesBurned();
                } else {
                    totalRides = 0;
                    caloriesBurned = 0;
                }
                comparisonRidesText = Integer.toString(totalRides);
                comparisonCaloriesText = Integer.toString(caloriesBurned);
            } else {
                comparisonRidesText = null;
                comparisonCaloriesText = null;
            }
            if (report == null) {
                comparisonMissing = 1;
            } else {
                comparisonMissing = 0;
            }
            // Bit 61 marks a missing report and bit 60 a present one. Only bit 60 lets the zero
            // checks on the four comparison numbers run further down.
            if (comparisonMask != 0L) {
                if (comparisonMissing != 0) {
                    dirtyFlags |= 0x2000000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000000000L;
                }
            }
        } else {
            comparisonRidesText = null;
            comparisonCaloriesText = null;
            comparisonMissing = 0;
        }
        int hasZalriVel;
        // Triggered by zalriVel, previousReport or a full refresh. Whether a ZalriVel exists
        // decides whether its getters may be called and whether the tip can be enabled.
        if ((dirtyFlags & 0x2800080000L) != 0L) {
            if (zalriVel != null) {
                hasZalriVel = 1;
            } else {
                hasZalriVel = 0;
            }
            // Bit 51 allows reading the power distribution and bit 50 forbids it. This mask leaves
            // out previousReport, so a previousReport change alone does not re-read it.
            if ((dirtyFlags & 0x2800000000L) != 0L) {
                if (hasZalriVel != 0) {
                    dirtyFlags |= 0x8000000000000L;
                } else {
                    dirtyFlags |= 0x4000000000000L;
                }
            }
            if ((dirtyFlags & 0x2800080000L) != 0L) {
                if (hasZalriVel != 0) {
                    // Bit 57 allows reading shift advice and bit 56 forbids it. This happens on a
                    // previousReport change too, because the tip depends on both objects.
                    dirtyFlags |= 0x200000000000000L;
                } else {
                    dirtyFlags |= 0x100000000000000L;
                }
            }
        } else {
            hasZalriVel = 0;
        }
        // Covers weeklyReport, distanceValue, timeValue, rangeValue, batteryValue and the
        // full-refresh bit, since any of them can change whether the weekly group counts as empty.
        long weeklyMask = dirtyFlags & 0x3010940000L;
        int weeklyMissing;
        String weeklyCaloriesText;
        String weeklyRidesText;
        if (weeklyMask != 0L) {
            if (weeklyReport == null) {
                weeklyMissing = 1;
            } else {
                weeklyMissing = 0;
            }
            if (weeklyMask != 0L) {
                // Bit 39 marks a missing weekly report and bit 38 a present one. Only bit 38 lets
                // the weekly zero chain run.
                if (weeklyMissing != 0) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
            if ((dirtyFlags & 0x3000000000L) != 0L) {
                int totalRides;
                int caloriesBurned;
                // A null weekly report yields "0" for both weekly texts.
                if (weeklyReport != null) {
                    totalRides = weeklyReport.getTotalRides();
                    caloriesBurned = weeklyReport.getCaloriesBurned();
                } else {
                    caloriesBurned = 0;
                    totalRides = 0;
                }
                weeklyRidesText = Integer.toString(totalRides);
                weeklyCaloriesText = Integer.toString(caloriesBurned);
            } else {
                weeklyCaloriesText = null;
                weeklyRidesText = null;
            }
        } else {
            weeklyCaloriesText = null;
            weeklyRidesText = null;
            weeklyMissing = 0;
        }
        Boolean powerDistribution;
        int hasPowerDistribution;
        if ((dirtyFlags & 0x8000000000000L) != 0L) {
            if (zalriVel != null) {
                // The value is a boxed Boolean. A null result is kept apart from false, so a
                // ZalriVel without the value counts as not set.
                powerDistribution = zalriVel.getPowerDistribution();
            } else {
                powerDistribution = null;
            }
            if (powerDistribution != null) {
                hasPowerDistribution = 1;
            } else {
                hasPowerDistribution = 0;
            }
        } else {
            powerDistribution = null;
            hasPowerDistribution = 0;
        }
        Boolean shiftAdvice;
        int hasShiftAdvice;
        if ((dirtyFlags & 0x200000000000000L) != 0L) {
            if (zalriVel != null) {
                // Same boxed read for shift advice. A null here later makes shift advice count as
                // disabled.
                shiftAdvice = zalriVel.getShiftAdvice();
            } else {
                shiftAdvice = null;
            }
            if (shiftAdvice != null) {
                hasShiftAdvice = 1;
            } else {
                hasShiftAdvice = 0;
            }
        } else {
            shiftAdvice = null;
            hasShiftAdvice = 0;
        }
        // First link of the weekly zero chain: with the weekly report present, distanceValue 0
        // sets bit 49 (562949953421312), which alone permits the timeValue check. Otherwise bit 48
        // is set and every later weekly link stays 0.
        long timeCheckMask = dirtyFlags & 0x4000000000L;
        int timeZero;
        if (timeCheckMask != 0L) {
            if (distanceValue == 0) {
                timeZero = 1;
            } else {
                timeZero = 0;
            }
            if (timeCheckMask != 0L) {
                dirtyFlags |= timeZero != 0 ? 562949953421312L : 281474976710656L;
            }
        } else {
            timeZero = 0;
        }
        // First link of the comparison zero chain: with the report present, ecoScore 0 sets bit
        // 41, which alone permits the brakingScore check. Otherwise bit 40 is set.
        long durationCheckMask = dirtyFlags & 0x1000000000000000L;
        int durationZero;
        if (durationCheckMask != 0L) {
            if (ecoScore == 0) {
                durationZero = 1;
            } else {
                durationZero = 0;
            }
            if (durationCheckMask != 0L) {
                dirtyFlags |= durationZero != 0 ? 2199023255552L : 1099511627776L;
            }
        } else {
            durationZero = 0;
        }
        long powerMask = dirtyFlags & 0x2800000000L;
        if (powerMask != 0L) {
            // A null zalriVel forces "no power distribution", so the power getter is never
            // called on null.
            if (hasZalriVel == 0) {
                hasPowerDistribution = 0;
            }
            if (powerMask != 0L) {
                // In dirtyFlags1, bit 13 (8192) means a non-null power value exists and bit 12
                // (4096) means it does not.
                dirtyFlags1 |= hasPowerDistribution != 0 ? 8192L : 4096L;
            }
        } else {
            hasPowerDistribution = 0;
        }
        long shiftMask = dirtyFlags & 0x2800080000L;
        if (shiftMask != 0L) {
            if (hasZalriVel == 0) {
                hasShiftAdvice = 0;
            }
            if (shiftMask != 0L) {
                // Bit 59 means shift advice may be unboxed and tested; bit 58 means it is treated
                // as off.
                dirtyFlags |= hasShiftAdvice != 0 ? 576460752303423488L : 288230376151711744L;
            }
        } else {
            hasShiftAdvice = 0;
        }
        if ((dirtyFlags1 & 0x2000L) != 0L && zalriVel != null) {
            powerDistribution = zalriVel.getPowerDistribution();
        }
        int scoreZero;
        // timeValue counts as zero only when bit 49 shows distanceValue was already zero.
        if ((dirtyFlags & 0x2000000000000L) != 0L && timeValue == 0) {
            scoreZero = 1;
        } else {
            scoreZero = 0;
        }
        int currentZero;
        // brakingScore counts as zero only when bit 41 shows ecoScore was already zero.
        if ((dirtyFlags & 0x20000000000L) != 0L && brakingScore == 0) {
            currentZero = 1;
        } else {
            currentZero = 0;
        }
        boolean shiftAdviceEnabled;
        if ((dirtyFlags & 0x800000000000000L) != 0L) {
            // safeUnbox turns a null Boolean into false, so a missing value reads as disabled.
            shiftAdviceEnabled = ViewDataBinding.safeUnbox(zalriVel != null ? zalriVel.getShiftAdvice() : shiftAdvice);
        } else {
            shiftAdviceEnabled = false;
        }
        long currentCheckMask = dirtyFlags & 0x1000000000000000L;
        if (currentCheckMask != 0L) {
            // currentZero survives only if ecoScore was also zero. dirtyFlags1 bit 5 (32) then
            // permits the accelerationScore check, and bit 4 (16) blocks it.
            if (durationZero == 0) {
                currentZero = 0;
            }
            if (currentCheckMask != 0L) {
                dirtyFlags1 |= currentZero != 0 ? 32L : 16L;
            }
        } else {
            currentZero = 0;
        }
        long scoreCheckMask = dirtyFlags & 0x4000000000L;
        if (scoreCheckMask != 0L) {
            // scoreZero survives only if distanceValue was also zero. Bit 63 (Long.MIN_VALUE) then
            // permits the rangeValue check.
            if (timeZero == 0) {
                scoreZero = 0;
            }
            if (scoreCheckMask != 0L) {
                dirtyFlags |= scoreZero != 0 ? Long.MIN_VALUE : 4611686018427387904L;
            }
        } else {
            scoreZero = 0;
        }
        long shiftEnabledMask = dirtyFlags & 0x2800080000L;
        if (shiftEnabledMask != 0L) {
            // Shift advice counts as enabled only when ZalriVel exists and its value is non-null
            // and true. dirtyFlags1 then gets bits 1 and 3 (10) when enabled, or bits 0 and 2 (5)
            // otherwise.
            if (hasShiftAdvice == 0) {
                shiftAdviceEnabled = false;
            }
            if (shiftEnabledMask != 0L) {
                dirtyFlags1 |= shiftAdviceEnabled ? 10L : 5L;
            }
        } else {
            shiftAdviceEnabled = false;
        }
        boolean powerDistributionEnabled;
        if ((dirtyFlags & 0x2800000000L) != 0L) {
            // booleanValue is reached only when hasPowerDistribution is set, which already
            // required a non-null powerDistribution.
            powerDistributionEnabled = ViewDataBinding.safeUnbox(hasPowerDistribution != 0 ? powerDistribution.booleanValue() : false);
        } else {
            powerDistributionEnabled = false;
        }
        int shiftAdviceNegative;
        boolean shiftAdviceNonZero;
        // previousReport is consulted only when shift advice is enabled (bits 1 or 3). A null
        // previousReport reads as 0, which leaves the toggle disabled and picks the non-negative
        // tip.
        if ((dirtyFlags1 & 0xaL) != 0L) {
            int previousShiftAdvice;
            if (previousReport != null) {
                previousShiftAdvice = previousReport.getShiftAdvice();
            } else {
                previousShiftAdvice = 0;
            }
            shiftAdviceNonZero = (dirtyFlags1 & 8L) != 0L && previousShiftAdvice != 0;
            if ((dirtyFlags1 & 2L) != 0L && previousShiftAdvice < 0) {
                shiftAdviceNegative = 1;
            } else {
                shiftAdviceNegative = 0;
            }
        } else {
            shiftAdviceNegative = 0;
            shiftAdviceNonZero = false;
        }
        int speedZero;
        // rangeValue counts as zero only when bit 63 shows the chain reached it.
        if ((dirtyFlags & 0x8000000000000000L) != 0L && rangeValue == 0) {
            speedZero = 1;
        } else {
            speedZero = 0;
        }
        int countZero;
        // accelerationScore counts as zero only when dirtyFlags1 bit 5 shows ecoScore and
        // brakingScore were both zero.
        if ((dirtyFlags1 & 0x20L) != 0L && accelerationScore == 0) {
            countZero = 1;
        } else {
            countZero = 0;
        }
        long speedCheckMask = dirtyFlags & 0x4000000000L;
        if (speedCheckMask != 0L) {
            // speedZero survives only if the earlier weekly links were zero. Bit 43 then permits
            // the batteryValue check.
            if (scoreZero == 0) {
                speedZero = 0;
            }
            if (speedCheckMask != 0L) {
                dirtyFlags |= speedZero != 0 ? 8796093022208L : 4398046511104L;
            }
        } else {
            speedZero = 0;
        }
        long tipMask = dirtyFlags & 0x2800080000L;
        String tipText;
        if (tipMask != 0L) {
            // With shift advice off, both results are forced off whatever previousReport holds.
            // The toggle is then disabled and the non-negative tip is used.
            if (!shiftAdviceEnabled) {
                shiftAdviceNegative = 0;
            }
            if (!shiftAdviceEnabled) {
                shiftAdviceNonZero = false;
            }
            if (tipMask != 0L) {
                dirtyFlags |= shiftAdviceNegative != 0 ? 9007199254740992L : 4503599627370496L;
            }
            // A negative previous shift-advice value picks the first string resource and anything
            // else picks the second. For example, with advice enabled, -2 picks the first and
            // enables the toggle, while 0 picks the second and leaves it disabled.
            tipText = getRoot().getResources().getString(shiftAdviceNegative != 0 ? 2131953144 : 2131953143);
        } else {
            tipText = null;
            shiftAdviceNonZero = false;
        }
        long countCheckMask = dirtyFlags & 0x1000000000000000L;
        if (countCheckMask != 0L) {
            // countZero survives only if the earlier comparison links were zero. Bit 47 then
            // permits the speedValue check.
            if (currentZero == 0) {
                countZero = 0;
            }
            if (countCheckMask != 0L) {
                dirtyFlags |= countZero != 0 ? 140737488355328L : 70368744177664L;
            }
        } else {
            countZero = 0;
        }
        int weeklyEmpty;
        // batteryValue counts as zero only when bit 43 shows distanceValue, timeValue and
        // rangeValue were all zero.
        if ((dirtyFlags & 0x80000000000L) != 0L && batteryValue == 0) {
            weeklyEmpty = 1;
        } else {
            weeklyEmpty = 0;
        }
        int stressZero = (dirtyFlags & 0x800000000000L) != 0L && speedValue == 0 ? 1 : 0;
        // These guards clear the last link of each chain when the chain never started, that is,
        // when the report was missing or the checks were skipped.
        if ((dirtyFlags & 0x4000000000L) == 0L || speedZero == 0) {
            weeklyEmpty = 0;
        }
        if ((dirtyFlags & 0x1000000000000000L) == 0L || countZero == 0) {
            stressZero = 0;
        }
        // The weekly indicators are replaced by a text when the weekly report is missing or all its values are zero.
        long weeklyVisibilityMask = dirtyFlags & 0x3010940000L;
        int weeklyLayoutVisibility;
        int weeklyEmptyTextVisibility;
        if (weeklyVisibilityMask != 0L) {
            // A missing weekly report counts as empty whatever its numbers are. Example: report
            // present, distance 0, time 0, range 0, battery 3 gives weeklyEmpty 0. rideContainer
            // is then VISIBLE (0) and the empty text GONE (8).
            if (weeklyMissing != 0) {
                weeklyEmpty = 1;
            }
            if (weeklyVisibilityMask != 0L) {
                dirtyFlags |= weeklyEmpty != 0 ? 36028797018963968L : 18014398509481984L;
            }
            if (weeklyEmpty != 0) {
                weeklyEmptyTextVisibility = 0;
            } else {
                weeklyEmptyTextVisibility = 8;
            }
            weeklyLayoutVisibility = weeklyEmpty != 0 ? 8 : 0;
        } else {
            weeklyEmptyTextVisibility = 0;
            weeklyLayoutVisibility = 0;
        }
        // Same for the comparison indicators and the comparison report.
        long comparisonVisibilityMask = dirtyFlags & 0x242d000000L;
        int comparisonEmptyTextVisibility;
        int comparisonLayoutVisibility;
        if (comparisonVisibilityMask != 0L) {
            // comparisonEmpty starts at 1, so a null report hides the comparison group; otherwise
            // it equals stressZero. Example: ecoScore 0, brakingScore 0, accelerationScore 5 stops
            // the chain at countZero, giving 0 and showing the layout.
            if (comparisonMissing == 0) {
                comparisonEmpty = stressZero;
            }
            if (comparisonVisibilityMask != 0L) {
                dirtyFlags |= comparisonEmpty != 0 ? 35184372088832L : 17592186044416L;
            }
            comparisonEmptyTextVisibility = comparisonEmpty != 0 ? 0 : 8;
            // visible is always 0, View.VISIBLE, so the two visibilities are always opposite.
            comparisonLayoutVisibility = comparisonEmpty != 0 ? 8 : visible;
        } else {
            comparisonEmptyTextVisibility = 0;
            comparisonLayoutVisibility = 0;
        }
        // Each update from here on is guarded by the mask that produced its value, so a value left
        // null above is never applied.
        if ((dirtyFlags & 0x2001000000L) != 0L) {
            weeklyStats.setComparisonValue(currentText);
            scoreIcon.setValue(brakingScore);
        }
        // Only a full refresh (bit 37) sets icons, indicator backgrounds, titles and
        // footerSubtext; no setter changes them. Drawables are loaded through AppCompatResources
        // with the root view's context.
        if ((0x2000000000L & dirtyFlags) != 0L) {
            weeklyStats.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231359));
            weeklyStats.setTitle(getRoot().getResources().getString(2131951665));
            scoreIcon.setIndicatorBackground(AppCompatResources.getDrawable(getRoot().getContext(), 2131230860));
            scoreIcon.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231360));
            brakingIcon.setIndicatorBackground(AppCompatResources.getDrawable(getRoot().getContext(), 2131230861));
            brakingIcon.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231362));
            accelIcon.setIndicatorBackground(AppCompatResources.getDrawable(getRoot().getContext(), 2131230862));
            accelIcon.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231364));
            speedIcon.setIndicatorBackground(AppCompatResources.getDrawable(getRoot().getContext(), 2131230863));
            speedIcon.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231366));
            brakingStats.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231361));
            brakingStats.setTitle(getRoot().getResources().getString(2131952300));
            speedCard.setTitle(getRoot().getResources().getString(2131952453));
            distanceCard.setTitle(getRoot().getResources().getString(2131952454));
            accelStats.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231363));
            accelStats.setTitle(getRoot().getResources().getString(2131952621));
            timeStats.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231365));
            timeStats.setTitle(getRoot().getResources().getString(2131952698));
            rangeIcon.setIndicatorBackground(AppCompatResources.getDrawable(getRoot().getContext(), 2131231708));
            rangeIcon.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231360));
            batteryIcon.setIndicatorBackground(AppCompatResources.getDrawable(getRoot().getContext(), 2131231709));
            batteryIcon.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231362));
            chargeIcon.setIndicatorBackground(AppCompatResources.getDrawable(getRoot().getContext(), 2131231710));
            chargeIcon.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231364));
            rideIcon.setIndicatorBackground(AppCompatResources.getDrawable(getRoot().getContext(), 2131231711));
            rideIcon.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231366));
            TextViewBindingAdapter.setText(footerSubtext, footerSubtext.getResources().getString(2131951692));
        }
        if ((dirtyFlags & 0x2000800000L) != 0L) {
            weeklyStats.setWeeklyValue(scoreText);
            rangeIcon.setValue(timeValue);
        }
        if ((dirtyFlags & 0x2008000000L) != 0L) {
            brakingIcon.setValue(accelerationScore);
            brakingStats.setComparisonValue(countText);
        }
        if ((dirtyFlags & 0x2020000000L) != 0L) {
            accelIcon.setValue(ecoScore);
            accelStats.setComparisonValue(durationText);
        }
        if ((dirtyFlags & 0x2004000000L) != 0L) {
            speedIcon.setValue(speedValue);
            timeStats.setComparisonValue(stressText);
        }
        // ecoContainer and the speedText view swap visibility, so exactly one of them is shown.
        if ((dirtyFlags & 0x242d000000L) != 0L) {
            ecoContainer.setVisibility(comparisonLayoutVisibility);
            this.speedText.setVisibility(comparisonEmptyTextVisibility);
        }
        // Rides go to ecoText and calories to speedCard's subtitle. Both read "0" when report is
        // null.
        if ((dirtyFlags & 0x2400000000L) != 0L) {
            TextViewBindingAdapter.setText(ecoText, comparisonRidesText);
            speedCard.setSubtitle(comparisonCaloriesText);
        }
        // detailSection is expanded only when ZalriVel exists and its power distribution is true;
        // otherwise it is collapsed.
        if ((dirtyFlags & 0x2800000000L) != 0L) {
            detailSection.setExpanded(powerDistributionEnabled);
        }
        if ((0x2002000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(titleText, subtitle);
        }
        if ((dirtyFlags & 0x2000100000L) != 0L) {
            brakingStats.setWeeklyValue(speedText);
            batteryIcon.setValue(rangeValue);
        }
        // Weekly calories go to speedCard's caption and weekly rides to noteText.
        if ((0x3000000000L & dirtyFlags) != 0L) {
            speedCard.setCaption(weeklyCaloriesText);
            TextViewBindingAdapter.setText(noteText, weeklyRidesText);
        }
        if ((0x2040000000L & dirtyFlags) != 0L) {
            distanceCard.setSubtitle(title);
        }
        if ((0x2080000000L & dirtyFlags) != 0L) {
            distanceCard.setCaption(summary);
        }
        if ((dirtyFlags & 0x2010000000L) != 0L) {
            accelStats.setWeeklyValue(timeText);
            chargeIcon.setValue(distanceValue);
        }
        if ((dirtyFlags & 0x2000040000L) != 0L) {
            timeStats.setWeeklyValue(distanceText);
            rideIcon.setValue(batteryValue);
        }
        // The distanceText view and rideContainer swap visibility in the same way as the
        // comparison pair above.
        if ((dirtyFlags & 0x3010940000L) != 0L) {
            this.distanceText.setVisibility(weeklyEmptyTextVisibility);
            rideContainer.setVisibility(weeklyLayoutVisibility);
        }
        // rangeToggle takes tipText as its label and is enabled only when shift advice is on and
        // previousReport's value is nonzero.
        if ((dirtyFlags & 0x2800080000L) != 0L) {
            rangeToggle.setLabel(tipText);
            rangeToggle.setEnabled(shiftAdviceNonZero);
        }
        if ((0x2200000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(footerText, unit);
        }
        if ((dirtyFlags & 0x2000400000L) != 0L) {
            loadingBar.setVisible(hasData);
        }
        // Included bindings run right after this one, so the values just pushed into them reach
        // their views in the same pass.
        ViewDataBinding.executeBindingsOn(toggleRow);
        ViewDataBinding.executeBindingsOn(chargeIcon);
        ViewDataBinding.executeBindingsOn(rangeIcon);
        ViewDataBinding.executeBindingsOn(batteryIcon);
        ViewDataBinding.executeBindingsOn(rideIcon);
        ViewDataBinding.executeBindingsOn(accelIcon);
        ViewDataBinding.executeBindingsOn(scoreIcon);
        ViewDataBinding.executeBindingsOn(brakingIcon);
        ViewDataBinding.executeBindingsOn(speedIcon);
        ViewDataBinding.executeBindingsOn(accelStats);
        ViewDataBinding.executeBindingsOn(weeklyStats);
        ViewDataBinding.executeBindingsOn(brakingStats);
        ViewDataBinding.executeBindingsOn(timeStats);
        ViewDataBinding.executeBindingsOn(speedCard);
        ViewDataBinding.executeBindingsOn(distanceCard);
        ViewDataBinding.executeBindingsOn(detailSection);
        ViewDataBinding.executeBindingsOn(rangeToggle);
        ViewDataBinding.executeBindingsOn(loadingBar);
    }

    /**
     * Pending if either mask here is nonzero or if any of the 18 included bindings has pending
     * work. The lock is released before the children are asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0 || mDirtyFlags1 != 0) {
                return true;
            }
        }
        if (toggleRow.hasPendingBindings()) {
            return true;
        }
        if (chargeIcon.hasPendingBindings()) {
            return true;
        }
        if (rangeIcon.hasPendingBindings()) {
            return true;
        }
        if (batteryIcon.hasPendingBindings()) {
            return true;
        }
        if (rideIcon.hasPendingBindings()) {
            return true;
        }
        if (accelIcon.hasPendingBindings()) {
            return true;
        }
        if (scoreIcon.hasPendingBindings()) {
            return true;
        }
        if (brakingIcon.hasPendingBindings()) {
            return true;
        }
        if (speedIcon.hasPendingBindings()) {
            return true;
        }
        if (accelStats.hasPendingBindings()) {
            return true;
        }
        if (weeklyStats.hasPendingBindings()) {
            return true;
        }
        if (brakingStats.hasPendingBindings()) {
            return true;
        }
        if (timeStats.hasPendingBindings()) {
            return true;
        }
        if (speedCard.hasPendingBindings()) {
            return true;
        }
        if (distanceCard.hasPendingBindings()) {
            return true;
        }
        if (detailSection.hasPendingBindings()) {
            return true;
        }
        if (rangeToggle.hasPendingBindings()) {
            return true;
        }
        if (loadingBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces both masks with only bit 37, which every apply block in executeBindings tests, so
     * the next pass rebinds everything. Each included binding is invalidated too before the rebind
     * is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 137438953472L;
            mDirtyFlags1 = 0L;
        }
        toggleRow.invalidateAll();
        chargeIcon.invalidateAll();
        rangeIcon.invalidateAll();
        batteryIcon.invalidateAll();
        rideIcon.invalidateAll();
        accelIcon.invalidateAll();
        scoreIcon.invalidateAll();
        brakingIcon.invalidateAll();
        speedIcon.invalidateAll();
        accelStats.invalidateAll();
        weeklyStats.invalidateAll();
        brakingStats.invalidateAll();
        timeStats.invalidateAll();
        speedCard.invalidateAll();
        distanceCard.invalidateAll();
        detailSection.invalidateAll();
        rangeToggle.invalidateAll();
        loadingBar.invalidateAll();
        requestRebind();
    }

    static {
        // The 44 slots match the count handed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(44);
        // Container slot 1 holds two includes whose bindings fill slots 13 and 30; the last array
        // gives their layout resources.
        sIncludes.setIncludes(1, new String[]{"fragment_level_two_header", "layout_loading_progessbar"}, new int[]{13, 30}, new int[]{2131558529, 2131558659});
        // Container slot 2 holds four includes bound to slots 26 to 29, two of them sharing one
        // layout.
        sIncludes.setIncludes(2, new String[]{"layout_statistic_weekly_report", "layout_statistic_weekly_report", "layout_stat_holder_card_weekly_report", "layout_tip_weekly_report"}, new int[]{26, 27, 28, 29}, new int[]{2131558684, 2131558684, 2131558680, 2131558691});
        // Container slot 6 holds the same layout included four times, bound to slots 22 to 25.
        sIncludes.setIncludes(6, new String[]{"layout_ride_type_weekly_report", "layout_ride_type_weekly_report", "layout_ride_type_weekly_report", "layout_ride_type_weekly_report"}, new int[]{22, 23, 24, 25}, new int[]{2131558676, 2131558676, 2131558676, 2131558676});
        // Container slots 10 and 12 each hold four copies of one indicator layout, filling slots
        // 14 to 17 and 18 to 21.
        sIncludes.setIncludes(10, new String[]{"layout_ride_type_indicator_holder", "layout_ride_type_indicator_holder", "layout_ride_type_indicator_holder", "layout_ride_type_indicator_holder"}, new int[]{14, 15, 16, 17}, new int[]{2131558675, 2131558675, 2131558675, 2131558675});
        sIncludes.setIncludes(12, new String[]{"layout_ride_type_indicator_holder", "layout_ride_type_indicator_holder", "layout_ride_type_indicator_holder", "layout_ride_type_indicator_holder"}, new int[]{18, 19, 20, 21}, new int[]{2131558675, 2131558675, 2131558675, 2131558675});
        // Views reached by id rather than by binding tag fill slots 31 to 43.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363593, 31);
        sViewsWithIds.put(2131363363, 32);
        sViewsWithIds.put(2131363595, 33);
        sViewsWithIds.put(2131362711, 34);
        sViewsWithIds.put(2131363495, 35);
        sViewsWithIds.put(2131363179, 36);
        sViewsWithIds.put(2131363494, 37);
        sViewsWithIds.put(2131363555, 38);
        sViewsWithIds.put(2131362022, 39);
        sViewsWithIds.put(2131362918, 40);
        sViewsWithIds.put(2131361981, 41);
        sViewsWithIds.put(2131362522, 42);
        sViewsWithIds.put(2131362481, 43);
    }

    /**
     * Routes a variable id to its typed setter and returns false for an unknown id; the ids match
     * those the setters notify. Integer and Boolean values are unboxed, so passing null for a
     * numeric or boolean id throws NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setBrakingScore((Integer) variable);
        }
        else if (7 == variableId) {
            setReport((CTDrivingBehaviourReportModel) variable);
        }
        else if (8 == variableId) {
            setTitle((String) variable);
        }
        else if (9 == variableId) {
            setAccelerationScore((Integer) variable);
        }
        else if (10 == variableId) {
            setEcoScore((Integer) variable);
        }
        else if (11 == variableId) {
            setSpeedValue((Integer) variable);
        }
        else if (23 == variableId) {
            setZalriVel((ZalriVel) variable);
        }
        else if (64 == variableId) {
            setPreviousReport((CTDrivingBehaviourReportModel) variable);
        }
        else if (78 == variableId) {
            setSubtitle((String) variable);
        }
        else if (169 == variableId) {
            setHasData((Boolean) variable);
        }
        else if (256 == variableId) {
            setTimeValue((Integer) variable);
        }
        else if (257 == variableId) {
            setWeeklyReport((CTDrivingBehaviourReportModel) variable);
        }
        else if (258 == variableId) {
            setSummary((String) variable);
        }
        else if (259 == variableId) {
            setRangeValue((Integer) variable);
        }
        else if (260 == variableId) {
            setDistanceValue((Integer) variable);
        }
        else if (261 == variableId) {
            setBatteryValue((Integer) variable);
        }
        else if (271 == variableId) {
            setUnit((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Returns false for every field, so no change reported through an observed field triggers a
     * rebind here; updates arrive only through the setters.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
