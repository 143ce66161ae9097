/*
 * A horizontal list that, unless the snap mode is NONE, settles on a whole cell after every
 * gesture, either centred or flush with the left edge. On the first layout it aligns the first
 * visible cell and scales the fling threshold by screen density. onTouchEvent marks a snap as
 * pending before passing the event on. If the gesture ends without a fling, the nearer of the
 * current and next cell is chosen on release. Otherwise fling() scrolls forward or back and clears
 * the pending flag. Horizontal drags also stop the parent from taking over the touch stream, which
 * is decided on the first move.
 */
package com.meldelix.words2.ui.discover;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

public class SnappingRecyclerView extends RecyclerView
{
    /**
     * Told which cell the list settled on after a swipe, as the current snapping list tells it.
     */
    public interface CenteringRecyclerViewListener extends com.meldelix.words2.common.recyclerview.SnappingRecyclerView.CenteringRecyclerViewListener {
    }

    /**
     * Whether the parent is told not to intercept; decided once per gesture by
     * updateInterceptPolicy and reset on down and up.
     */
    private boolean disallowIntercept = false;
    /**
     * Set before every touch event reaches the superclass and cleared by fling(), so on ACTION_UP
     * it is still true only when no fling ran during that event.
     */
    private boolean snapPending = false;
    private boolean gestureDirectionDecided;
    private float touchDownX, touchDownY;
    /**
     * Written as a side effect of getNextItemOffset, so fling() reports the cell that was first
     * visible before its scroll starts.
     */
    private int firstVisiblePosition;

    /**
     * Shared by every instance and never rescaled; each instance compares the fling velocity in
     * fling() with its own scaledFlingThreshold.
     */
    static int flingThreshold = 1500;

    /**
     * Holds the unscaled value until the first layout; for example, at density 2.0 it becomes 3000
     * pixels per second.
     */
    private float scaledFlingThreshold = flingThreshold;

    public enum SnapMode
    {
        NONE,
        CENTER,
        LEFT,
    }

    SnapMode snapMode = SnapMode.CENTER;
    /**
     * Number of cells one snap moves past; each extra cell adds one child width to both offsets.
     */
    private int pageSize = 1;

    public SnappingRecyclerView(Context context)
    {
        super(context);
        registerLayoutListener();
    }

