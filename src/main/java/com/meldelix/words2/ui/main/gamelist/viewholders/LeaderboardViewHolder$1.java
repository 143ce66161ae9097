/*
 * Avatar-load callback for a leaderboard row. Only a completed load changes the view: it hides the
 * initial-letter placeholder. A failed or cancelled load leaves the letter showing.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.View;

import com.meldelix.words2.ui.common.AvatarViewLoader;

final class LeaderboardViewHolder$1 implements AvatarViewLoader.AvatarViewLoaderCallback {
  final LeaderboardViewHolder holder;

  LeaderboardViewHolder$1(final LeaderboardViewHolder holder) {
    super();
    this.holder = holder;
  }

  @Override
  public final void onFailed() {

  }

  @Override
  public final void onCancelled() {

  }

  @Override
  public final void onComplete() {
    holder.mAvatarLetterTextView.setVisibility(View.GONE);
  }
}
