/*
 * A settings row that opens profile editing: a click records a profile-flow analytics event, runs
 * the navigator and then redraws the row. It uses a white background with pressed states and stays
 * enabled without a network.
 */
package com.meldelix.words2.ui.settings.presenter;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.editprofile.ui.EditProfileNavigator;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class EditProfilePresenter extends SettingsOptionWithLinkPresenter {
  private EditProfileNavigator navigator;
  private Words2ZTrackHelper trackHelper;

  @Inject
  public EditProfilePresenter(final EditProfileNavigator navigator, final Words2ZTrackHelper trackHelper) {
    super(R.string.profile_edit_title);

    selectable = false;

    this.navigator = navigator;
    this.trackHelper = trackHelper;
  }

  @Override
  public void onCellClicked() {
    // Tracking comes before navigation, so the event is already recorded even if the navigator
    // throws.
    trackHelper.countFlowsProfile("profile_screen", "clicked", "edit_entry", null, null);
    navigator.execute(null);
    updateCellSafe();
  }

  @Override
  public int getBackgroundResource() {
    return R.drawable.cell_bg_white_states;
  }

  @Override
  public boolean isDisabledWhenOffLine() {
    return false;
  }
}
