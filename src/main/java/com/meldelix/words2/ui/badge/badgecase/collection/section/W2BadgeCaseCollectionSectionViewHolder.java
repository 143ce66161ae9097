/*
 * Binds one titled section of the badge collection. The title is formatted with the section's
 * badge count, and a nested RecyclerView's adapter receives the section's badge presenters. The
 * nested list is set up once in the constructor, with dp5 spacing from a margin decoration and no
 * change animations. No layout manager is set in this class.
 */
package com.meldelix.words2.ui.badge.badgecase.collection.section;

import android.content.res.Resources;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words.R;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.MarginDecoration;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;

public class W2BadgeCaseCollectionSectionViewHolder extends ViewHolder<W2BadgeCaseCollectionSectionViewHolder$Presenter>
{
  @BindView(R.id.badge_case_collection_section_title)
  TextView mTitle;
  @BindView(R.id.badge_case_collection_section_collection)
  RecyclerView mRecyclerView;

  RecyclerViewAdapter mAdapter;

  public W2BadgeCaseCollectionSectionViewHolder(ViewGroup parent)
  {
    super(parent, com.meldelix.wwf2.free.R.layout.badge_case_collection_section);
    setUpRecyclerView();
  }

  @Override
  public void bindPresenterData(W2BadgeCaseCollectionSectionViewHolder$Presenter presenter)
  {
    super.bindPresenterData(presenter);
    Resources res = itemView.getResources();
    // The title resource is a format string that takes the badge count. For example, a section of
    // 12 badges fills its placeholder with 12.
    mTitle.setText(res.getString(presenter.getDefaultTitleResId(), presenter.getNumBadges()));
    // The nested adapter was created in the constructor and only receives a new presenter list
    // here.
    mAdapter.setPresenters(presenter.getBadgePresenters());
  }

  private void setUpRecyclerView()
  {
    mAdapter = new RecyclerViewAdapter();

    // The decoration gets dp5 in its second and fourth arguments and zero in the first and third.
    mRecyclerView.addItemDecoration(new MarginDecoration(0, Words2UXMetrics.dp5, 0, Words2UXMetrics.dp5));
    mRecyclerView.setAdapter(mAdapter);

    /* Turn off change animations of the default item animator. */
    RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
    // Only a DefaultItemAnimator exposes this switch; it stops badge items from cross-fading when
    // their data is rebound.
    if (itemAnimator instanceof DefaultItemAnimator) {
      ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
    }
  }
}
