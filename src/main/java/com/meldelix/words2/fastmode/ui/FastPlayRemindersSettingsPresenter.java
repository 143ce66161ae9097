/*
 * Backs the fast play reminders checkbox row. The base presenter is given the label resource and
 * the read use case. A click flips the inherited checked flag, redraws the row and persists the
 * new value through the write use case.
 */
package com.meldelix.words2.fastmode.ui;

import com.meldelix.words2.fastmode.domain.GetFastPlayRemindersUseCase;
import com.meldelix.words2.fastmode.domain.SetFastPlayRemindersUseCase;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.settings.ui.CheckboxContentPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class FastPlayRemindersSettingsPresenter extends CheckboxContentPresenter
{
  private SettingsTaxonomyHelper settingsTaxonomyHelper;

  @Inject
  public FastPlayRemindersSettingsPresenter(final GetFastPlayRemindersUseCase getRemindersUseCase,
                                            final SetFastPlayRemindersUseCase setRemindersUseCase,
                                            final SettingsTaxonomyHelper settingsTaxonomyHelper)
  {
    super(R.string.game_settings_fastmode_notifs, getRemindersUseCase);
    this.setFastPlayRemindersUseCase = setRemindersUseCase;
    this.settingsTaxonomyHelper = settingsTaxonomyHelper;
  }

  @Override
  public void onCheckBoxClicked()
  {
    // Tracking runs before the flip, so the analytics call receives the state the box had before
    // the click.
    this.settingsTaxonomyHelper.onFastPlayReminderCheckboxClick(checked);
    checked = !checked;
    // The row is redrawn before the write is requested, so the checkbox shows the new state
    // without waiting on persistence.
    this.updateCellSafe();

    // persist the new setting
    setFastPlayRemindersUseCase.execute(checked);
  }

  @Override
  public int getBackgroundResource() {
    return R.drawable.cell_bg_white_middle_states;
  }

  private SetFastPlayRemindersUseCase setFastPlayRemindersUseCase;
}
