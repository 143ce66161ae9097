/*
 * Hosts a vertically scrolling nested RecyclerView for the badge case collection. The constructor
 * creates the adapter, layout manager and animator settings once. Each bind then hands the
 * presenter's current list of child presenters to that same adapter.
 */
package com.meldelix.words2.ui.badge.badgecase.collection;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.words.R;
import com.meldelix.words2.ui.discover.CustomLinearLayoutManager;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;

public class W2BadgeCaseCollectionViewHolder extends ViewHolder<W2BadgeCaseCollectionViewHolder$Presenter>
{
  @BindView(R.id.badge_case_collection_rv)
  RecyclerView mRecyclerView;

  RecyclerViewAdapter mAdapter;

  public W2BadgeCaseCollectionViewHolder(ViewGroup parent)
  {
    super(parent, com.meldelix.wwf2.free.R.layout.badge_case_collection);
    setUpRecyclerView();
  }

  @Override
  public void bindPresenterData(W2BadgeCaseCollectionViewHolder$Presenter presenter)
  {
    super.bindPresenterData(presenter);
    // The adapter is reused across binds; only its presenter list changes.
    mAdapter.setPresenters(presenter.getPresenters());
  }

  private void setUpRecyclerView()
  {
    mAdapter = new RecyclerViewAdapter();

    final CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this.itemView.getContext());
    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
    linearLayoutManager.setCanScrollVertically(true);
    mRecyclerView.setAdapter(mAdapter);
    // The adapter is attached before the layout manager, and both exist before any bind supplies
    // presenters.
    mRecyclerView.setLayoutManager(linearLayoutManager);

    /* Turn off change animations of the default item animator. */
    RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
    // Only a DefaultItemAnimator has this switch, and other animators are left unchanged. Turning
    // it off stops item updates from cross-fading when presenters are rebound.
    if (itemAnimator instanceof DefaultItemAnimator) {
      ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
    }
  }
}
