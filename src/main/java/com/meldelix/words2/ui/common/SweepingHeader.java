/*
 * Positions up to four header views, the previous, current, next and the one after, across a
 * container so they slide and scale in step with a pager's scroll offset. onPageScrolled
 * interpolates each view between its resting slot and the slot to its left, while selectPage hides
 * the old set and places the new one at rest. Moves use zero-length animations, so views jump to
 * each computed spot. isLeftClicked and isRightClicked hit-test touches against the side slots.
 */
package com.meldelix.words2.ui.common;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A handler that animates views in a header to create a sweeping carousel effect.  This relies on
 * the onPageScroll* calls from a ViewPagerListener
 */
public class SweepingHeader {

    FrameLayout container;
    View[] pages;
    /**
     * -1 so the first scroll call with a valid position selects a page.
     */
    private int currentPage = -1;
    private View leftView = null;
    private View centerView = null;
    private View rightView = null;
    private View farRightView = null;

    private boolean dragging = false;

    /**
     * @param viewPager A Carousel-like viewpager
     * @param pages An array of views to be animated
     */
    public SweepingHeader(FrameLayout viewPager, View... pages) {

        this.container = viewPager;
        this.pages = pages;
        // Every page starts hidden; nothing shows until selectPage runs.
        for (View v : pages) {
            v.setVisibility(View.INVISIBLE);
        }
    }

    public void onPageSelected(int position) {

        // While settling, selection waits for the idle state handled in onPageScrollStateChanged.
        if (!dragging) {
            selectPage(position);
        }
    }

    public void onPageScrollStateChanged(int state, int position) {

        // 2 is the pager's settling state, 0 its idle state
        dragging = (state == 2);
        if (state == 0) {
            selectPage(position);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // Offsets within 0.005 of either end are pulled halfway toward that end, e.g. 0.004
        // becomes 0.002 and 0.998 becomes 0.999.
        if (positionOffset < 0.005f) {
            positionOffset = positionOffset/2;
        }
        else if (positionOffset > 0.995f) {
            positionOffset = (1f + positionOffset) / 2;
        }
        if (currentPage != position) {
            selectPage(position);
        }

        // Set X positions on all views, and scales
        if (leftView != null) {
            // Moves from dp5 at offset 0 to fully past the left edge, -width - dp5, at offset 1.
            float start = -leftView.getWidth() - Words2UXMetrics.dp5 - Words2UXMetrics.dp5;
            start *= positionOffset;
            start = start + Words2UXMetrics.dp5;
            animateView(leftView, start, 0.8f);
        }
        if (centerView != null) {
            float start = getCenteredX(centerView);
            // With a 1000 px container and a 200 px view, x goes from 400 toward dp5 and scale
            // from 1 to 0.8; at offset 0.5 scale is 0.9.
            start += (Words2UXMetrics.dp5 - start) * positionOffset;
            animateView(centerView, start, 1f - (positionOffset * (1f - 0.8f)));
        }
        if (rightView != null) {
            float start = getRightAlignedX(rightView);
            // Same example: x goes from 800 to 400 while scale grows from 0.8 to 1 as it becomes
            // the centre.
            start += (getCenteredX(rightView) - start) * positionOffset;
            animateView(rightView, start, 0.8f + ((1f - 0.8f) * positionOffset));
        }
        if (farRightView != null) {
            float start = getContainerWidth();
            // Enters from just past the right edge, at container width, to the right-aligned slot.
            start += (getRightAlignedX(farRightView) - start) * positionOffset;
            animateView(farRightView, start, 0.8f);
        }
    }

    /**
     * position must lie within pages or indexing throws; with 3 pages, position 0 gives no left
     * view, centre 0, right 1 and far right 2.
     */
    private void selectPage(int position) {

        currentPage = position;
        if (leftView != null) {
            leftView.setVisibility(View.INVISIBLE);
        }
        if (centerView != null) {
            centerView.setVisibility(View.INVISIBLE);
        }
        if (rightView != null) {
            rightView.setVisibility(View.INVISIBLE);
        }
        if (farRightView != null) {
            farRightView.setVisibility(View.INVISIBLE);
        }

        if (position != 0) {
            leftView = pages[position - 1];
            leftView.setVisibility(View.VISIBLE);
            animateView(leftView, Words2UXMetrics.dp5, 0.8f);
        } else {
            leftView = null;
        }
        centerView = pages[position];
        centerView.setVisibility(View.VISIBLE);
        animateView(centerView, getCenteredX(centerView), 1.0f);
        if (position < pages.length - 1) {
            rightView = pages[position + 1];
            rightView.setVisibility(View.VISIBLE);
            animateView(rightView, getRightAlignedX(rightView), 0.8f);
        } else  {
            rightView = null;
        }
        if (position < pages.length - 2) {
            farRightView = pages[position + 2];
            farRightView.setVisibility(View.VISIBLE);
            animateView(farRightView, getContainerWidth(), 0.8f);
        } else {
            farRightView = null;
        }
    }

    private float getCenteredX(View view) {
        return (container.getWidth() - view.getWidth()) / 2f;
    }

    private float getRightAlignedX(View view) {
        return container.getWidth() - view.getWidth();
    }

    private float getContainerWidth() {
        return container.getWidth();
    }

    /**
     * Moves and scales the view with a zero-length animation.
     * @param view The view to animate
     * @param x The X location to animate to
     * @param scale A value between 0 and 1 to slide and shrink the view
     */
    private void animateView(View view, float x, float scale) {

        // Also centres the view vertically in the container.
        view.animate().x(x).y((container.getHeight() - view.getHeight()) / 2f).scaleX(scale).scaleY(scale).setDuration(0);
    }

    public boolean isLeftClicked(MotionEvent event) {
        boolean retVal = false;

        if (leftView != null) {
            float leftClickedStart = Words2UXMetrics.dp5;
            float leftClickedEnd = leftClickedStart + leftView.getWidth();
            // The hit area starts at dp5 and uses the left view's unscaled width.
            retVal = (event.getX() >= leftClickedStart && event.getX() <= leftClickedEnd);
        }
        return retVal;
    }

    public boolean isRightClicked(MotionEvent event) {
        boolean retVal = false;

        if (rightView != null) {
            // The hit area is the right-aligned slot at the view's unscaled width.
            float rightClickedStart = getRightAlignedX(rightView);
            float rightClickedEnd = rightClickedStart + rightView.getWidth();
            retVal = (event.getX() >= rightClickedStart && event.getX() <= rightClickedEnd);
        }
        return retVal;
    }

}
