// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the Maven registry):
// a View that draws the bars of its BarData against a left axis, with x labels, optional right
// axis labels, grid and axis lines, value texts, the selected bar and a marker. A tap on a bar
// selects it (a second tap clears it) and tells the listener. There is no zooming or dragging:
// the whole data range is always shown.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Every draw, tap and bounds query first runs prepare to work out the value ranges and the content
 * rectangle, then maps values to pixels linearly inside that rectangle. Bars, their values and tap
 * hits always use the left axis range, whatever axis a data set names; the right axis only gets
 * its own labels and lines. Unlike MPAndroidChart, the legend and the description are kept only so
 * that callers can configure them, and neither is ever drawn.
 */
public class BarChart extends View {
    private BarData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean mDrawValueAboveBar = true;
    private boolean mDrawBarShadow;
    private boolean mDrawGridBackground;
    private boolean mFitBars;
    private boolean mTouchEnabled = true;
    private boolean mHighlightPerTapEnabled = true;
    // Extra space around the content, in dp; ignored once setViewPortOffsets gave pixel offsets.
    private float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    private RectF mCustomViewPortOffsets;

    private IMarker mMarker;
    private OnChartValueSelectedListener mSelectionListener;
    private Highlight mHighlight;
    private BarEntry mHighlightedEntry;
    private float mPhaseY = 1f;
    private float mDownX, mDownY;

    // Value ranges of the last layout: x (shared) and y for each side.
    private float mXMin, mXMax;
    private final float[] mLeftRange = new float[2];
    private final float[] mRightRange = new float[2];

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(BarData data) {
        mData = data;
        mHighlight = null;
        mHighlightedEntry = null;
        invalidate();
    }

    public BarData getData() {
        return mData;
    }

    public void clear() {
        setData(null);
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    // Nothing is ever zoomed here, so the full range is already on screen.
    public void fitScreen() {
        invalidate();
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            mPhaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    // true: the x range grows by half a bar on each side so the outer bars are not cut.
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    // The three below switch gestures that this stand-in does not have (zoom, drag).
    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    // There is no zooming, so the y range never has to follow the visible entries.
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
        invalidate();
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottom = offset;
        invalidate();
    }

    // Fixed offsets in pixels between the view's edges and the content.
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mCustomViewPortOffsets = new RectF(left, top, right, bottom);
        invalidate();
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    // The bar's rectangle in pixels.
    public void getBarBounds(BarEntry e, RectF outputRect) {
        prepare();
        float half = mData != null ? mData.getBarWidth() / 2f : 0f;
        float base = baseValue(mLeftRange);
        outputRect.set(xToPixel(e.getX() - half), yToPixel(mLeftRange, Math.max(e.getY(), base)),
                xToPixel(e.getX() + half), yToPixel(mLeftRange, Math.min(e.getY(), base)));
    }

    // The entry's point in pixels, against the given axis.
    public MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
        prepare();
        float[] range = axis == YAxis.AxisDependency.LEFT ? mLeftRange : mRightRange;
        return new MPPointF(xToPixel(e.getX()), yToPixel(range, e.getY()));
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private void applyText(AxisBase axis) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(axis.getTextColor());
        mPaint.setTextSize(dp(axis.getTextSize()));
        mPaint.setTypeface(axis.getTypeface());
    }

    private boolean hasEntries() {
        return mData != null && mData.getEntryCount() > 0;
    }

