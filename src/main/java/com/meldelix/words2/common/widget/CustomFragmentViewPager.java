/*
 * Wraps ViewPager with two touch modes. With paging enabled, every touch goes to the stock
 * ViewPager. With paging disabled, the view never pages itself. onInterceptTouchEvent records
 * downX and clears flingTriggered on ACTION_DOWN, and handleFling compares the horizontal drag
 * with the static flingDistance to call the listener's left or right callback at most once per
 * gesture. setTransitioning makes the view swallow every touch, and setScrollDuration swaps
 * ViewPager's private scroller by reflection to set how long a page scroll takes.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf2.free.FixedDurationScroller;

import java.lang.reflect.Field;

public class CustomFragmentViewPager extends ViewPager {
  private static final String TAG = CustomFragmentViewPager.class.getSimpleName();

  private CustomFragmentViewPagerListener flingListener;
  private float downX;
  private boolean pagingEnabled = true;
  private boolean flingTriggered;
  private boolean transitioning;

  /**
   * Static, so one threshold is shared by all instances. It stays 0 until assigned elsewhere, and
   * at 0 any horizontal movement counts as a fling.
   */
  public static int flingDistance;

  public CustomFragmentViewPager(Context context) {
    super(context);
  }

  public CustomFragmentViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setScrollDuration(int speedMillis) {
    // Replaces ViewPager's private scroller to control how long a page scroll takes.
    try {
      // Depends on ViewPager's private field name. On failure the exception goes to the
      // application's caughtException and the old scroller stays.
      Field scroller = ViewPager.class.getDeclaredField("mScroller");
      scroller.setAccessible(true);
      scroller.set(this, new FixedDurationScroller(getContext(), speedMillis));
    } catch (NoSuchFieldException e) {
      Words2Application.getInstance().caughtException(e);
    } catch (IllegalArgumentException e) {
      Words2Application.getInstance().caughtException(e);
    } catch (IllegalAccessException e) {
      Words2Application.getInstance().caughtException(e);
    }
  }

  @Override
  public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
    // Nested view pagers take the horizontal scroll.
    if (v != this && v instanceof ViewPager) {
      return true;
    }
    return super.canScroll(v, checkV, dx, x, y);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }


  public void setFlingListener(CustomFragmentViewPagerListener listener) {
    this.flingListener = listener;
  }

  public interface CustomFragmentViewPagerListener {
    void onViewPagerFlingLeft();

    void onViewPagerFlingRight();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (this.pagingEnabled) {
      return super.onTouchEvent(event);
    }

    // flingTriggered limits the listener to one call per gesture. Only ACTION_DOWN in
    // onInterceptTouchEvent clears it.
    if (!this.flingTriggered) {
      if (event.getAction() == MotionEvent.ACTION_MOVE) {
        if (this.handleFling(this.downX, event.getX())) {
          this.flingTriggered = true;
          return false;
        }
      }
    }

    // Consuming the event keeps the rest of the gesture coming to this view even though it does
    // not page.
    return true;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (this.pagingEnabled) {
      return super.onInterceptTouchEvent(event);
    }

    if (this.transitioning) {
      // Intercepting every event means children receive no touches while a transition runs.
      return true;
    }

    if (this.flingListener == null) {
      return false;
    }

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Stops ancestors from taking the gesture. ACTION_UP or ACTION_CANCEL releases the block.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        this.downX = event.getX();
        this.flingTriggered = false;
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        this.getParent().requestDisallowInterceptTouchEvent(false);
        break;
    }
    boolean intercept = false;
    // The fling is checked only once ViewPager itself wants to intercept. For example, with
    // flingDistance 100, downX 300 and x 420, the drag is 120, which exceeds 100, so
    // onViewPagerFlingLeft fires.
    if (super.onInterceptTouchEvent(event)) {
      intercept = true;
      if (this.handleFling(this.downX, event.getX())) {
        this.flingTriggered = true;
      }
    }
    return intercept;
  }

  public void setPagingEnabled(boolean pagingEnabled) {
    this.pagingEnabled = pagingEnabled;
  }

  public void setTransitioning(boolean transitioning) {
    this.transitioning = transitioning;
  }

  /**
   * A rightward finger movement (currentX greater than downX) calls onViewPagerFlingLeft, and a
   * leftward one calls onViewPagerFlingRight. A distance exactly equal to flingDistance does not
   * count. The method returns true only when a listener was called.
   */
  public boolean handleFling(float downX, float currentX) {
    if (currentX - downX > CustomFragmentViewPager.flingDistance) {
      if (this.flingListener != null) {
        this.flingListener.onViewPagerFlingLeft();
        return true;
      }
    } else if (downX - currentX > CustomFragmentViewPager.flingDistance) {
      if (this.flingListener != null) {
        this.flingListener.onViewPagerFlingRight();
        return true;
      }
    }
    return false;
  }
}
