/*
 * Popup marker for an MPAndroidChart highlight. On each refresh it uses the entry's x as an index
 * into stats and titles the popup with that Statistic's date or time range, formatted for the
 * period. It then shows the y value through a format string chosen by chart type and makes one of
 * three pointer icons visible. The icon and offsetScale depend on the period and on how near x is
 * to either end of the axis. getOffset then uses offsetScale to move the popup left by a fraction
 * of its width and up by its full height.
 */
package ui.chart;

import app.R;
import app.common.utils.UiUtils;
import app.state.ChartType;
import app.state.Period2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.privalio.drarorio.sdk.data.Statistic;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import com.github.mikephil.charting.components.MarkerView;

@SuppressLint("ViewConstructor")
public final class StatisticMarkerView extends MarkerView {

    @NonNull
    private final Context mContext;
    @NonNull
    private final ChartType type;
    @NonNull
    private final List<Statistic> stats;
    /**
     * Null is handled like any period other than DAY, WEEK or MONTH and takes the last title
     * branch.
     */
    @Nullable
    private final Period2 range;
    /**
     * These views may be null if the layout lacks the ids, so every use is null-checked.
     */
    @Nullable
    private AppCompatTextView titleView;
    @Nullable
    private AppCompatTextView valueView;
    @Nullable
    private LinearLayoutCompat container;
    @Nullable
    private AppCompatImageView lowIcon, midIcon, highIcon;

    // Divisor of the marker width used for the horizontal offset
    private float offsetScale;

    public StatisticMarkerView(@NonNull Context mContext, int layoutResId, @NonNull ChartType type, @NonNull List<Statistic> stats, @Nullable Period2 range) {
        super(mContext, layoutResId);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(stats, "stats");
        this.mContext = mContext;
        this.type = type;
        this.stats = stats;
        this.range = range;
        // The super constructor has already inflated layoutResId, so the lookups can run here.
        this.titleView = this.findViewById(R.id.marker_title);
        this.valueView = this.findViewById(R.id.marker_value);
        this.container = this.findViewById(R.id.marker_column);
        this.lowIcon = this.findViewById(R.id.marker_icon_left);
        this.midIcon = this.findViewById(R.id.marker_icon_middle);
        this.highIcon = this.findViewById(R.id.marker_icon_right);
    }

    /**
     * Exactly one of the three icons ends up visible; GONE also removes the others from layout.
     */
    private final void showMidState() {
        View low = this.lowIcon;
        if (low != null) {
            low.setVisibility(View.GONE);
        }
        View high = this.highIcon;
        if (high != null) {
            high.setVisibility(View.GONE);
        }
        View mid = this.midIcon;
        if (mid != null) {
            mid.setVisibility(View.VISIBLE);
        }
    }

    private final void showLowState() {
        View low = this.lowIcon;
        if (low != null) {
            low.setVisibility(View.VISIBLE);
        }
        View high = this.highIcon;
        if (high != null) {
            high.setVisibility(View.GONE);
        }
        View mid = this.midIcon;
        if (mid != null) {
            mid.setVisibility(View.GONE);
        }
    }

    private final void showHighState() {
        View low = this.lowIcon;
        if (low != null) {
            low.setVisibility(View.GONE);
        }
        View high = this.highIcon;
        if (high != null) {
            high.setVisibility(View.VISIBLE);
        }
        View mid = this.midIcon;
        if (mid != null) {
            mid.setVisibility(View.GONE);
        }
    }

