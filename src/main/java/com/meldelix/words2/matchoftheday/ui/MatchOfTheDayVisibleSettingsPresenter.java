/*
 * Presents the settings checkbox for match-of-the-day visibility notifications. The superclass
 * receives the default title and the get use case, and each click toggles the state and saves it
 * through the set use case.
 */
package com.meldelix.words2.matchoftheday.ui;

import android.text.TextUtils;

import com.meldelix.words2.matchoftheday.domain.GetMatchOfTheDayVisibleNotifUseCase;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.SetMatchOfTheDayVisibleNotifUseCase;
import com.meldelix.words2.settings.ui.CheckboxContentPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class MatchOfTheDayVisibleSettingsPresenter extends CheckboxContentPresenter {

  private SetMatchOfTheDayVisibleNotifUseCase setNotifUseCase;

  @Inject
  public MatchOfTheDayVisibleSettingsPresenter(GetMatchOfTheDayVisibleNotifUseCase getNotifUseCase,
                                               SetMatchOfTheDayVisibleNotifUseCase setNotifUseCase,
                                               MatchOfTheDayEOSConfig config) {

    super(R.string.game_settings_motd_default, getNotifUseCase);

    // The title stays the default string unless the config has a cell title. A cell title is
    // formatted into game_settings_motd and the cell is refreshed to show it.
    if (!TextUtils.isEmpty(config.getCellTitle())) {
      final String settingsTitle = mContext.getString(R.string.game_settings_motd, config.getCellTitle());
      mTitle = settingsTitle;
      updateCellSafe();
    }
    this.setNotifUseCase = setNotifUseCase;
  }

  @Override
  public void onCheckBoxClicked() {
    // Flips checked, saves the new value, and then refreshes the cell so the checkbox shows what
    // was saved.
    checked ^= true;
    setNotifUseCase.execute(checked);
    updateCellSafe();
  }

  @Override
  public int getBackgroundResource() {
    return R.drawable.cell_bg_white_middle_states;
  }
}
