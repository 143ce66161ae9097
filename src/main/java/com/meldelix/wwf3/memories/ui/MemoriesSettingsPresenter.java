/*
 * Flips its checked state on each tap, saves it as the memories preference and redraws the row.
 */
package com.meldelix.wwf3.memories.ui;

import com.meldelix.words2.settings.ui.CheckboxContentPresenter;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf3.R;

import javax.inject.Inject;

/**
 * Settings row that turns memories on or off for this user.
 */
public class MemoriesSettingsPresenter extends CheckboxContentPresenter {

  private final Words2UserPreferences preferences;

  @Inject
  public MemoriesSettingsPresenter(GetMemoriesSettingsUseCase getMemoriesSettingsUseCase,
                                   Words2UserPreferences preferences) {
    // Hands the row's label and the settings use case to the base presenter.
    super(R.string.memories_settings_text, getMemoriesSettingsUseCase);
    this.preferences = preferences;
  }

  @Override
  public void onCheckBoxClicked() {
    // The preference is written before the row is redrawn, so the stored value and the shown box
    // match after each tap; two quick taps restore the first state.
    checked = !checked;
    preferences.setMemoriesEnabled(checked);
    updateCellSafe();
  }

  @Override
  public int getBackgroundResource() {
    // a middle row of the privacy section
    return R.drawable.cell_bg_white_middle_states;
  }
}
