/*
 * Presents the solo series notification setting as a checkbox cell. The parent receives the label
 * string and the use case that reads the current value. A click sends the
 * soloChallengeNotifOptInUpdated event through rnHelper and flips the box at once. It then asks
 * the set use case to store the new value and shows whatever value that use case hands back.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.settings.ui.CheckboxContentPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.soloseries.domain.GetSoloSeriesNotificationsEnabledUseCase;
import com.meldelix.wwf3.soloseries.domain.SetSoloSeriesNotificationsEnabledUseCase;

import javax.inject.Inject;

/**
 * Settings presenter for toggling solo series notifications.
 */
public class SoloSeriesNotifsSettingsPresenter extends CheckboxContentPresenter {

  /**
   * Field-injected after construction, so it is null until the members injector runs;
   * onCheckBoxClicked dereferences it before anything else.
   */
  @Inject
  RNHelper rnHelper;
  private final SetSoloSeriesNotificationsEnabledUseCase setNotificationsEnabledUseCase;

  @Inject
  public SoloSeriesNotifsSettingsPresenter(
      GetSoloSeriesNotificationsEnabledUseCase getNotificationsEnabledUseCase,
      SetSoloSeriesNotificationsEnabledUseCase setNotificationsEnabledUseCase) {
    super(R.string.ss_notification_settings_text, getNotificationsEnabledUseCase);
    this.setNotificationsEnabledUseCase = setNotificationsEnabledUseCase;
  }

  @Override
  public void onCheckBoxClicked() {
    rnHelper.sendEvent("soloChallengeNotifOptInUpdated", null);
    // Flipped and redrawn before the write so the cell responds immediately. The callback then
    // overwrites checked with the value passed back, so if that value is false the box returns to
    // unchecked.
    checked = !checked;
    updateCellSafe();
    setNotificationsEnabledUseCase.execute(checked, value -> updateChecked(value));
  }

  private void updateChecked(Boolean value) {
    checked = value;
    updateCellSafe();
  }

  @Override
  public int getBackgroundResource() {
    return R.drawable.cell_bg_white_bottom_states;
  }
}
