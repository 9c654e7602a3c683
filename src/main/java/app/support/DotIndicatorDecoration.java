/*
 * Draws a centered row of page dots along the bottom of a RecyclerView, with one outlined dot per
 * adapter item and a filled dot over the first visible item. getItemOffsets reserves bottomOffset
 * pixels under every item, and onDrawOver paints the dots centered in that strip on each frame.
 * Radius, spacing and offset are raw pixels; only the outline width is scaled by screen density.
 */
package app.support;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("FieldCanBeLocal")
public class DotIndicatorDecoration extends RecyclerView.ItemDecoration {

    public final Paint strokePaint, fillPaint;
    public final int dotRadius;
    public final int dotSpacing;
    public final int bottomOffset;

    public DotIndicatorDecoration(int dotRadius, int dotSpacing, int bottomOffset,
                                  @ColorInt int strokeColor, @ColorInt int fillColor) {
        strokePaint = new Paint();
        fillPaint = new Paint();
        // initialize dot rendering params
        float stageDensity = Resources.getSystem().getDisplayMetrics().density;
        // One density-independent pixel converted to pixels, e.g. density 3.0 gives a 3px outline.
        float strokeWidth = 1 * stageDensity;

        this.dotRadius = dotRadius;

        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(strokeColor);

        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStrokeWidth(strokeWidth);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(fillColor);

        this.dotSpacing = dotSpacing;
        this.bottomOffset = bottomOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Applied to every child, so the strip under the items stays clear for the dots.
        outRect.bottom = bottomOffset;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();

        if (adapter == null)
            return;

        // With zero items the width works out to 0 and no dots are drawn, and the search for an
        // active item then finds nothing.
        int itemCount = adapter.getItemCount();

        // center horizontally, calculate width and subtract half from center
        float totalLength = dotRadius * 2 * itemCount;
        // Gaps come only between dots, so there are itemCount - 1 of them; max keeps the count at
        // 0 when there are no items.
        float paddingBetweenItems = Math.max(0, itemCount - 1) * dotSpacing;
        float indicatorTotalWidth = totalLength + paddingBetweenItems;
        // Example: radius 4, spacing 8, 3 items and a parent 100px wide give 24 + 16 = 40px in
        // total, so drawing starts at x = 30.
        float indicatorStartX = (parent.getWidth() - indicatorTotalWidth) / 2F;

        // center vertically in the allotted space
        float indicatorPosY = parent.getHeight() - bottomOffset / 2f;

        // The distance between neighbouring dot centres. With the numbers above it is 16, so the
        // centres fall at 34, 50 and 66.
        float itemWidth = dotRadius * 2 + dotSpacing;
        float start = indicatorStartX + dotRadius;

        // draw an outlined dot for every item
        float dotX = start;
        for (int i = 0; i < itemCount; i++) {
            canvas.drawCircle(dotX, indicatorPosY, dotRadius, strokePaint);
            dotX += itemWidth;
        }

        // find active page (which should be highlighted)
        LinearLayoutManager layoutManager = null;

        // Only Grid and Linear layout managers can report their first visible item. With any other
        // manager the outlines stay and no dot is filled.
        if (parent.getLayoutManager() instanceof GridLayoutManager)
            layoutManager = (GridLayoutManager) parent.getLayoutManager();
        else if (parent.getLayoutManager() instanceof LinearLayoutManager)
            layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        else
            return;

        // The first visible item counts as the active page, even when only part of it is on
        // screen.
        int activePosition = layoutManager.findFirstVisibleItemPosition();

        if (activePosition == RecyclerView.NO_POSITION)
            return;

        View activeChild = layoutManager.findViewByPosition(activePosition);
        if(activeChild == null)
            return;

        // Puts the filled dot on the outline of the same index, e.g. position 2 gives 34 + 16 * 2
        // = 66.
        float x = start + itemWidth * activePosition;
        canvas.drawCircle(x, indicatorPosY, dotRadius, fillPaint);
    }
}
