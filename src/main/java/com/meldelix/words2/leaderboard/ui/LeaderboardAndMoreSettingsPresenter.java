/*
 * Drives the settings checkbox row for leaderboard-and-more notifications. The base class gets the
 * row title and the getter use case. Each click flips the local checked flag, redraws the cell,
 * then passes the new value to the setter use case.
 */
package com.meldelix.words2.leaderboard.ui;

import com.meldelix.words2.leaderboard.domain.GetLeaderboardAndMoreNotifUseCase;
import com.meldelix.words2.leaderboard.domain.SetLeaderboardAndMoreNotifUseCase;
import com.meldelix.words2.settings.ui.CheckboxContentPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class LeaderboardAndMoreSettingsPresenter extends CheckboxContentPresenter
{
  private SetLeaderboardAndMoreNotifUseCase setLeaderboardAndMoreNotifUseCase;

  @Inject
  public LeaderboardAndMoreSettingsPresenter(GetLeaderboardAndMoreNotifUseCase getLeaderboardAndMoreNotifUseCase, SetLeaderboardAndMoreNotifUseCase setLeaderboardAndMoreNotifUseCase)
  {
    super(R.string.game_settings_misc_notifs, getLeaderboardAndMoreNotifUseCase);
    this.setLeaderboardAndMoreNotifUseCase = setLeaderboardAndMoreNotifUseCase;
  }

  /**
   * The flag is flipped before both calls, so the redraw and the value passed to execute agree.
   * For example, a checked row becomes unchecked and false is sent.
   */
  @Override
  public void onCheckBoxClicked()
  {
    // Reversing the state
    this.checked = !this.checked;
    // First update the UI cell.
    this.updateCellSafe();
    // Then save the new state.
    this.setLeaderboardAndMoreNotifUseCase.execute(this.checked);
  }

  /**
   * Middle-cell background states, unlike the visibility row, which uses the top-cell drawable.
   */
  @Override
  public int getBackgroundResource() {
    return R.drawable.cell_bg_white_middle_states;
  }
}
