/*
 * Presents a paging carousel of child presenters that can rotate on a timer. currentIndex is a
 * large, growing position whose remainder by the child count gives the visible page. setPresenters
 * seeds it, the rotation runnable increments it and requests a cell update, and bindViewHolder
 * either builds the pager at that position on the first bind or advances it on later ones.
 * Rotation runs only with two or more children; it stops on hide, pause and user touch, and
 * restarts on becoming visible, on view activation and when scrolling goes idle.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import android.os.Handler;
import android.support.annotation.UiThread;

import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.ui.main.gamelist.viewholders.HorizontalCarouselPagingViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.HorizontalCarouselPagingViewHolder$Presenter;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class HorizontalCarouselPresenter extends RecyclerViewPresenter<Void> implements HorizontalCarouselPagingViewHolder$Presenter {

    private static final String logTag = HorizontalCarouselPresenter.class.getSimpleName();
    
    protected List<RecyclerViewPresenter> presenters;
    protected boolean tabletLayout;
    private boolean holderBound;

    /**
     * Set by the rotation runnable so that the next bind of an already bound holder advances the
     * pager.
     */
    boolean advancing;
    /**
     * -1 until setPresenters runs for the first time.
     */
    int currentIndex = -1;

    private long rotationTimerLength;
    private Handler rotationHandler;
    private Runnable rotationRunnable;

    protected HorizontalCarouselPresenter(Class<? extends ViewHolder> viewHolderClass, boolean isTablet) {
        super(viewHolderClass);
        configure(isTablet);
    }

    @Inject
    public HorizontalCarouselPresenter(@Named("is_tablet") boolean isTablet) {
        super(HorizontalCarouselPagingViewHolder.class);
        configure(isTablet);
    }

    private void configure(boolean isTablet) {
        setShowOverlayWhenOffline(false);
        tabletLayout = isTablet;
        // Default delay in milliseconds between automatic page turns, as passed to
        // Handler.postDelayed.
        rotationTimerLength = 5000;
    }

    public void setRotationTimerLength(long time) {
        this.rotationTimerLength = time;
    }

    public void setPresenters(List<RecyclerViewPresenter> presenters) {
        this.presenters = presenters;
        // Only the first call seeds the index; later calls keep the current position. With 4
        // presenters the seed is 1073741823 - 3 = 1073741820, which is page 0. That first call
        // divides by the list size, so the list must be non-empty then.
        if (this.currentIndex == -1) {
            // Start far from zero on a multiple of the page count so the carousel can page in both directions
            this.currentIndex = 1073741823 - (1073741823 % this.presenters.size());
        }
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder) {
        super.bindViewHolder(viewHolder);
        if (viewHolder instanceof HorizontalCarouselPagingViewHolder) {
            HorizontalCarouselPagingViewHolder holder = (HorizontalCarouselPagingViewHolder) viewHolder;
            // holderBound is false on the first bind and after onHidden, so the pager is rebuilt
            // at currentIndex; once bound, only a timer-driven bind moves it.
            if (!holderBound) {
                holder.setupForCarouselCells(presenters, currentIndex);
            } else if (advancing) {
                holder.advancePage(currentIndex);
            }
            holder.setupPageIndicator(presenters);
            holder.updatePagerIndicator(getCurrentPageIndex());
            if (!ListUtils.isEmpty(presenters)) {
                startCarouselRotationTimer();
            } else {
                stopCarouselRotationTimer();
            }
            holderBound = true;
        }
    }

    /**
     * presenters must be non-null here. An empty list gives page 0.
     */
    private int getCurrentPageIndex() {
        if (presenters.size() == 0) {
            return 0;
        }
        // For example currentIndex 1073741822 with 4 presenters gives page 2.
        return currentIndex % presenters.size();
    }

    @Override
    public void onBecameVisible() {
        startCarouselRotationTimer();
    }

    @Override
    protected void onHidden() {
        stopCarouselRotationTimer();
        // Makes the next bind rebuild the pager instead of advancing it.
        holderBound = false;
    }

    @Override
    public void onViewActive() {
        if (isVisible() && isCircular()) {
            startCarouselRotationTimer();
        }
    }

    @Override
    public void onViewPaused() {
        stopCarouselRotationTimer();
    }

    @Override
    public void userStartedInteraction() {
        stopCarouselRotationTimer();
    }

    @Override
    public int scrollingStateIdle(boolean userMoved, int currentPosition) {
        if (userMoved) {
            // A user swipe replaces the index with the pager's position, so timed rotation
            // continues from where the user stopped.
            currentIndex = currentPosition;
        }
        if (isCircular()) {
            startCarouselRotationTimer();
        }
        return getCurrentPageIndex();
    }

    @UiThread
    public void stopCarouselRotationTimer() {
        if (rotationHandler != null) {
            rotationHandler.removeCallbacks(rotationRunnable);
        }
    }

    @UiThread
    public void startCarouselRotationTimer() {
        // The handler is created on the first start, bound to the calling thread's looper; later
        // starts remove the pending run before posting, so at most one advance is queued.
        if (isCircular()) {
            if (rotationHandler == null) {
                rotationRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (isVisible()) {
                            // Advances only while visible and with more than one page; the run
                            // does not repost itself, so the next turn comes from a later start,
                            // such as the one in bindViewHolder.
                            if (presenters.size() > 1) {
                                advancing = true;
                                currentIndex++;
                                updateCellSafe();
                            }
                        }
                    }
                };
                rotationHandler = new Handler();
            } else {
                rotationHandler.removeCallbacks(rotationRunnable);
            }
            rotationHandler.postDelayed(rotationRunnable, rotationTimerLength);
        }
    }

    @Override
    public boolean isTablet() {
        return tabletLayout;
    }

    @Override
    public boolean canScrollHorizontally() {
        return isCircular();
    }

    @Override
    public boolean isCircular() {
        return !ListUtils.isEmpty(presenters) && presenters.size() > 1;
    }

    @Override
    public boolean showPageIndicator() {
        return true;
    }

    public String getCarouselTypeByIndex(int index) {
        // index is used as given, not reduced by the page count, so it must be a valid list
        // position; a null or empty list gives null.
        return (presenters == null || presenters.size() == 0) ? null : presenters.get(index).getViewHolderClass().getSimpleName();
    }

}