    // Works out the value ranges, then the content rectangle from the offsets and label sizes.
    private void prepare() {
        if (hasEntries()) {
            float pad = mFitBars ? mData.getBarWidth() / 2f : 0f;
            mXMin = mData.getXMin() - pad;
            mXMax = mData.getXMax() + pad;
            if (mXMax <= mXMin) {
                mXMax = mXMin + 1f;
            }
            axisRange(mAxisLeft, mLeftRange);
            axisRange(mAxisRight, mRightRange);
        }
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        if (mCustomViewPortOffsets != null) {
            mViewPortHandler.restrainViewPort(mCustomViewPortOffsets.left, mCustomViewPortOffsets.top,
                    mCustomViewPortOffsets.right, mCustomViewPortOffsets.bottom);
            return;
        }
        float left = dp(mExtraLeft) + yLabelSpace(mAxisLeft, mLeftRange);
        float right = dp(mExtraRight) + yLabelSpace(mAxisRight, mRightRange);
        // Y labels are centred on their value, so the outer ones need half a line beyond the content.
        float yLabelOverhang = Math.max(yLabelHeight(mAxisLeft), yLabelHeight(mAxisRight)) / 2f;
        float top = dp(mExtraTop) + yLabelOverhang;
        float bottom = dp(mExtraBottom) + yLabelOverhang;
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            applyText(mXAxis);
            float space = mPaint.getFontSpacing() + dp(mXAxis.getYOffset());
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom += Math.max(0f, space - yLabelOverhang);
            } else {
                top += Math.max(0f, space - yLabelOverhang);
            }
        }
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
    }

    // A range not set on the axis starts at 0 (or below, for negative values) and leaves 10 %
    // headroom above the largest value.
    private void axisRange(YAxis axis, float[] range) {
        float min = axis.isAxisMinCustom() ? axis.getAxisMinimum() : Math.min(0f, mData.getYMin());
        float max = axis.isAxisMaxCustom() ? axis.getAxisMaximum() : mData.getYMax() + Math.abs(mData.getYMax() - min) * 0.1f;
        if (max <= min) {
            max = min + 1f;
        }
        range[0] = min;
        range[1] = max;
    }

    private float yLabelSpace(YAxis axis, float[] range) {
        if (!hasEntries() || !axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        applyText(axis);
        float widest = 0f;
        for (float value : yLabelValues(axis, range)) {
            widest = Math.max(widest, mPaint.measureText(label(axis, value)));
        }
        return widest + dp(axis.getXOffset());
    }

    private float yLabelHeight(YAxis axis) {
        if (!hasEntries() || !axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        applyText(axis);
        return mPaint.getFontSpacing();
    }

    private float xToPixel(float x) {
        RectF c = mViewPortHandler.getContentRect();
        return c.left + (x - mXMin) / (mXMax - mXMin) * c.width();
    }

    private float yToPixel(float[] range, float y) {
        RectF c = mViewPortHandler.getContentRect();
        return c.bottom - (y - range[0]) / (range[1] - range[0]) * c.height();
    }

    // Bars grow from 0, or from the bottom of the range when 0 is outside it.
    private static float baseValue(float[] range) {
        return Math.max(range[0], Math.min(0f, range[1]));
    }

    private static String label(AxisBase axis, float value) {
        if (axis.getValueFormatter() != null) {
            return axis.getValueFormatter().getFormattedValue(value, axis);
        }
        return value == (int) value ? String.valueOf((int) value) : String.format("%.1f", value);
    }

    // Forced: exactly labelCount values from min to max. Otherwise steps of 1, 2 or 5 times a power
    // of ten, giving at most about labelCount values.
    private static List<Float> yLabelValues(AxisBase axis, float[] range) {
        List<Float> values = new ArrayList<>();
        int count = Math.max(axis.getLabelCount(), 2);
        if (axis.isForceLabelsEnabled()) {
            for (int i = 0; i < count; i++) {
                values.add(range[0] + (range[1] - range[0]) * i / (count - 1));
            }
            return values;
        }
        double raw = (range[1] - range[0]) / (count - 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = raw / magnitude > 5 ? 10 * magnitude : raw / magnitude > 2 ? 5 * magnitude : raw / magnitude > 1 ? 2 * magnitude : magnitude;
        for (double v = Math.ceil(range[0] / step) * step; v <= range[1] + step * 1e-6; v += step) {
            values.add((float) v);
        }
        return values;
    }

    // Whole x values, every n-th one so that there are at most labelCount of them.
    private List<Float> xLabelValues() {
        List<Float> values = new ArrayList<>();
        int first = (int) Math.ceil(mXMin);
        int last = (int) Math.floor(mXMax);
        int step = Math.max(1, (int) Math.ceil((last - first + 1) / (double) Math.max(mXAxis.getLabelCount(), 1)));
        for (int x = first; x <= last; x += step) {
            values.add((float) x);
        }
        return values;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without entries nothing is drawn, whereas MPAndroidChart writes its no-data text when
        // the data is null.
        if (!hasEntries()) {
            return;
        }
        prepare();
        RectF content = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, mLeftRange, content.left, Paint.Align.RIGHT, -1);
        drawYAxis(canvas, mAxisRight, mRightRange, content.right, Paint.Align.LEFT, 1);
        drawXAxis(canvas, content);

        int save = canvas.save();
        canvas.clipRect(content);
        drawBars(canvas, content);
        canvas.restoreToCount(save);
        drawValues(canvas);

        if (mMarker != null && mHighlightedEntry != null) {
            MPPointF pos = getPosition(mHighlightedEntry, YAxis.AxisDependency.LEFT);
            mMarker.refreshContent(mHighlightedEntry, mHighlight);
            mMarker.draw(canvas, pos.x, pos.y);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] range, float edge, Paint.Align align, int side) {
        if (!axis.isEnabled()) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        List<Float> values = yLabelValues(axis, range);
        mPaint.setStrokeWidth(dp(1f));
        // Grid and axis lines are always gray and 1 dp wide here, while MPAndroidChart takes their
        // colour and width from each axis.
        mPaint.setColor(Color.GRAY);
        if (axis.isDrawGridLinesEnabled()) {
            for (float v : values) {
                float y = yToPixel(range, v);
                canvas.drawLine(content.left, y, content.right, y, mPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            canvas.drawLine(edge, content.top, edge, content.bottom, mPaint);
        }
        if (axis.isDrawLabelsEnabled()) {
            applyText(axis);
            mPaint.setTextAlign(align);
            float x = edge + side * dp(axis.getXOffset());
            for (float v : values) {
                canvas.drawText(label(axis, v), x, yToPixel(range, v) - (mPaint.ascent() + mPaint.descent()) / 2f, mPaint);
            }
        }
    }

    private void drawXAxis(Canvas canvas, RectF content) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float edge = bottom ? content.bottom : content.top;
        List<Float> values = xLabelValues();
        mPaint.setStrokeWidth(dp(1f));
        mPaint.setColor(Color.GRAY);
        if (mXAxis.isDrawGridLinesEnabled()) {
            for (float v : values) {
                float x = xToPixel(v);
                canvas.drawLine(x, content.top, x, content.bottom, mPaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(content.left, edge, content.right, edge, mPaint);
        }
        if (mXAxis.isDrawLabelsEnabled()) {
            applyText(mXAxis);
            mPaint.setTextAlign(Paint.Align.CENTER);
            float y = bottom ? edge + dp(mXAxis.getYOffset()) - mPaint.ascent() : edge - dp(mXAxis.getYOffset()) - mPaint.descent();
            for (float v : values) {
                canvas.drawText(label(mXAxis, v), xToPixel(v), y, mPaint);
            }
        }
    }

    private void drawBars(Canvas canvas, RectF content) {
        RectF bar = new RectF();
        mPaint.setStyle(Paint.Style.FILL);
        List<BarDataSet> sets = mData.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            BarDataSet set = sets.get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                barRect(e, bar);
                if (mDrawBarShadow) {
                    mPaint.setColor(set.getBarShadowColor());
                    canvas.drawRect(bar.left, content.top, bar.right, content.bottom, mPaint);
                }
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(bar, mPaint);
                if (e == mHighlightedEntry && mHighlight.getDataSetIndex() == s && set.isHighlightEnabled()) {
                    mPaint.setColor(set.getHighLightColor());
                    mPaint.setAlpha(set.getHighLightAlpha());
                    canvas.drawRect(bar, mPaint);
                }
            }
        }
    }

    // Like getBarBounds, with the height scaled by the running animation.
    private void barRect(BarEntry e, RectF out) {
        float base = baseValue(mLeftRange);
        float y = base + (e.getY() - base) * mPhaseY;
        float half = mData.getBarWidth() / 2f;
        out.set(xToPixel(e.getX() - half), yToPixel(mLeftRange, Math.max(y, base)),
                xToPixel(e.getX() + half), yToPixel(mLeftRange, Math.min(y, base)));
    }

    private void drawValues(Canvas canvas) {
        RectF bar = new RectF();
        List<BarDataSet> sets = mData.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            BarDataSet set = sets.get(s);
            if (!set.isDrawValuesEnabled() || set.getValueTextSize() <= 0f) {
                continue;
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getValueTextColor());
            mPaint.setTextSize(dp(set.getValueTextSize()));
            mPaint.setTypeface(set.getValueTypeface());
            mPaint.setTextAlign(Paint.Align.CENTER);
            IValueFormatter formatter = set.getValueFormatter();
            float gap = dp(4f);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                barRect(e, bar);
                String text = formatter != null ? formatter.getFormattedValue(e.getY(), e, s, mViewPortHandler) : label(mAxisLeft, e.getY());
                // Even for negative bars the text is placed from the bar's top, whereas
                // MPAndroidChart puts a negative bar's value at its lower end.
                float y = mDrawValueAboveBar ? bar.top - gap - mPaint.descent() : bar.top + gap - mPaint.ascent();
                canvas.drawText(text, bar.centerX(), y, mPaint);
            }
        }
    }

    // A tap selects the bar at its x position, or clears the selection when it hits no bar or
    // the selected one again.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !hasEntries()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - mDownX) <= slop && Math.abs(event.getY() - mDownY) <= slop) {
                performClick();
                if (mHighlightPerTapEnabled) {
                    onTap(event.getX());
                }
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void onTap(float x) {
        prepare();
        RectF bar = new RectF();
        List<BarDataSet> sets = mData.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            BarDataSet set = sets.get(s);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                getBarBounds(e, bar);
                // A tap selects a bar only when it lands within that bar's width. MPAndroidChart's
                // highlighter picks the entry nearest to the tap instead.
                if (x >= bar.left && x <= bar.right) {
                    if (e == mHighlightedEntry) {
                        break;
                    }
                    mHighlightedEntry = e;
                    mHighlight = new Highlight(e.getX(), e.getY(), s);
                    invalidate();
                    if (mSelectionListener != null) {
                        mSelectionListener.onValueSelected(e, mHighlight);
                    }
                    return;
                }
            }
        }
        mHighlightedEntry = null;
        mHighlight = null;
        invalidate();
        if (mSelectionListener != null) {
            mSelectionListener.onNothingSelected();
        }
    }
}