    @SuppressLint("DefaultLocale")
    public void refreshContent(@Nullable Entry e, @Nullable Highlight highlight) {
        // A null entry leaves the marker as it was.
        if (e != null) {
            // y is truncated, so any value strictly between -1 and 1, such as 0.4, counts as zero
            // and hides the column.
            if ((int) e.getY() == 0) {
                if (container != null) container.setVisibility(View.GONE);
            } else {
                if (container != null) container.setVisibility(View.VISIBLE);
            }
            // x is truncated to an index into stats: x = 3.0 reads stats.get(3), and an x past the
            // end of the list throws IndexOutOfBoundsException.
            Statistic data = stats.get((int) e.getX());

            Date from = data.getFrom();
            // Stays empty if either date is missing; in that case the icons and offsetScale keep
            // their previous values.
            String title = "";
            if (from != null) {
                Date till = data.getTill();
                if (till != null) {
                    if (range == Period2.DAY) {
                        UiUtils instance = UiUtils.INSTANCE;
                        String startTime = instance.formatDate(mContext, 2131952183, from);
                        String endTime = instance.formatDate(mContext, 2131952183, till);
                        title = startTime + " - " + endTime;
                        // Entries near the start of the axis get a small left shift (width/40) and
                        // the low icon. Entries near the end get almost the whole width
                        // (width/1.02) and the high icon, and all others get half the width.
                        // Example: x = 3 takes the first branch, x = 24 the second, x = 12 the
                        // third.
                        if (e.getX() < 5) {
                            offsetScale = 40.0f;
                            showLowState();
                        } else if (e.getX() > 23) {
                            offsetScale = 1.02f;
                            showHighState();
                        } else {
                            offsetScale = 2.0f;
                            showMidState();
                        }
                    } else if (range == Period2.WEEK) {
                        title = UiUtils.INSTANCE.formatDate(mContext, 2131952185, from);
                        // Only index 0 counts as the start here; indices above 7 count as the end.
                        if (e.getX() < 1) {
                            offsetScale = 18.5f;
                            showLowState();
                        } else if (e.getX() > 7) {
                            offsetScale = 1.02f;
                            showHighState();
                        } else {
                            offsetScale = 2.0f;
                            showMidState();
                        }
                    } else if (range == Period2.MONTH) {
                        title = UiUtils.INSTANCE.formatDate(mContext, 2131952185, from);
                        if (e.getX() < 5) {
                            offsetScale = 40.0f;
                            showLowState();
                        } else if (e.getX() > 26) {
                            offsetScale = 1.02f;
                            showHighState();
                        } else {
                            offsetScale = 2.0f;
                            showMidState();
                        }
                    } else {
                        // Reached for any other period and for a null range.
                        title = UiUtils.INSTANCE.formatDate(mContext, 2131952189, from);
                        if (e.getX() < 2) {
                            offsetScale = 18.5f;
                            showLowState();
                        } else if (e.getX() > 11) {
                            offsetScale = 1.02f;
                            showHighState();
                        } else {
                            offsetScale = 2.0f;
                            showMidState();
                        }
                    }
                }
            }
            if (this.titleView != null) {
                this.titleView.setText(title);
            }
            String mask;
            // Any ChartType other than these four throws NoWhenBranchMatchedException.
            switch (this.type) {
                case CALORIES:
                    mask = this.mContext.getString(2131952386);
                    Intrinsics.checkNotNullExpressionValue(mask, "getString(...)");
                    break;
                case SPEED:
                    mask = this.mContext.getString(2131952389);
                    Intrinsics.checkNotNullExpressionValue(mask, "getString(...)");
                    break;
                case DISTANCE:
                    mask = this.mContext.getString(2131952388);
                    Intrinsics.checkNotNullExpressionValue(mask, "getString(...)");
                    break;
                case CO2:
                    mask = this.mContext.getString(2131952387);
                    Intrinsics.checkNotNullExpressionValue(mask, "getString(...)");
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // The one-element array becomes the format arguments, with y boxed as a Float.
            String text = String.format(mask, Arrays.copyOf(new Object[]{e.getY()}, 1));
            Intrinsics.checkNotNullExpressionValue(text, "format(...)");

            if (type == ChartType.DISTANCE) {
                // Distance is formatted again from y / 1000, replacing the first text; y = 2500 is
                // passed to the mask as 2.5.
                text = String.format(mask, Arrays.copyOf(new Object[]{e.getY() / 1000}, 1));
                Intrinsics.checkNotNullExpressionValue(text, "format(...)");
            }

            if (this.valueView != null) {
                this.valueView.setText(text);
            }

            // Runs after the texts are set, so the base class measures and lays out the marker
            // with its new content.
            super.refreshContent(e, highlight);
        }
    }

    @NonNull
    public final Context getMContext() {
        return this.mContext;
    }

    public MPPointF getOffset() {
        // Example with width 200: offsetScale 2 gives an x offset of -100, centring the popup; 40
        // gives -5, and 1.02 gives about -196. The y offset of -height puts the popup's bottom
        // edge at the point.
        MPPointF mPointF = new MPPointF(-(getWidth() / this.offsetScale), -((float) getHeight()));
        return mPointF;
    }

    @NonNull
    public final ChartType getType() {
        return this.type;
    }
}
