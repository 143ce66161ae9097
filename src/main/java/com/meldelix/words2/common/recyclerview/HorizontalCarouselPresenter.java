/*
 * Runs an auto-rotating carousel. It holds the cell presenters, a virtual page index and a
 * main-thread timer that advances one page after rotationTimerLength ms, 5000 by default, while
 * visible. The index starts near the middle of the int range, so a circular adapter can scroll
 * either way, and the holder reduces it modulo the cell count for the indicator. The timer starts
 * on becoming visible, on a bind and after a scroll settles. It stops when the carousel is hidden
 * or the user drags.
 */
package com.meldelix.words2.common.recyclerview;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wwf2.free.R;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class HorizontalCarouselPresenter<Interactor> extends RecyclerViewPresenter<Interactor> implements HorizontalCarouselPagingViewHolder.Presenter {
  private static final String TAG = HorizontalCarouselPresenter.class.getSimpleName();
  protected List<RecyclerViewPresenter> presenters;
  protected boolean tablet;

  private boolean boundToViewHolder;
  private boolean shouldAdvance;
  /**
   * -1 means unset. setPresenters fills it only for the first non-empty list, so later lists keep
   * the position.
   */
  protected int pageIndex = -1;

  private long rotationTimerLength;
  private Handler rotationHandler;
  private Runnable rotationRunnable;
  private int radioButtonDrawableResId;

  @Inject
  public HorizontalCarouselPresenter(@Named("is_tablet") boolean isTablet) {
    super(HorizontalCarouselPagingViewHolder.class);
    configure(isTablet);
  }

  protected HorizontalCarouselPresenter(Class<? extends ViewHolder> viewHolderClass, boolean isTablet) {
    super(viewHolderClass);
    configure(isTablet);
  }

  private void configure(boolean isTablet) {
    setShowOverlayWhenOffline(false);
    this.tablet = isTablet;
    this.rotationTimerLength = 5000; // ms
    this.radioButtonDrawableResId = R.drawable.feature_carousel_indicator_radio;
  }

  public void setRotationTimerLength(long rotationTimerLength) {
    this.rotationTimerLength = rotationTimerLength;
  }

  public void setRadioButtonDrawableResId(int radioButtonDrawableResId) {
    this.radioButtonDrawableResId = radioButtonDrawableResId;
  }

  public void setPresenters(List<RecyclerViewPresenter> presenters) {
    this.presenters = presenters;
    // With 3 cells, Integer.MAX_VALUE / 2 is 1073741823, which is divisible by 3, so pageIndex
    // starts at 1073741823 and currentPageIndex() is 0. With 4 cells the remainder is 3, giving
    // 1073741820.
    if (pageIndex == -1 && this.presenters.size() > 0) {
      // Start at a multiple of the presenter count near the middle of the int range.
      pageIndex = (Integer.MAX_VALUE / 2) - ((Integer.MAX_VALUE / 2) % this.presenters.size());
    }
  }

  @Override
  public int currentPageIndex() {
    if (presenters.size() == 0) {
      return 0;
    }
    return pageIndex % presenters.size();
  }

  @Override
  protected void onBecameVisible() {
    startCarouselRotationTimer();
  }

  @Override
  protected void onHidden() {
    stopCarouselRotationTimer();
    // Clearing the flag only while invisible makes the next bind jump straight to pageIndex
    // instead of animating.
    if (!isVisible()) {
      boundToViewHolder = false;
    }
  }

  @Override
  public void userStartedInteraction() {
    stopCarouselRotationTimer();
  }

  @Override
  public int scrollingStateIdle(boolean scrollStartedByUser, int currentPage) {
    // Rotation has already incremented pageIndex, so only a user scroll replaces it.
    if (scrollStartedByUser) { // card selected via scroll event
      pageIndex = currentPage;
    }
    if (isCircular()) {
      startCarouselRotationTimer();
    }
    return currentPageIndex();
  }

  @Override
  public boolean hasBoundToViewHolder() {
    return boundToViewHolder;
  }

  @Override
  public List<RecyclerViewPresenter> getCarouselCells() {
    return presenters;
  }

  @Override
  public int getIndex() {
    return pageIndex;
  }

  @Override
  public int getRadioButtonDrawableResId() {
    return radioButtonDrawableResId;
  }

  @Override
  public boolean shouldAdvancePage() {
    return shouldAdvance;
  }

  protected void advanceCarouselPage() {
    // Zero or one cell means there is nothing to rotate to.
    if (presenters.size() <= 1) {
      return;
    }
    shouldAdvance = true;
    // Update index for next cell to be shown
    pageIndex++;
    updateCellSafe();
  }

  @Override
  public void stopCarouselRotationTimer() {
    if (rotationHandler != null) {
      rotationHandler.removeCallbacks(rotationRunnable);
    }
  }

  @Override
  public void setHasBoundToViewHolder(boolean boundToViewHolder) {
    this.boundToViewHolder = boundToViewHolder;
  }

  @Override
  public void startCarouselRotationTimer() {
    if (!isCircular()) {
      return;
    }

    // The Handler is created lazily on the first start, using the calling thread's Looper.
    if (rotationHandler == null) {
      rotationRunnable = new Runnable() {
        @Override
        public void run() {
          // Each post fires only once; rotation continues because the resulting scroll settling
          // calls scrollingStateIdle, which starts the timer again.
          if (isVisible()) {
            advanceCarouselPage();
          }
        }
      };
      rotationHandler = new Handler();
    } else {
      // Removing the pending tick before reposting keeps at most one queued, so repeated starts
      // restart the delay instead of stacking.
      rotationHandler.removeCallbacks(rotationRunnable);
    }
    rotationHandler.postDelayed(rotationRunnable, rotationTimerLength);
  }

  @Override
  public boolean isTablet() {
    return tablet;
  }

  @Override
  public boolean canScrollHorizontally() {
    // Allow scrolling only if the carousel is circular.
    return isCircular();
  }

  @Override
  public boolean isCircular() {
    // At least two cells are needed; this also controls scrolling and the timer.
    return !ListUtils.isEmpty(presenters) && presenters.size() > 1;
  }

  @Nullable
  public String getCarouselTypeByIndex(int index) {
    if (presenters == null || presenters.size() == 0)
      return null;

    // The index is used as is, not modulo, so it must lie between 0 and size - 1.
    return presenters.get(index).getViewHolderClass().getSimpleName();
  }

  public int getItemCount() {
    return presenters.size();
  }

  @Override
  public boolean autoRotateDisabled() {
    return false;
  }

  @Override
  public boolean showPageIndicator() {
    return true;
  }

}
