/*
 * Holds the full-screen loading layout, starting its progress animation each time a presenter is
 * bound and clearing it when the row is recycled.
 */
package com.meldelix.words2.friendslist.ui;

import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.wwf2.free.LoadingPresentable;
import com.meldelix.wwf2.free.R;

public class FullScreenLoadingViewHolder extends ViewHolder<LoadingPresentable> {

  /**
   * Butter Knife sets this field from the layout's view with this id.
   */
  @BindView(R.id.progressbar_contacts_loading)
  Words2ProgressView mProgressView;

  public FullScreenLoadingViewHolder(ViewGroup parent) {
    super(parent, R.layout.full_screen_loading_view);
  }

  @Override
  public void bindPresenterData(LoadingPresentable loadingPresentable) {
    super.bindPresenterData(loadingPresentable);
    startAnimation();
  }

  public void startAnimation() {
    mProgressView.startAnimation();
  }

  @Override
  public void onRecycled() {
    super.onRecycled();
    mProgressView.clearAnimation();
  }
}
