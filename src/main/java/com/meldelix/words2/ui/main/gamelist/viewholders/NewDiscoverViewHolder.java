/*
 * Game-list cell holding a horizontal, circular, snapping carousel of discover-user cards. While
 * the presenter's user list is empty, a loading view is shown. The first bind, or a bind after the
 * presenter flags new users, rebuilds the cards and jumps to the presenter's index. A later bind
 * only smooth-scrolls when the presenter asks to advance. Drag and idle scroll states go back to
 * the presenter, and card clicks are routed back through this holder.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.words.R;
import com.meldelix.words2.ui.discover.CustomLinearLayoutManager;
import com.meldelix.words2.ui.discover.SnappingRecyclerView;
import com.meldelix.words2.ui.discover.celldata.DiscoverEntryCell;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewDiscoverViewHolder extends ViewHolder<NewDiscoverViewHolder$Presenter> implements DiscoverEntryCell.Interactor {

  @BindView(R.id.discover_recyclerview)
  SnappingRecyclerView mRecyclerView;

  @BindView(R.id.progress_bar_discover_container)
  View mLoadingView;

  /**
   * Becomes true at the first non-empty bind, so later binds reuse the existing cards.
   */
  private boolean mHasBoundToPresenter;
  RecyclerViewAdapter mRecyclerViewAdapter;
  CustomLinearLayoutManager mLayoutManager;
  /**
   * Set when a drag starts and passed to the presenter whenever scrolling settles or the cards are
   * rebuilt.
   */
  boolean mScrollEventUserInvoked;

  public NewDiscoverViewHolder(ViewGroup parent) {
    super(parent, com.meldelix.wwf2.free.R.layout.discover_new_gamelist_cell);
    mLayoutManager = new CustomLinearLayoutManager(parent.getContext());
    // Makes the carousel scroll sideways.
    mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    mRecyclerView.setLayoutManager(mLayoutManager);
    mRecyclerView.setSnapMode(SnappingRecyclerView.SnapMode.LEFT);
    mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only a finger drag counts as user interaction. Flings and smooth scrolls that start in
        // code do not pass through the dragging state.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
          mScrollEventUserInvoked = true;
          mPresenter.userStartedInteraction();
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          // When scrolling settles, the presenter gets the last fully or partly visible position.
          mPresenter.scrollingStateIdle(mScrollEventUserInvoked, mLayoutManager.findLastVisibleItemPosition());
        }
      }
    });
    mRecyclerViewAdapter = new RecyclerViewAdapter();
    // A circular adapter lets the carousel wrap around past the last card.
    mRecyclerViewAdapter.setCircular(true);
    mRecyclerView.setAdapter(mRecyclerViewAdapter);
  }

  @Override
  public void bindPresenterData(NewDiscoverViewHolder$Presenter presenter) {
    super.bindPresenterData(presenter);
    // The page size is given to the snapping view before the data, so the first scroll uses it.
    mRecyclerView.setPageSize(mPresenter.getPageSize());
    setupForDiscoverUsers(mPresenter.getDiscoverUsers());
  }

  private void setupForDiscoverUsers(final List<DiscoverUser> discoverUsers) {
    final boolean isEmpty = ListUtils.isEmpty(discoverUsers);
    // A null or empty list shows only the loading view and leaves the current cards untouched.
    mLoadingView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    if (!isEmpty) {
      int index = mPresenter.getIndex();
      if (!mHasBoundToPresenter || mPresenter.hasNewDiscoverUsers()) {
        mHasBoundToPresenter = true;
        // The flag is cleared before rebuilding, so the next bind does not rebuild again unless
        // the presenter sets it once more.
        mPresenter.setHasNewDiscoverUsers(false);
        setupAdapterData(discoverUsers);
        // Jumps without animation to the saved index, then reports the idle state so the presenter
        // learns the visible range.
        mRecyclerView.scrollToPosition(index);
        mPresenter.scrollingStateIdle(mScrollEventUserInvoked, mLayoutManager.findLastVisibleItemPosition());
      } else if (mPresenter.shouldAdvancePage()) {
        // Smooth scrolling is skipped when the adapter holds no cards.
        if (mRecyclerViewAdapter != null && mRecyclerViewAdapter.getItemCount() != 0) {
          mRecyclerView.smoothScrollToPosition(mPresenter.getIndex());
        }
      }
    }
  }

  private void setupAdapterData(List<DiscoverUser> discoverUsers) {
    int cellWidth = mPresenter.getDiscoverEntryCellWidth();
    int numDiscoverUsers = discoverUsers.size();
    List presenters = new ArrayList<>();
    for (int i = 0; i < numDiscoverUsers; i++) {
      // Null users are skipped. For example, a list [a, null, b] gives 2 cards.
      DiscoverUser user = i < discoverUsers.size() ? discoverUsers.get(i) : null;
      if (user != null) {
        DiscoverEntryCell cell = new DiscoverEntryCell();
        cell.setWidth(cellWidth);
        cell.setDiscoverUser(user);
        // The holder acts as the card interactor, so profile and call-to-action clicks come back
        // here and go on to the presenter.
        cell.setInteractor(this);
        presenters.add(cell);
      }
    }
    mRecyclerViewAdapter.setPresenters(presenters);
  }

  @Override
  public void onDiscoverCellPlayerProfileSelected(DiscoverUser user) {
    mPresenter.onDiscoverViewProfileClicked(user);
  }

  @Override
  public void onDiscoverCellPlayerCTASelected(DiscoverUser user) {
    mPresenter.onDiscoverViewCTAClicked(user);
  }

}