    public SnappingRecyclerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        registerLayoutListener();
    }

    public SnappingRecyclerView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        registerLayoutListener();
    }

    public void setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
    }

    public void setSnapMode(SnapMode snapMode)
    {
        this.snapMode = snapMode;
    }

    private CenteringRecyclerViewListener centeringListener;

    public void setListener(CenteringRecyclerViewListener listener)
    {
        centeringListener = listener;
    }

    /**
     * Aligns the first visible item once, on the first layout. The listener removes itself, so the
     * threshold is scaled by density only once per instance.
     */
    private void registerLayoutListener()
    {
        // The layout manager must already be a LinearLayoutManager when the first layout runs,
        // because the listener casts it without checking.
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            @SuppressWarnings("deprecation")
            public void onGlobalLayout()
            {
                // Runs once per instance because the listener removes itself on the next line.
                scaledFlingThreshold = flingThreshold * getResources().getDisplayMetrics().density;
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final LinearLayoutManager layoutManager = ((LinearLayoutManager)getLayoutManager());
                final View child = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
                if (child != null)
                {
                    // LEFT aligns cells to x = 0; otherwise the cell is centred. For example, a
                    // 1080 px list and an 800 px cell give a left bound of 140.
                    int leftBoundWithChild = snapMode == SnapMode.LEFT ? 0 : (getWidth() - child.getWidth()) / 2;


                    // The distance the cell's right edge lies short of where it belongs. A cell
                    // spanning 0..800 in that list gives 800 + 140 - 800 = 140, so scrollBy(-140)
                    // moves it to 140..940.
                    int rightOffset = child.getWidth() + leftBoundWithChild - child.getRight();
                    scrollBy(-rightOffset, 0);
                }
            }
        });
    }

    /**
     * Returns the forward scroll that brings the cell after the first visible one to the snap
     * bound. It returns 0 when that cell is not laid out. It also records firstVisiblePosition.
     */
    private int getNextItemOffset()
    {
        int offset = 0;
        LinearLayoutManager layoutManager = (LinearLayoutManager)getLayoutManager();
        final View child =
            layoutManager.findViewByPosition((firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()) + 1);
        if (child != null)
        {
            int leftBoundWithChild = snapMode == SnapMode.LEFT ? 0 : (getWidth() - child.getWidth()) / 2;

            // For example, with the next cell at left 300 and a bound of 140, it needs a forward
            // scroll of 160.
            final int leftOffset = child.getLeft() - leftBoundWithChild;
            offset = (pageSize - 1) * child.getWidth() + leftOffset;
        }
        return offset;
    }

    /**
     * Returns the amount to scroll back, applied negated by callers, that brings the first visible
     * cell fully to the snap bound. It returns 0 when no cell is found.
     */
    private int getCurrentItemOffset()
    {
        int offset = 0;
        LinearLayoutManager layoutManager = (LinearLayoutManager)getLayoutManager();
        final View child = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
        if (child != null)
        {
            int leftBoundWithChild = snapMode == SnapMode.LEFT ? 0 : (getWidth() - child.getWidth()) / 2;

            // With the current cell spanning -500..300, an 800 px width and a bound of 140, this
            // is 800 + 140 - 300 = 640.
            final int rightOffset = child.getWidth() + leftBoundWithChild - child.getRight();
            offset = (pageSize - 1) * child.getWidth() + rightOffset;
        }
        return offset;
    }

    private void updateInterceptPolicy(MotionEvent e, ViewParent parent)
    {
        if (!gestureDirectionDecided)
        {
            gestureDirectionDecided = true;
            // Only the first move after a down sets the policy. A mostly horizontal move (ties
            // included) keeps the parent out for the rest of the gesture, while a vertical one
            // hands it back.
            disallowIntercept = Math.abs(touchDownX - e.getX()) >= Math.abs(touchDownY - e.getY());
        }

        parent.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e)
    {
        if (snapMode == SnapMode.NONE)
        {
            return super.onInterceptTouchEvent(e);
        }

        ViewParent parent = getParent();
        if (parent != null)
        {
            // Down claims the gesture for this list until the direction is known; up releases it.
            switch (e.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                    gestureDirectionDecided = false;
                    touchDownX = e.getX();
                    touchDownY = e.getY();
                    disallowIntercept = true;
                    parent.requestDisallowInterceptTouchEvent(true);
                    break;

                case MotionEvent.ACTION_UP:
                    gestureDirectionDecided = false;
                    disallowIntercept = false;
                    parent.requestDisallowInterceptTouchEvent(false);
                    break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_MOVE:
                    updateInterceptPolicy(e, parent);
                    break;
            }
        }

        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e)
    {
        if (snapMode == SnapMode.NONE)
        {
            return super.onTouchEvent(e);
        }

        snapPending = true;
        boolean didHandleEvent = super.onTouchEvent(e);
        if (e.getAction() == MotionEvent.ACTION_UP && snapPending)
        {
            int offset = getNextItemOffset();
            int rightOffset = getCurrentItemOffset();

            // Takes the shorter scroll. Using the figures above, 160 forward beats 640 back, so
            // the list advances one cell; a tie goes back to the current cell.
            offset = Math.abs(offset) >= Math.abs(rightOffset) ? -rightOffset : offset;
            smoothScrollBy(offset, 0);
        }
        else if (e.getAction() == MotionEvent.ACTION_MOVE)
        {
            ViewParent parent = getParent();
            if (parent != null)
            {
                updateInterceptPolicy(e, parent);
            }
        }
        return didHandleEvent;
    }

    @Override
    public boolean fling(int velocityX, int velocityY)
    {
        if (snapMode == SnapMode.NONE)
        {
            return super.fling(velocityX, velocityY);
        }

        int offset = getNextItemOffset();
        int rightOffset = getCurrentItemOffset();

        // Velocities past the threshold force a direction and notify the listener. Slower flings
        // snap to the nearer cell, just as a plain release does.
        if (velocityX > scaledFlingThreshold)
        {
            // Fling left
            if (centeringListener != null)
            {
                centeringListener.onSwiped(firstVisiblePosition);
            }
        }
        else if (velocityX < -scaledFlingThreshold)
        {
            // Fling right
            offset = -rightOffset;
            if (centeringListener != null)
            {
                centeringListener.onSwiped(firstVisiblePosition);
            }
        }
        else
        {
            offset = Math.abs(offset) >= Math.abs(rightOffset) ? -rightOffset : offset;
        }
        smoothScrollBy(offset, 0);
        // Cleared so that onTouchEvent does not add a second snap for the same release.
        snapPending = false;
        // Returning true suppresses the superclass's own fling, leaving only the snap scroll.
        return true;
    }

    public int getFirstCellIndex()
    {
        LinearLayoutManager layoutManager = (LinearLayoutManager)getLayoutManager();
        // Returns -1 when no layout manager is set; otherwise it is whatever the layout manager
        // reports for the first fully visible cell.
        return layoutManager != null ? layoutManager.findFirstCompletelyVisibleItemPosition() : -1;
    }
}
