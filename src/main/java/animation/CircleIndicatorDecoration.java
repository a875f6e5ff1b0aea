/*
 * Draws a centered row of dots in a strip below a RecyclerView's content, one dot per adapter
 * item, and paints the dot for the first visible item in the active color on top. getItemOffsets
 * reserves bottomMargin pixels below every item. onDrawOver computes the row width and the strip's
 * vertical center, draws all dots with dotPaint, then finds the first visible position through a
 * LinearLayoutManager and redraws that dot with activePaint. Both paints are set up once in the
 * constructor and reused on every frame.
 */
package animation;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

public final class CircleIndicatorDecoration extends RecyclerView.ItemDecoration {

    private final Paint dotPaint;
    private final Paint activePaint;

    private final int dotRadius;
    private final int bottomMargin;
    private final int spacing;

    public CircleIndicatorDecoration(int dotRadius, int spacing, int bottomMargin, int dotColor, int activeColor) {
        // One dp in pixels, taken from the system display density. Both paints use FILL style, so
        // every dot is a solid circle.
        float strokeWidth = Resources.getSystem().getDisplayMetrics().density * 1;
        this.dotPaint = new Paint();
        this.activePaint = new Paint();
        this.dotRadius = dotRadius;
        this.dotPaint.setStrokeCap(Paint.Cap.ROUND);
        this.dotPaint.setStrokeWidth(strokeWidth);
        this.dotPaint.setStyle(Paint.Style.FILL);
        this.dotPaint.setAntiAlias(true);
        this.dotPaint.setColor(dotColor);
        this.activePaint.setStrokeCap(Paint.Cap.ROUND);
        this.activePaint.setStrokeWidth(strokeWidth);
        this.activePaint.setStyle(Paint.Style.FILL);
        this.activePaint.setAntiAlias(true);
        this.activePaint.setColor(activeColor);
        this.spacing = spacing;
        this.bottomMargin = bottomMargin;
    }

    /**
     * Uses the same step as drawDots, radius + position * (2 * radius + spacing), so the active
     * dot lands exactly on an inactive one. Example: startX 100, radius 4, spacing 8, position 2
     * gives a center of 100 + 4 + 2 * 16 = 136.
     */
    private final void drawActiveDot(Canvas canvas, float startX, float centerY, int position) {
        int radius = this.dotRadius;
        canvas.drawCircle(startX + ((float) radius) + ((float) (radius * 2 + this.spacing) * position), centerY, (float) radius, this.activePaint);
    }

    /**
     * The first center is startX + radius, and each next center moves right by one diameter plus
     * one gap. A count of zero draws nothing.
     */
    private final void drawDots(Canvas canvas, float startX, float centerY, int count) {
        int index = 0;

        int diameter = this.dotRadius * 2;
        int gap = this.spacing;
        float centerX = startX + ((float) this.dotRadius);
        while (index < count) {
            canvas.drawCircle(centerX, centerY, (float) this.dotRadius, this.dotPaint);
            index = index + 1;
            centerX = centerX + ((float) diameter) + ((float) gap);
        }
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        super.getItemOffsets(rect, view, recyclerView, state);
        // Only the bottom edge is set, to the fixed margin, for every item. The other edges keep
        // the values super assigned.
        rect.bottom = this.bottomMargin;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager;
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        super.onDrawOver(canvas, recyclerView, state);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();

        // With no adapter, neither the dots nor the active dot are drawn.
        if (adapter == null) return;

        int itemCount = adapter.getItemCount();
        // Diameters of all dots plus the gaps between them. Example: 5 items, radius 4, spacing 8
        // gives 5 * 8 + 4 * 8 = 72. coerceAtLeast stops an empty adapter from counting -1 gaps.
        float totalLength = (float) (this.dotRadius * 2 * itemCount) + ((float) RangesKt.coerceAtLeast(0, itemCount - 1) * this.spacing);
        // Vertical center of the bottom strip. Example: height 500 and margin 40 give 480.
        float paddingBottom = ((float) recyclerView.getHeight()) - (((float) this.bottomMargin) / 2.0F);
        // Despite the name, this is the row's left edge; the first dot center is one radius
        // further right. Example: width 400, length 72 gives 164.
        float firstDotCenterX = ((float) recyclerView.getWidth() - totalLength) / 2.0F;

        drawDots(canvas, firstDotCenterX, paddingBottom, itemCount);

        LinearLayoutManager linearLayoutManager = null;
        // GridLayoutManager extends LinearLayoutManager, so both branches can call
        // findFirstVisibleItemPosition. Any other layout manager returns here, after only the
        // plain dots are drawn.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            LinearLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            Intrinsics.checkNotNull(gridLayoutManager);
            linearLayoutManager = gridLayoutManager;
        } else {
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                Intrinsics.checkNotNull(linearLayoutManager);
            } else {
                return;
            }
        }

        int activePosition = linearLayoutManager.findFirstVisibleItemPosition();
        // -1 means no item is visible, so no dot is highlighted.
        if (activePosition == -1) {
            return;
        }
        layoutManager = recyclerView.getLayoutManager();
        Intrinsics.checkNotNull(layoutManager);
        View activeChild = layoutManager.findViewByPosition(activePosition);
        // If the layout manager holds no view for that position, the highlight is skipped.
        if (activeChild == null) return;

        drawActiveDot(canvas, firstDotCenterX, paddingBottom, activePosition);
    }
}
