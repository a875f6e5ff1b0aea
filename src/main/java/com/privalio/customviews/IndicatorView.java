/*
 * Shows one icon per ViewPager page in a centred horizontal row and marks the selected page's icon
 * as selected. setViewPager must be called first. It requires the pager's adapter to implement
 * IndicatorViewAdapter, which supplies each icon. It then registers this view as a page-change
 * listener and a data-set observer and builds the row. A data change rebuilds every icon and
 * onPageSelected moves the selected state; both rely on indicatorViews holding the icons in page
 * order.
 */
package com.privalio.customviews;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class IndicatorView extends FrameLayout implements ViewPager.OnPageChangeListener {

    public interface IndicatorViewAdapter {
        int getIconResId(int position);
    }

    private LinearLayout container;
    private ViewPager viewPager;
    private IndicatorViewAdapter adapter;
    /**
     * Holds the same icons as the container's children, in page order, so a page position indexes
     * its icon directly.
     */
    private List<View> indicatorViews;
    private boolean observerRegistered;
    /**
     * Rebuilds the row whenever the pager's adapter reports a change, such as pages being added or
     * removed.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            refreshIndicators();
            super.onChanged();
        }
    };

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        observerRegistered = false;
        initContainer();
    }

    private void initContainer() {
        container = new LinearLayout(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.CENTER;
        container.setLayoutParams(params);
        container.setGravity(Gravity.CENTER);
        container.setOrientation(LinearLayout.HORIZONTAL);
        this.addView(container);
        indicatorViews = new ArrayList<>();
    }

    private void refreshIndicators() {
        // The views and the list are both cleared first, so a rebuild never keeps icons from an
        // old page count.
        container.removeAllViews();
        indicatorViews.clear();
        // viewPager is read without a null check, so this must only run after setViewPager.
        if (viewPager.getAdapter() != null) {
            int numberOfIndicators = viewPager.getAdapter().getCount();
            for (int i = 0; i < numberOfIndicators; i++) {
                AppCompatImageView indicator = new AppCompatImageView(getContext());
                FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                );
                // 2 dp converted to pixels for the screen density, for example 4 px at density
                // 2.0. The same value is used for both margin and padding.
                int margin = Math.round(TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()
                ));
                indicatorParams.setMargins(margin, margin, margin, margin);
                indicator.setPadding(margin, margin, margin, margin);
                indicator.setLayoutParams(indicatorParams);
                indicator.setImageResource(adapter.getIconResId(i));
                // A rebuild always marks the first icon as selected, whatever page the pager is
                // showing.
                if (i == 0) {
                    indicator.setSelected(true);
                }
                indicatorViews.add(indicator);
                container.addView(indicator);
            }
            postInvalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        for (View view : indicatorViews) {
            view.setSelected(false);
        }
        // The index assumes the row still has one icon per page; the observer rebuild keeps that
        // true after adapter changes.
        indicatorViews.get(position).setSelected(true);
        postInvalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (this.viewPager != null
                && this.viewPager.getAdapter() != null
                && !this.observerRegistered) {
            observerRegistered = true;
            this.viewPager.getAdapter().unregisterDataSetObserver(dataSetObserver);
        }
        super.onDetachedFromWindow();
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // This check runs before anything is registered, so a pager whose adapter has the wrong
        // type gets no listener. A null adapter also fails instanceof and throws here.
        if (viewPager.getAdapter() instanceof IndicatorViewAdapter) {
            adapter = (IndicatorViewAdapter) this.viewPager.getAdapter();
        } else {
            throw new IllegalStateException("Adapter must implement IndicatorViewAdapter");
        }

        if (viewPager.getAdapter() != null) {
            viewPager.addOnPageChangeListener(this);
            viewPager.getAdapter().registerDataSetObserver(dataSetObserver);
            refreshIndicators();
        }
    }

}
