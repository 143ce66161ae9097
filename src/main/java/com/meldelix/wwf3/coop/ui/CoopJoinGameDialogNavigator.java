/*
 * Chooses between two dialogs when a co-op join is requested. If the quality-of-service config
 * reports the service unavailable, a feature-disabled navigator is built for the current activity
 * and run. Otherwise a new search dialog presenter is built and shown on that activity. Both
 * factories are called on every execute, so no dialog object is reused between calls.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.qualityofservice.domain.QualityOfServiceEOSConfig;

import javax.inject.Inject;

/**
 * Starts the search for a co-op game from an entry point: while the co-op service is reported
 * unavailable, the feature-disabled dialog is shown instead of the search dialog.
 */
public class CoopJoinGameDialogNavigator extends BaseNavigator<CoopJoinGameDialogNavigator.SourceType> {

  /**
   * Where the join was started from.
   */
  public enum SourceType {
    ENTRY_POINTS
  }

  private final SearchGameDialogPresenterFactory mSearchGameDialogPresenterFactory;
  private final CoopFeatureDisabledDialogNavigatorFactory mCoopFeatureDisabledDialogNavigatorFactory;
  private final QualityOfServiceEOSConfig mQualityOfServiceEOSConfig;

  @Inject
  public CoopJoinGameDialogNavigator(SearchGameDialogPresenterFactory searchGameDialogPresenterFactory,
                                     CoopFeatureDisabledDialogNavigatorFactory coopFeatureDisabledDialogNavigatorFactory,
                                     QualityOfServiceEOSConfig qualityOfServiceEOSConfig,
                                     Words2UXBaseActivity fromActivity) {
    super(fromActivity);
    mSearchGameDialogPresenterFactory = searchGameDialogPresenterFactory;
    mCoopFeatureDisabledDialogNavigatorFactory = coopFeatureDisabledDialogNavigatorFactory;
    mQualityOfServiceEOSConfig = qualityOfServiceEOSConfig;
  }

  @Override
  public void execute(SourceType sourceType) {
    Words2UXBaseActivity activity = getActivity();
    // Without an activity nothing is shown.
    if (activity == null) {
      return;
    }

    // The config is read on each call, so a change in availability applies to the next join
    // attempt without rebuilding this navigator.
    if (mQualityOfServiceEOSConfig.shouldShowTVTUnavailableDialog()) {
      mCoopFeatureDisabledDialogNavigatorFactory.create(activity).execute(null);
    } else {
      // The presenter is created with no arguments, and the activity is supplied only when it is
      // shown.
      mSearchGameDialogPresenterFactory.create().show(activity);
    }
  }
}
