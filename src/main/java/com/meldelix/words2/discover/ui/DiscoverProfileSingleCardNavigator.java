/*
 * Shows DiscoverProfileSingleCardDialog for the card data's user and listener. Before that, it
 * updates DiscoverManager's widget state when the card comes from the widget.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.discover.domain.DiscoverManager;

import javax.inject.Inject;

/**
 * Opens the one-card profile dialog for the user of a DiscoverProfileCardData; the list of the
 * data, if any, is not browsed.
 */
public class DiscoverProfileSingleCardNavigator extends BaseNavigator<DiscoverProfileCardData> {

  private DiscoverManager discoverManager;

  @Inject
  public DiscoverProfileSingleCardNavigator(Words2UXBaseActivity activity,
      DiscoverManager discoverManager) {
    super(activity);
    this.discoverManager = discoverManager;
  }

  @Override
  public void execute(DiscoverProfileCardData data) {
    Words2UXBaseActivity activity = getActivity();
    // Nothing happens once the activity is gone.
    if (activity != null) {
      // As for the browser: a widget entry records the interaction and stops widget updates.
      if (data.entryPoint() == DiscoverProfileCardData.EntryPoint.WIDGET) {
        discoverManager.logLastInteractionTime();
        discoverManager.setShouldUpdateWidget(false);
      }
      // The listener may be null, as DiscoverProfileCardData allows.
      new DiscoverProfileSingleCardDialog(activity, data.discoverUser(), data.dialogListener()).show();
    }
  }
}
