/*
 * Opens the profile card browser dialog for a DiscoverProfileCardData and records a view event.
 * execute does nothing when the activity is gone. Otherwise, for widget entries it first logs the
 * interaction time and stops widget updates, then shows the dialog. It counts a view only when the
 * data has a user with a User record.
 */
package com.meldelix.words2.discover.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.discover.domain.DiscoverManager;

import javax.inject.Inject;

@AutoFactory
public class DiscoverProfileCardNavigator extends BaseNavigator<DiscoverProfileCardData> {

  private Words2ZTrackHelper trackHelper;
  private DiscoverManager discoverManager;

  @Inject
  public DiscoverProfileCardNavigator(Words2UXBaseActivity activity,
      @Provided DiscoverManager discoverManager,
      @Provided Words2ZTrackHelper trackHelper) {
    super(activity);
    this.discoverManager = discoverManager;
    this.trackHelper = trackHelper;
  }

  @Override
  public void execute(DiscoverProfileCardData data) {
    Words2UXBaseActivity activity = getActivity();
    if (activity != null) {
      // Widget launches record the interaction before the dialog is shown.
      if (data.entryPoint() == DiscoverProfileCardData.EntryPoint.WIDGET) {
        discoverManager.logLastInteractionTime();
        discoverManager.setShouldUpdateWidget(false);
      }
      // A null or empty list falls back to the single-user dialog constructor.
      if (!ListUtils.isEmpty(data.discoverUserList())) {
        new DiscoverProfileCardBrowserDialog(activity, data.discoverUser(), data.dialogListener(), data.discoverUserList()).show();
      } else {
        new DiscoverProfileCardBrowserDialog(activity, data.discoverUser(), data.dialogListener()).show();
      }
      if (data.discoverUser() != null && data.discoverUser().getUser() != null) {
        trackHelper.countFlowsTappableFriendsMiniProfile("view", null, String.valueOf(data.discoverUser().getUser().getUserId()));
      }
    }
  }
}
