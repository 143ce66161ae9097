/*
 * Row view holder showing one streak view, which reads its data from the presenter interface each
 * time presenter data is bound.
 */
package com.meldelix.wwf3.streaks.ui;

import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.streaks.domain.StreakData;

public class TheirProfileStreaksViewHolder extends ViewHolder<TheirProfileStreaksViewHolder.Presenter> {

  public interface Presenter {
    StreakData getStreakData();
  }

  @BindView(R.id.their_profile_streaks_streak_view)
  StreakView mStreakView;

  public TheirProfileStreaksViewHolder(ViewGroup parent) {
    super(parent, R.layout.their_profile_streaks);
  }

  @Override
  public void bindPresenterData(Presenter cell) {
    super.bindPresenterData(cell);
    updateStreakView();
  }

  private void updateStreakView() {
    // Passes the presenter's current streak with the THEIR_PROFILE context; with
    // TheirProfileStreaksPresenter, that streak is null until its load completes.
    mStreakView.init(mPresenter.getStreakData(), StreakViewContext.THEIR_PROFILE);
  }
}
