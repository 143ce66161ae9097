/*
 * Lays out up to four views of a horizontal carousel inside a container and moves them in step
 * with a paged scroller's callbacks. showPage picks the views at index-1, index, index+1 and
 * index+2 and snaps them to fixed slots: left margin, centre, right edge, and just past the right
 * edge. All but the centre view are scaled to 0.8. onPageScrolled then slides each view from its
 * slot toward the slot on its left as the scroll fraction goes from 0 to 1, and the two hit tests
 * compare a touch with the left and right slots.
 */
package com.meldelix.words2.common.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.meldelix.words2.common.Words2UXMetrics;

public class SweepingHeader {

    FrameLayout container;
    View[] views;

    /**
     * -1 matches no page, so the first onPageScrolled always calls showPage.
     */
    private int currentIndex = -1;
    private View previousView = null, currentView = null, nextView = null, nextNextView = null;

    /**
     * True only in state 2; every other state, including 1, clears it.
     */
    private boolean dragging = false;

    public SweepingHeader(FrameLayout container, View... views) {
        this.container = container;
        this.views = views;

        // Views other than the four chosen by showPage stay hidden.
        for (View view : views) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public void onPageSelected(int index) {
        // Ignored while the pager is settling
        if (!dragging) {
            showPage(index);
        }
    }

    public void onPageScrollStateChanged(int state, int index) {
        // 2: settling, 0: idle
        dragging = (state == 2);

        if (state == 0) {
            showPage(index);
        }
    }

    public void onPageScrolled(int index, float percentage, int pixelsScrolled) {
        // Pushes fractions near the ends further toward them: 0.004 becomes 0.002 and 0.998
        // becomes 0.999.
        if (percentage < 0.005f) {
            percentage = percentage / 2f;
        } else if (percentage > 0.995f) {
            percentage = (1 + percentage) / 2f;
        }
        // Snapping to the new page first makes the interpolation below start from the right set of
        // views.
        if (currentIndex != index) {
            showPage(index);
        }

        if (previousView != null) {
            float centerX = getEdgeMargin(previousView);
            float x = centerX + ((getOffscreenLeftX(previousView) - centerX) * percentage);
            this.animateView(previousView, x, 0.8f);
        }
        if (currentView != null) {
            float centerX = getCenteredX(currentView);
            // With a 1000-wide container and a 200-wide view, the centre slot is 400, so at 0.5
            // the view sits halfway between 400 and the margin at scale 0.9. The 0.19999999 factor
            // brings the scale to about 0.8 at 1, the side scale.
            float x = centerX + ((getEdgeMargin(currentView) - centerX) * percentage);
            this.animateView(currentView, x, 1f - (percentage * 0.19999999f));
        }
        if (nextView != null) {
            float centerX = getRightAlignedX(nextView);
            float x = centerX + ((getCenteredX(nextView) - centerX) * percentage);
            this.animateView(nextView, x, 0.8f + (percentage * 0.19999999f));
        }
        if (nextNextView != null) {
            // Starts at the container width, so this view slides in from outside the right edge.
            float centerX = getContainerWidth(nextNextView);
            float x = centerX + ((getRightAlignedX(nextNextView) - centerX) * percentage);
            this.animateView(nextNextView, x, 0.8f);
        }
    }

    private void showPage(int index) {
        this.currentIndex = index;

        if (previousView != null) {
            previousView.setVisibility(View.INVISIBLE);
        }
        if (currentView != null) {
            currentView.setVisibility(View.INVISIBLE);
        }
        if (nextView != null) {
            nextView.setVisibility(View.INVISIBLE);
        }
        if (nextNextView != null) {
            nextNextView.setVisibility(View.INVISIBLE);
        }

        // Precondition: index lies in 0..views.length-1, or views[index] throws, including for an
        // empty array.
        if (index != 0) {
            previousView = views[index - 1];
            previousView.setVisibility(View.VISIBLE);
            animateView(previousView, getEdgeMargin(previousView), 0.8f);
        } else {
            previousView = null;
        }
        currentView = views[index];
        currentView.setVisibility(View.VISIBLE);
        animateView(currentView, getCenteredX(currentView), 1f);
        if (index < views.length - 1) {
            nextView = views[index + 1];
            nextView.setVisibility(View.VISIBLE);
            animateView(nextView, getRightAlignedX(nextView), 0.8f);
        } else {
            nextView = null;
        }
        // Needs index+2 to exist, so the last two pages have no next-next view.
        if (index < views.length - 2) {
            nextNextView = views[index + 2];
            nextNextView.setVisibility(View.VISIBLE);
            animateView(nextNextView, getContainerWidth(nextView), 0.8f);
        } else {
            nextNextView = null;
        }
    }

    private float getOffscreenLeftX(View v) {
        return -v.getWidth() - Words2UXMetrics.e;
    }

    private float getEdgeMargin(View ignored) {
        return Words2UXMetrics.e;
    }

    private float getCenteredX(View v) {
        return (container.getWidth() - v.getWidth()) / 2f;
    }

    private float getRightAlignedX(View v) {
        return container.getWidth() - v.getWidth();
    }

    private float getContainerWidth(View ignored) {
        return container.getWidth();
    }

    /**
     * A duration of 0 makes the move immediate, and y centres the view vertically in the
     * container.
     */
    private void animateView(View v, float x, float scale) {
        v.animate()
                .x(x)
                .y((container.getHeight() - v.getHeight()) / 2f)
                .scaleX(scale)
                .scaleY(scale)
                .setDuration(0);
    }

    public boolean isLeftClicked(MotionEvent touchEvent) {
        if (previousView == null) {
            return false;
        }
        // Checks only the horizontal range of the left slot, using the unscaled width; the touch's
        // y is ignored.
        float left = getEdgeMargin(previousView);
        float right = left + previousView.getWidth();
        return touchEvent.getX() >= left && touchEvent.getX() <= right;
    }

    public boolean isRightClicked(MotionEvent touchEvent) {
        // At the last page there is no right view, so no touch counts.
        if (nextView == null) {
            return false;
        }
        float left = getRightAlignedX(nextView);
        float right = left + nextView.getWidth();
        return touchEvent.getX() >= left && touchEvent.getX() <= right;
    }
}
