/*
 * Extends ViewPager with two touch modes. With paging enabled, it behaves as a normal pager. With
 * paging disabled, it tracks the horizontal distance from the touch-down point and reports a
 * single left or right fling per gesture to a listener instead of scrolling. onInterceptTouchEvent
 * records the down position and resets the per-gesture flag. Both touch methods then feed
 * handleFling, which compares movement against a threshold shared by all instances. It can also
 * change scroll animation speed by swapping ViewPager's internal scroller.
 */
package com.meldelix.words2.ui.common;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.widget.CustomFragmentViewPager.CustomFragmentViewPagerListener;
import com.meldelix.wwf2.free.FixedDurationScroller;

import java.lang.reflect.Field;

public class CustomFragmentViewPager extends ViewPager {
    private static final String TAG = CustomFragmentViewPager.class.getSimpleName();

    /**
     * Static and public, so one value applies to every instance. A fling needs movement strictly
     * greater than this many pixels.
     */
    public static int flingThreshold = 0;

    private boolean pagingEnabled = true;
    private boolean transitioning;
    private float lastTouchX;
    /**
     * Limits each gesture to one reported fling. It is reset on ACTION_DOWN in
     * onInterceptTouchEvent.
     */
    private boolean flingHandled;
    private CustomFragmentViewPagerListener flingListener;

    public CustomFragmentViewPager(Context context) {
        super(context);
    }

    public CustomFragmentViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Uses reflection to replace ViewPager's private mScroller field. If the field is missing or
     * cannot be set, the error is reported and the existing scroller stays.
     */
    public void setScrollDuration(int scrollDuration) {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            FixedDurationScroller fixedDurationScroller =
                    new FixedDurationScroller(this.getContext(), scrollDuration);
            scroller.set(this, fixedDurationScroller);
        } catch (NoSuchFieldException ex) {
            Words2Application.getInstance().caughtException(ex);
        } catch (IllegalArgumentException ex) {
            Words2Application.getInstance().caughtException(ex);
        } catch (IllegalAccessException ex) {
            Words2Application.getInstance().caughtException(ex);
        }
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y)
    {
        // Any nested ViewPager counts as able to scroll, so the inner pager gets horizontal drags
        // before this one pages.
        if (v != this && v instanceof ViewPager) {
            return true;
        }

        return super.canScroll(v, checkV, dx, x, y);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setFlingListener(CustomFragmentViewPagerListener listener) {
        flingListener = listener;
    }

    /**
     * With paging disabled, the event is consumed unless this move is the one that triggers a
     * fling. That move returns false, and later moves in the same gesture are consumed without
     * further fling checks.
     */
    public boolean onTouchEvent(MotionEvent event) {
        boolean returnValue = true;
        if (pagingEnabled) {
            boolean temp = super.onTouchEvent(event);
            returnValue = temp;
        } else if (!flingHandled && event.getAction() == MotionEvent.ACTION_MOVE) {
            boolean fling = handleFling(lastTouchX, event.getX());
            if (fling) {
                flingHandled = true;
                returnValue = false;
            }
        }

        return returnValue;
    }

    /**
     * While paging is disabled and transitioning is set, every event is intercepted, so children
     * get no touches. With no fling listener and no transition, nothing is intercepted.
     */
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean returnValue = true;
        if (pagingEnabled) {
            boolean temp = super.onInterceptTouchEvent(event);
            returnValue = temp;
        } else if(!transitioning) {
            if (flingListener != null) {
                switch(event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Stops ancestors from taking the gesture so this pager sees the whole
                        // drag. The block is released again on ACTION_UP or ACTION_CANCEL.
                        getParent().requestDisallowInterceptTouchEvent(true); // not pagingEnabled, always intercept.
                        lastTouchX = event.getX();
                        flingHandled = false;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }

                boolean temp = super.onInterceptTouchEvent(event);
                // The fling check runs only when ViewPager itself would intercept this event,
                // typically once the drag has passed its touch slop.
                if (temp) {
                    boolean fling = handleFling(lastTouchX, event.getX());
                    if (fling) {
                        flingHandled = true;
                    }
                }
                returnValue = temp;
            } else {
                returnValue = false;
            }
        }
        return returnValue;
    }

    public void setPagingEnabled(boolean value) {
        pagingEnabled = value;
    }

    public void setTransitioning(boolean value) {
        transitioning = value;
    }

    /**
     * A rightward finger move reports onViewPagerFlingLeft. For example, with a threshold of 0, a
     * down at x=100 and a move at x=130 gives 30 > 0, so it reports left. Equal positions report
     * nothing. Returns false when no listener is set, even if the distance passes.
     */
    public boolean handleFling(float touchX, float eventX) {
        if (eventX - touchX > flingThreshold) {
            if (flingListener != null) {
                flingListener.onViewPagerFlingLeft();
                return true;
            }
        } else if (touchX - eventX > flingThreshold) {
            if (flingListener != null) {
                flingListener.onViewPagerFlingRight();
                return true;
            }
        }
        return false;
    }
}
