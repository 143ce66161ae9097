package com.meldelix.words2.discover.ui;

import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.CustomLinearLayoutManager;
import com.meldelix.words2.common.recyclerview.MarginDecoration;
import com.meldelix.words2.common.recyclerview.SnappingRecyclerView;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.friendslist.ui.FullScreenLoadingPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a horizontal, circular, snapping carousel of discover entry cells to a Presenter.
 * setViewLifecycleListener must run before binding because it creates the adapter.
 * bindPresenterData applies layout values, then shows a loading cell until users arrive. After
 * that, the adapter is filled on first bind or when the presenter flags new users, and the saved
 * index is restored. A scroll listener reports drags and idle positions back to the presenter.
 */
public class DiscoverViewHolder extends ViewHolder<DiscoverViewHolder.Presenter> {

  @BindView(R.id.discover_layout) ViewGroup mLayout;
  @BindView(R.id.discover_recyclerview) SnappingRecyclerView mRecyclerView;
  CustomLinearLayoutManager mLayoutManager;

  RecyclerViewAdapter mRecyclerViewAdapter;

  private boolean mHasBoundToPresenter = false;
  private boolean mHasStartedLoadingIndicator = false;
  /**
   * Is set when a drag starts and cleared after the next idle report, so the presenter can tell
   * swipes from programmatic scrolls.
   */
  private boolean mScrollEventUserInvoked = false;

  public DiscoverViewHolder(ViewGroup parentView) {
    super(parentView, R.layout.discover_new_gamelist_cell);
    mLayoutManager = new CustomLinearLayoutManager(parentView.getContext());
    mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    mRecyclerView.setLayoutManager(mLayoutManager);

    mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
          if (mPresenter != null) {
            mScrollEventUserInvoked = true;
            mPresenter.userStartedInteraction();
          }
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          if (mPresenter != null) {
            // Reports whether this scroll came from the user, along with the last fully or partly
            // visible position.
            mPresenter.scrollingStateIdle(mScrollEventUserInvoked, mLayoutManager.findLastVisibleItemPosition());
            mScrollEventUserInvoked = false;
          }
        }
      }
    });
  }

  @Override
  public void setViewLifecycleListener(
      ViewLifecycleListener viewLifecycleListener) {
    super.setViewLifecycleListener(viewLifecycleListener);
    // The adapter is created here rather than in the constructor because it needs the lifecycle
    // listener. Binding before this call would leave it null.
    mRecyclerViewAdapter = new RecyclerViewAdapter(mViewLifecycleListener);
    mRecyclerViewAdapter.setCircular(true);
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setAdapter(mRecyclerViewAdapter);
  }

  @Override
  public void bindPresenterData(Presenter presenter) {
    super.bindPresenterData(presenter);

    mLayout.setBackgroundResource(mPresenter.getBackgroundResource());
    ViewGroup.LayoutParams params = mLayout.getLayoutParams();
    params.height = mPresenter.getLayoutHeight();
    mLayout.setLayoutParams(params);

    // When the presenter adds no cell margins and the loading cell is showing, the list shifts
    // left by half a cell. A cell width of 400 gives a left margin of -200.
    if (!mPresenter.shouldAddCellMargins() && mHasStartedLoadingIndicator) {
      ViewGroup.MarginLayoutParams loadingIndicatorParams = (ViewGroup.MarginLayoutParams) mRecyclerView.getLayoutParams();
      loadingIndicatorParams.setMargins(-mPresenter.getDiscoverEntryCellWidth() / 2, 0, 0, 0);
    }

    mRecyclerView.setPageSize(mPresenter.getPageSize());
    mRecyclerView.setSnapMode(mPresenter.getSnapMode());
    mRecyclerView.setLeftScrollMargin(mPresenter.getLeftScrollMargin());
    mRecyclerView.setRightScrollMargin(mPresenter.getRightScrollMargin());

    setupForDiscoverUsers(mPresenter.getDiscoverUsers());
  }

  /**
   * An empty list shows the loading cell once. Later empty binds change nothing, so the loading
   * cell stays until users arrive or the holder is recycled.
   */
  private void setupForDiscoverUsers(List<DiscoverEntryCell> discoverUserList) {
    boolean isEmpty = ListUtils.isEmpty(discoverUserList);
    if (isEmpty && !mHasStartedLoadingIndicator) {
      startLoadingIndicator();
      mHasStartedLoadingIndicator = true;
      return;
    }

    if (!isEmpty) {
      int savedIndex = mPresenter.getIndex();

      // The adapter is replaced only on the first bind or when the presenter reports new users.
      // The new-users flag is cleared first, so the same data is not loaded twice.
      if (!mHasBoundToPresenter || mPresenter.hasNewDiscoverUsers()) {

        // The margin decoration is added only on the first bind, so repeated binds do not stack
        // extra left margins.
        if (!mHasBoundToPresenter && mPresenter.shouldAddCellMargins()) {
          mRecyclerView.addItemDecoration(new MarginDecoration(mPresenter.getLeftMarginDecoration(), 0, 0, 0));
        }

        mHasBoundToPresenter = true;
        mPresenter.setHasNewDiscoverUsers(false);
        setupAdapterData(discoverUserList);
        ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(savedIndex, 0);
        // Reports idle right after restoring the index, so the presenter learns which item is now
        // last visible.
        mPresenter.scrollingStateIdle(mScrollEventUserInvoked, mLayoutManager.findLastVisibleItemPosition());
      }
      else if (mPresenter.shouldAdvancePage()) {
        if (mRecyclerViewAdapter != null && mRecyclerViewAdapter.getItemCount() != 0) {
          mRecyclerView.smoothScrollToPosition(mPresenter.getIndex());
        }
      }
    }
  }

  private void setupAdapterData(List<DiscoverEntryCell> discoverUserList) {
    mRecyclerViewAdapter.setPresenters(discoverUserList);
  }

  private void startLoadingIndicator() {
    FullScreenLoadingPresenter fullScreenLoadingPresenter = new FullScreenLoadingPresenter();
    List presenters = new ArrayList<>();
    presenters.add(fullScreenLoadingPresenter);
    // A single loading presenter replaces whatever the adapter held.
    mRecyclerViewAdapter.setPresenters(presenters);
  }

  public String getFromScreen() {
    return mPresenter.getFromScreen();
  }

  @Override
  public void onRecycled() {
    super.onRecycled();

    // Clearing this lets the next bind of a recycled holder show the loading cell again.
    mHasStartedLoadingIndicator = false;
  }

  /**
   * Provides the data, layout values and scroll state that this holder reads, and receives its
   * scroll and click events.
   */
  public interface Presenter {
    List<DiscoverEntryCell> getDiscoverUsers();

    int getPageSize();

    SnappingRecyclerView.SnapMode getSnapMode();

    int getDiscoverEntryCellWidth();

    int getLeftScrollMargin();

    int getRightScrollMargin();

    int getIndex();

    void scrollingStateIdle(boolean userInvoked, int lastVisiblePosition);
    void userStartedInteraction();

    String getFromScreen();

    void onDiscoverViewProfileClicked(DiscoverUser discoverUser);
    void onDiscoverViewCTAClicked(DiscoverUser discoverUser);

    void advancePage();
    boolean shouldAdvancePage();

    boolean shouldAddCellMargins();
    int getLeftMarginDecoration();

    int getLayoutHeight();

    @DrawableRes
    int getBackgroundResource();

    boolean hasNewDiscoverUsers();
    void setHasNewDiscoverUsers(boolean hasNew);
  }
}
