/*
 * Horizontal RecyclerView that, after a drag or fling, scrolls so that one item lands on a snap
 * point. In CENTER mode that point is the view's centre, in the other snapping modes the left
 * edge, and NONE keeps default behaviour. A fling takes the middle visible item as the target,
 * moves it by one when horizontal velocity passes a density-scaled threshold, and reports it to
 * the listener. computeSnapOffset then works out the scroll needed from on-screen positions. Touch
 * handling locks each gesture as horizontal or vertical after a small move and tells the parent
 * whether it may intercept.
 */
package com.meldelix.words2.common.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SnappingRecyclerView
  extends RecyclerView {

  public enum SnapMode {
    CENTER,
    LEFT,
    TABLET,
    NONE
  }
  /**
   * Set once the current gesture has moved more than 10 px; from then on horizontalSwipe stays
   * fixed for that gesture.
   */
  private boolean dragging;
  private float downX;
  private float downY;

  private boolean horizontalSwipe = false;

  private CenteringRecyclerViewListener listener;
  /**
   * Set during the first-layout setup and on each fling; computeSnapOffset returns 0 while it is
   * still null.
   */
  LinearLayoutManager layoutManager;
  /**
   * Adapter position of the item to snap to; computeSnapOffset and the scale animations both read
   * it.
   */
  int centerPosition;
  private boolean touchActive = false;
  private SnapMode snapMode = SnapMode.CENTER;
  private int pageSize = 1;
  private int leftScrollMargin = 0;
  private int rightScrollMargin = 0;
  boolean scaleSelectedPosition = false;

  private int leftSnapModeMargin = 0;

  static int flingThreshold = 1500; //pixels a second

  /**
   * Stays at the unscaled 1500 until the first layout, then becomes 1500 times the density, e.g.
   * 3000 px/s at density 2.
   */
  private float scaledFlingThreshold = flingThreshold;

  public SnappingRecyclerView(Context context) {
    super(context);
    initialize();
  }

  public SnappingRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize();
  }

  public SnappingRecyclerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initialize();
  }

  public interface CenteringRecyclerViewListener {
    void onSwiped(int postition);
  }

  public void setLeftSnapModeMargin(int leftSnapModeMargin) {
    this.leftSnapModeMargin = leftSnapModeMargin;
  }

  public void setPageSize(int pageSize) {
    this.pageSize = pageSize;
  }

  public void setLeftScrollMargin(int leftScrollMargin) {
    this.leftScrollMargin = leftScrollMargin;
  }

  public void setRightScrollMargin(int rightScrollMargin) {
    this.rightScrollMargin = rightScrollMargin;
  }

  public void setSnapMode(SnapMode mode) {
    snapMode = mode;
  }

  public void setListener(CenteringRecyclerViewListener listener) {
    this.listener = listener;
  }

  public void setScaleSelectedPosition(boolean scale) {
    scaleSelectedPosition = scale;
  }

  private void initialize() {
    final SnappingRecyclerView recyclerView = this;
    // The listener runs once on the first global layout and then removes itself, so
    // setScaleSelectedPosition must be called before that layout for the scaling setup to happen.
    recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // scale the fling threshold by the screen density
        scaledFlingThreshold = flingThreshold * recyclerView.getResources().getDisplayMetrics().density;

        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // this is to notify that this SnappingRecyclerView is centered on the
        // first element by default
        recyclerView.layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();

        // The first visible item becomes the snap target; if its view is not laid out yet, nothing
        // is snapped or scaled.
        int firstVisibleItemPosition = recyclerView.layoutManager.findFirstVisibleItemPosition();
        View centerView = recyclerView.layoutManager.findViewByPosition(firstVisibleItemPosition);
        if (centerView == null) {
          return;
        }
        recyclerView.centerPosition = firstVisibleItemPosition;
        int scrollingDistance = recyclerView.computeSnapOffset();
        // scrollBy jumps without animation, so the list starts already snapped.
        recyclerView.scrollBy(scrollingDistance, 0);

        //scale the views
        if (scaleSelectedPosition) {
          // Shrinks every visible item to 80%, then restores the snap target to full size.
          LinearLayoutManager lm = (LinearLayoutManager)recyclerView.getLayoutManager();
          int startIndex = lm.findFirstVisibleItemPosition();
          int endIndex = lm.findLastVisibleItemPosition();

          for (int i = startIndex; i <= endIndex; i++) {
            View v = lm.findViewByPosition(i);
            if (v != null) {
              v.animate().scaleX(0.8f).scaleY(0.8f).start();
            }
          }

          View centerItemView = ((LinearLayoutManager)recyclerView.getLayoutManager()).findViewByPosition(centerPosition);
          if (centerItemView != null) {
            centerItemView.animate().scaleX(1.0f).scaleY(1.0f).start();
          }

          // Keeps the scaling in step with scrolling: dragging shrinks all visible items, while
          // settling or idle restores the current centerPosition item, which a fling may already
          // have moved.
          recyclerView.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
              super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
              super.onScrollStateChanged(recyclerView, newState);
              switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                  View centerPositionView =
                    ((LinearLayoutManager)recyclerView.getLayoutManager()).findViewByPosition(centerPosition);
                  if (centerPositionView != null) {
                    centerPositionView.animate().scaleX(1.0f).scaleY(1.0f).start();
                  }
                  break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                  LinearLayoutManager lm = (LinearLayoutManager)recyclerView.getLayoutManager();
                  int startIndex = lm.findFirstVisibleItemPosition();
                  int endIndex = lm.findLastVisibleItemPosition();

                  for (int i = startIndex; i <= endIndex; i++) {
                    View v = lm.findViewByPosition(i);
                    if (v != null) {
                      v.animate().scaleX(0.8f).scaleY(0.8f).start();
                    }
                  }
                  break;
                case RecyclerView.SCROLL_STATE_SETTLING:
                  View settlingCenterView =
                    ((LinearLayoutManager)recyclerView.getLayoutManager()).findViewByPosition(centerPosition);
                  if (settlingCenterView != null) {
                    settlingCenterView.animate().scaleX(1.0f).scaleY(1.0f).start();
                  }
                  break;
              }
            }
          });
        }
      }
    });
  }

  private void updateParentIntercept(MotionEvent ev, ViewParent parent) {
    // Direction is decided once per gesture, and later moves reuse it.
    if (!dragging) {

      float dx = Math.abs(downX - ev.getX());
      float dy = Math.abs(downY - ev.getY());

      // dx + dy serves as the distance. For example, dx 8 and dy 5 sum to 13, which is over 10,
      // and dx >= dy locks the gesture horizontal; dx 3 and dy 9 lock it vertical.
      if (dx + dy > 10) {
        dragging = true;
        horizontalSwipe = dx >= dy;
      }
    }
    // Called on every move, so the parent may intercept as soon as the gesture is locked as
    // vertical.
    parent.requestDisallowInterceptTouchEvent(horizontalSwipe);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    ViewParent parent = getParent();
    if (parent != null) {
      switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
          dragging = false;
          downX = ev.getX();
          downY = ev.getY();
          horizontalSwipe = true;
          // Claims the gesture at DOWN by treating it as horizontal until movement shows
          // otherwise.
          parent.requestDisallowInterceptTouchEvent(true);
          break;
        case MotionEvent.ACTION_UP:
          dragging = false;
          horizontalSwipe = false;
          // Lets the parent intercept again once the finger lifts.
          parent.requestDisallowInterceptTouchEvent(false);
          break;
        case MotionEvent.ACTION_MOVE:
          updateParentIntercept(ev, parent);
          break;
        case MotionEvent.ACTION_CANCEL:
          // CANCEL runs the same direction check as MOVE instead of resetting the state.
          updateParentIntercept(ev, parent);
          break;
      }
    }
    return super.onInterceptTouchEvent(ev);

  }

  /**
   * Pixels to scroll so the centerPosition item lands on the snap point. CENTER, width 1000, item
   * at x 600 and 200 wide: centre 700, scroll 200. LEFT: the distance equals the item's left x.
   * The item's screen position is taken relative to this view's screen position, as is the target.
   */
  final int computeSnapOffset() {
    // NONE mode and a missing layout manager both mean no snap.
    if (snapMode == SnapMode.NONE || layoutManager == null) {
      return 0;
    }
    //get first center item at the current scroll point
    View centerView = layoutManager.findViewByPosition(centerPosition);

    // The target item has no view when it is scrolled off or not yet laid out, and then no scroll
    // is done.
    if (centerView == null) {
      return 0;
    }

    int viewWidth = centerView.getMeasuredWidth();
    int halfViewWidth = viewWidth / 2;

    int[] location = new int[2];
    // Using screen coordinates for both views cancels out wherever this list sits in the window.
    centerView.getLocationOnScreen(location);
    int[] listLocation = new int[2];
    getLocationOnScreen(listLocation);
    int centerPositionX = location[0] - listLocation[0] + halfViewWidth;

    //CENTER, LEFT - based on Snap mode, get the scrolling distance required
    int screenCenter = snapMode == SnapMode.CENTER ? getWidth() / 2 : halfViewWidth;
    // A positive distance scrolls content left. In the CENTER example, an item centred at 700 with
    // a target of 500 gives +200, which moves it back to 500.
    int scrollingDistance = -(screenCenter - centerPositionX);

    return (scrollingDistance);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    // NONE hands all touch handling to RecyclerView.
    if (snapMode == SnapMode.NONE) {
      return super.onTouchEvent(ev);
    }

    // When super.onTouchEvent turns an UP into a fling, the overridden fling below has already
    // snapped and cleared touchActive, so the release snap runs only for releases that were not
    // flung.
    touchActive = true;
    boolean isClicked = super.onTouchEvent(ev);
    if ((ev.getAction() == MotionEvent.ACTION_UP) && touchActive) {
      // A plain drag release snaps to the value centerPosition already holds, from the last fling
      // or the first layout; the drag itself does not recompute it.
      smoothScrollBy(computeSnapOffset(), 0);
    } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
      ViewParent parent = getParent();
      if (parent != null) {
        // Moves are checked here as well, because once this view handles the gesture they reach
        // onTouchEvent rather than the intercept path.
        updateParentIntercept(ev, parent);
      }
    }
    return isClicked;

  }

  @Override
  public boolean fling(int velocityX, int velocityY) {
    if (snapMode == SnapMode.NONE) {
      return super.fling(velocityX, velocityY);
    }

    // Read again on every fling, so a layout manager swapped after setup is picked up.
    layoutManager = (LinearLayoutManager)getLayoutManager();
    if (layoutManager == null) {
      // Returning true consumes the fling without any scroll.
      return true;
    }

    final int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
    final int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

    // Picks the middle visible item by integer division: if items 3 to 6 are visible, the result
    // is 3 + 3 / 2 = 4.
    centerPosition = firstVisibleItemPosition + (lastVisibleItemPosition - firstVisibleItemPosition) / 2;

    // Positive velocity moves toward later positions. A fling past the threshold steps one item,
    // e.g. from 4 to 5, but never beyond the last visible item.
    if (velocityX > scaledFlingThreshold) {
      if (centerPosition != lastVisibleItemPosition) {
        centerPosition = centerPosition + 1;
      }
      // The listener is told only about flings that pass the threshold; slower flings still snap
      // but are not reported.
      if (listener != null) {
        listener.onSwiped(centerPosition);
      }
    } else if (velocityX < -scaledFlingThreshold) {
      if (centerPosition != firstVisibleItemPosition) {
        centerPosition = centerPosition - 1;
      }
      if (listener != null) {
        listener.onSwiped(centerPosition);
      }
    }
    // Vertical velocity is ignored and the superclass fling never runs, so the snap scroll is the
    // only motion.
    int scrollingDistance = computeSnapOffset();
    smoothScrollBy(scrollingDistance, 0);
    touchActive = false;
    return true;
  }


  public int getFirstCellIndex() {
    LinearLayoutManager llm = (LinearLayoutManager) this.getLayoutManager();
    if (llm != null) {
      // Only a fully visible item counts, so a partly scrolled first item is skipped. Returns -1
      // when there is no layout manager.
      return llm.findFirstCompletelyVisibleItemPosition();
    } else {
      return -1;
    }
  }
}
