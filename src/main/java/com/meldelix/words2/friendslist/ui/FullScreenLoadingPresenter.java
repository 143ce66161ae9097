/*
 * Presents a full-screen loading row through FullScreenLoadingViewHolder, with no offline overlay;
 * it carries no data, hence Void.
 */
package com.meldelix.words2.friendslist.ui;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf2.free.LoadingPresentable;

public class FullScreenLoadingPresenter extends RecyclerViewPresenter<Void> implements LoadingPresentable {
  public FullScreenLoadingPresenter() {
    super(FullScreenLoadingViewHolder.class);
    setShowOverlayWhenOffline(false);
  }
}
