/*
 * Draws a row of page dots along the bottom of a horizontally paging RecyclerView. getItemOffsets
 * reserves a band of indicatorHeight below every item. onDrawOver paints one faded dot per adapter
 * item into that band, then a solid dot that slides between positions as the first visible item
 * scrolls left. The parent needs an adapter and a LinearLayoutManager. Sizes default to the shared
 * metrics and can be replaced through setIndicatorSize. Colors are read once, in the constructor.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelix.words.R;
import com.meldelix.words2.common.Words2UXMetrics;

public class PaginationDotsDecoration extends RecyclerView.ItemDecoration {
    private int indicatorHeight = Words2UXMetrics.PAGINATION_INDICATOR_HEIGHT;
    private float dotSize = Words2UXMetrics.PAGINATION_DOT_SIZE;
    private float dotSpacing = Words2UXMetrics.PAGINATION_DOT_SPACING;
    private int activeColor;
    private int inactiveColor;

    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private final Paint paint = new Paint();

    public PaginationDotsDecoration(Context context) {
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        activeColor = context.getResources().getColor(R.color.white);
        inactiveColor = context.getResources().getColor(R.color.white_40);
    }

    /**
     * Values are in pixels. Offsets change on the next layout pass and dots on the next draw.
     */
    public void setIndicatorSize(int i_indicatorHeightPx, int i_dotPx, int i_dotSpacingPx) {
        indicatorHeight = i_indicatorHeightPx;
        dotSize = i_dotPx;
        dotSpacing = i_dotSpacingPx;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);

        // The dot count follows the adapter's item count each time the decoration draws.
        int itemCount = parent.getAdapter().getItemCount();

        // center horizontally, calculate width and subtract half from center
        float totalLength = dotSize * itemCount;
        // The max keeps the gap count at zero when the adapter is empty. For example, 3 items of 8
        // px with 6 px gaps give 24 + 12 = 36, so in a 360 px parent, startX is (360 - 36) / 2 =
        // 162.
        float paddingBetweenItems =  Math.max(0, itemCount - 1) * dotSpacing;
        float indicatorTotalWidth = totalLength + paddingBetweenItems;
        float indicatorStartX = (parent.getWidth() - indicatorTotalWidth) / 2F;

        // center vertically in the indicator layout
        float indicatorPosY = parent.getHeight() - indicatorHeight / 2F;

        // find active page (which should be highlighted)
        LinearLayoutManager layoutManager = (LinearLayoutManager)parent.getLayoutManager();
        // Returns -1 when no item is visible, and that case stops before the active dot is drawn.
        int activePosition = layoutManager.findFirstVisibleItemPosition();

        // draw inactive dots, a.k.a. background dots
        paint.setColor(inactiveColor);
        // Dot centers advance by dotSize + dotSpacing. In the example they sit at 162, 176 and
        // 190.
        float start = indicatorStartX;
        for (int i = 0; i < itemCount; i++) {
            drawIndicatorDot(canvas, start, indicatorPosY);
            start += dotSize + dotSpacing;
        }

        int activeChild = activePosition;
        if (activeChild == -1) {
            // no visible item, so no active dot is drawn
            return;
        }

        // find offset of active view
        View activeView = layoutManager.findViewByPosition(activeChild);
        // While swiping forward, left runs from 0 down to -width.
        int left = activeView.getLeft();
        int width = activeView.getWidth();

        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset for smooth animation
        float progress;
        // A zero-width view would divide by zero, so the dot is held on its own slot.
        if (width == 0) {
            progress = 0f;
        } else {
            // For example, left -90 with width 360 gives 0.25, which the accelerate-decelerate
            // curve maps to about 0.146.
            progress = interpolator.getInterpolation(-left / (float) width);
        }

        // draw active dot, a.k.a. moving dot
        paint.setColor(activeColor);
        // One step moves the active dot by one dot plus one gap, which is 14 px in the example.
        float activeWidth = dotSize + dotSpacing;
        if(progress == 0f) {
            // progress="0.0" means left=0, which means item is in center
            drawIndicatorDot(canvas, indicatorStartX + activeChild * activeWidth, indicatorPosY);
        } else {
            // This is progress times one step. With 0.146 and 14 px, the dot sits about 2 px past
            // slot 1, at 162 + 14 + 2.05 ≈ 178.
            float measuredWidth = dotSize * progress + dotSpacing * progress;
            drawIndicatorDot(canvas, indicatorStartX + activeChild * activeWidth + measuredWidth, indicatorPosY);
        }
    }

    private void drawIndicatorDot(Canvas canvas, float centerX, float centerY) {
        // Dots are circles with a diameter of dotSize.
        float radius = dotSize / 2F;
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets this bottom offset, and the dots are centered vertically at parent
        // height minus half of it.
        outRect.bottom = indicatorHeight;
    }
}
