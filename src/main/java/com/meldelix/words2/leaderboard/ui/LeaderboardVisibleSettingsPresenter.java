/*
 * Drives the leaderboard-visibility checkbox row, which behaves differently in each direction.
 * Turning visibility on takes effect at once: it reports leaderboardVisibleSetToTrue, flips the
 * flag, redraws and saves true. Turning it off only redraws the cell and hands this presenter, as
 * a LeaderboardVisibilityListener, to MakeMeVisibleLeaderboardSettingsNavigator. That navigator
 * shows a confirmation dialog and, once false is saved, calls onLeaderboardVisibilityDisabled and
 * updateCellSafe back on this object.
 */
package com.meldelix.words2.leaderboard.ui;

import com.meldelix.words2.leaderboard.domain.GetLeaderboardVisibleNotifUseCase;
import com.meldelix.words2.leaderboard.domain.SetLeaderboardVisibleNotifUseCase;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.settings.ui.CheckboxContentPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class LeaderboardVisibleSettingsPresenter extends CheckboxContentPresenter implements LeaderboardVisibilityListener
{
  private SetLeaderboardVisibleNotifUseCase setLeaderboardVisibleNotifUseCase;
  private SettingsTaxonomyHelper settingsTaxonomyHelper;
  private MakeMeVisibleLeaderboardSettingsNavigator makeMeVisibleLeaderboardSettingsNavigator;

  @Inject
  public LeaderboardVisibleSettingsPresenter(GetLeaderboardVisibleNotifUseCase getLeaderboardVisibleNotifUseCase, SetLeaderboardVisibleNotifUseCase setLeaderboardVisibleNotifUseCase, SettingsTaxonomyHelper settingsTaxonomyHelper, MakeMeVisibleLeaderboardSettingsNavigator makeMeVisibleLeaderboardSettingsNavigator)
  {
    super(R.string.game_settings_leaderboard, getLeaderboardVisibleNotifUseCase);
    this.setLeaderboardVisibleNotifUseCase = setLeaderboardVisibleNotifUseCase;
    this.settingsTaxonomyHelper = settingsTaxonomyHelper;
    this.makeMeVisibleLeaderboardSettingsNavigator = makeMeVisibleLeaderboardSettingsNavigator;
  }

  @Override
  public void onCheckBoxClicked()
  {
    // While checked, the flag is left at true here. It changes only if the user confirms in the
    // dialog and the save reports success through the navigator's callback.
    if (checked) {
      this.updateCellSafe();
      this.makeMeVisibleLeaderboardSettingsNavigator.execute(this);
    } else {
      this.settingsTaxonomyHelper.leaderboardVisibleSetToTrue();
      // Reversing the state
      this.checked = !this.checked;
      // First update the UI cell.
      this.updateCellSafe();
      // Then save the new state.
      this.setLeaderboardVisibleNotifUseCase.execute(this.checked);
    }
  }

  @Override
  public int getBackgroundResource() {
    return R.drawable.cell_bg_white_top_states;
  }

  /**
   * This toggles rather than setting false, so it relies on being called only while checked. A
   * second call would flip the flag back to true.
   */
  @Override
  public void onLeaderboardVisibilityDisabled() {
    this.checked = !this.checked;
  }

}
