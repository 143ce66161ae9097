/*
 * Shows a horizontally snapping carousel of cells with a radio-button page indicator, driven by a
 * Presenter that owns the page index and the auto-rotation timer. setViewLifecycleListener must
 * run before bindPresenter, because it creates the adapter and layout manager that bindPresenter
 * uses and registers the scroll listener. On a bind the holder either smooth-scrolls one step, for
 * a rebind caused by rotation, or jumps to the presenter's index. It then rebuilds the indicator
 * if needed, checks the current page and starts or stops the timer. The scroll listener reports
 * drag starts and settled scrolls back to the presenter, which chooses the page.
 */
package com.meldelix.words2.common.recyclerview;

import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class HorizontalCarouselPagingViewHolder<HCPresenter extends HorizontalCarouselPagingViewHolder.Presenter> extends ViewHolder<HCPresenter> {

  /**
   * Implemented by HorizontalCarouselPresenter; getIndex is a large virtual position, while
   * currentPageIndex is that position modulo the cell count.
   */
  public interface Presenter {
    List<RecyclerViewPresenter> getCarouselCells();
    int getRadioButtonDrawableResId();
    boolean isCircular();
    boolean isTablet();
    boolean shouldAdvancePage();
    boolean autoRotateDisabled();
    boolean showPageIndicator();
    boolean canScrollHorizontally();
    void startCarouselRotationTimer();
    void stopCarouselRotationTimer();
    int currentPageIndex();
    int getIndex();
    void userStartedInteraction();
    int scrollingStateIdle(boolean scrollStartedByUser, int currentPage);
    boolean hasBoundToViewHolder();
    void setHasBoundToViewHolder(boolean boundToViewHolder);
  }

  @BindView(R.id.carousel_relative_layout)
  protected ViewGroup mRootLayout;
  @BindView(R.id.carousel_recycler_view)
  protected SnappingRecyclerView mRecyclerView;
  @BindView(R.id.carousel_page_radio_group)
  protected RadioGroup mRadioGroup;

  /**
   * Null until setViewLifecycleListener runs.
   */
  private RecyclerViewAdapter mRecyclerViewAdapter;
  CustomLinearLayoutManager mLayoutManager;
  private Words2ZTrackHelper mTrackHelper;
  /**
   * Remembers which drawable built the current radio buttons, so a change forces a rebuild.
   */
  private int mRadioButtonDrawableResId;

  // To prevent carousel rotation invoked scroll event to set current page defined by user invoked scroll event
  boolean mScrollEventUserInvoked;

  public HorizontalCarouselPagingViewHolder(ViewGroup parent) {
    super(parent, R.layout.cell_horizontal_carousel_paging_indicator);
    mTrackHelper = Words2ZTrackHelper.getInstance();
  }

  public HorizontalCarouselPagingViewHolder(ViewGroup parent, int layout) {
    super(parent, layout);
    mTrackHelper = Words2ZTrackHelper.getInstance();
  }

  @Override
  public void setViewLifecycleListener(ViewLifecycleListener viewLifecycleListener) {
    super.setViewLifecycleListener(viewLifecycleListener);

    // The adapter needs the listener that super just stored, so this must follow the super call.
    // It starts circular, and bindPresenter replaces that with the presenter's own value.
    mRecyclerViewAdapter = new RecyclerViewAdapter(mViewLifecycleListener);
    mRecyclerViewAdapter.setCircular(true);
    mLayoutManager = new CustomLinearLayoutManager(getContext());
    mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

    mRecyclerView.setLayoutManager(mLayoutManager);
    // The system display metrics give the full screen width in pixels, so the carousel is never
    // narrower than the display.
    DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
    int width = metrics.widthPixels;
    mRecyclerView.setMinimumWidth(width);
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setAdapter(mRecyclerViewAdapter);

    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        synchronized (this) {
          if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (mPresenter != null) {
              // The last visible adapter position is reported as the page. The presenter keeps it
              // only for user-started scrolls and returns it modulo the cell count; with 3 cells,
              // position 1073741824 yields page 1, which checks the radio button with id 1.
              int currentPage = mPresenter.scrollingStateIdle(mScrollEventUserInvoked, mLayoutManager.findLastVisibleItemPosition());
              updatePagerIndicator(currentPage);
              // Reset so that a later rotation-driven scroll does not overwrite the presenter's
              // index.
              mScrollEventUserInvoked = false;
            }
          } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            if (mPresenter != null) {
              // Dragging only starts from touch, so this marks the scroll as the user's; the
              // presenter then stops the rotation timer.
              mScrollEventUserInvoked = true; // Scroll event started by users
              mPresenter.userStartedInteraction();
            }
          }
        }
      }
    });
  }

  @Override
  public void bindPresenter(HCPresenter presenter) {
    super.bindPresenter(presenter);

    mRecyclerViewAdapter.setCircular(presenter.isCircular());
    mRecyclerViewAdapter.setPresenters(presenter.getCarouselCells());
    mLayoutManager.setCanScrollHorizontally(presenter.canScrollHorizontally());

    // After the first bind, with auto-rotation on, the holder only animates when the presenter has
    // asked to advance. A first bind, or one with rotation disabled, jumps to the index without
    // animation.
    if (presenter.hasBoundToViewHolder() && !presenter.autoRotateDisabled()) {
      if (presenter.shouldAdvancePage()) {
        advancePage(presenter.getIndex());
      }
    } else {
      setupForCarouselCells(presenter.getCarouselCells(), presenter.getIndex());
    }

    setupPageIndicator(presenter.getCarouselCells());
    // Page 0 after a rebuild is checked already; this moves the check to the presenter's current
    // page.
    updatePagerIndicator(presenter.currentPageIndex());

    // An empty list stops the timer; the presenter's start also returns early when there are fewer
    // than two cells.
    if(!ListUtils.isEmpty(presenter.getCarouselCells())) {
      presenter.startCarouselRotationTimer();
    } else {
      presenter.stopCarouselRotationTimer();
    }

    // Set last so that later binds take the advance path above.
    presenter.setHasBoundToViewHolder(true);
  }

  private void advancePage(int index) {
    mRecyclerView.smoothScrollToPosition(index);
  }

  /**
   * Rebuilds only when the cell count or the indicator drawable changed, rather than recreating
   * buttons on every bind.
   */
  private boolean shouldRefreshRadioGroup() {
    return mRadioGroup.getChildCount() != mPresenter.getCarouselCells().size()
        || mRadioButtonDrawableResId != mPresenter.getRadioButtonDrawableResId();
  }

  private void setupPageIndicator(List<RecyclerViewPresenter> presenters) {
    int count = presenters.size();
    // With zero or one cell, or when the presenter turns the indicator off, the buttons are
    // removed and the group is hidden.
    if (count <= 1 || (mPresenter != null && !mPresenter.showPageIndicator())) {
      mRadioGroup.removeAllViews();
      mRadioGroup.setVisibility(View.GONE);
      return;
    }

    if (mRadioGroup == null || !shouldRefreshRadioGroup()) {
      return;
    }
    mRadioGroup.removeAllViews();
    mRadioGroup.setVisibility(View.VISIBLE);

    mRadioButtonDrawableResId = mPresenter.getRadioButtonDrawableResId();

    for (int i = 0; i < count; ++i) {
      RadioButton radioButton = new RadioButton(itemView.getContext());
      radioButton.setWidth(Words2UXMetrics.pageIndicatorWidth);
      // The id equals the page position, so updatePagerIndicator can find the button with
      // findViewById(index).
      radioButton.setId(i);
      radioButton.setButtonDrawable(mRadioButtonDrawableResId);
      radioButton.setBackgroundColor(Color.TRANSPARENT);

      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);
      if (i != count - 1) { // Don't make right margin for the last radio button
        layoutParams.rightMargin = Words2UXMetrics.pageIndicatorSpacing;
      }
      // Select the first item (focus)
      if (i == 0) {
        radioButton.setChecked(true);
      }

      mRadioGroup.addView(radioButton);
      // These params replace the defaults the group assigned during addView, which keeps the
      // spacing.
      radioButton.setLayoutParams(layoutParams);
    }
  }

  final void updatePagerIndicator(int index) {
    // An index without a matching button, such as on an emptied indicator, leaves the selection
    // unchanged.
    RadioButton radioButton = (RadioButton) mRadioGroup.findViewById(index);
    if (radioButton != null) {
      radioButton.setChecked(true);
    }
  }

  private void setupForCarouselCells(List<RecyclerViewPresenter> carouselCells, int index) {
    mRecyclerViewAdapter.setCircular(mPresenter.isCircular());
    mRecyclerViewAdapter.setPresenters(carouselCells);
    // Offset 0 puts the cell at the start edge without animation.
    mLayoutManager.scrollToPositionWithOffset(index, 0);
  }

}
