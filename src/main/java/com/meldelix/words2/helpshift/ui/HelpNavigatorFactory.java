/*
 * Injectable, stateless helper that builds a new HelpNavigator on each create call. The activity
 * and the HelpshiftManager are passed in as arguments rather than injected.
 */
package com.meldelix.words2.helpshift.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.helpshift.domain.HelpshiftManager;

import javax.inject.Inject;

/**
 * Builds a help navigator for the activity that opens the help screens.
 */
public final class HelpNavigatorFactory {
  @Inject
  public HelpNavigatorFactory() {
  }

  public HelpNavigator create(Words2UXBaseActivity activity, HelpshiftManager helpshiftManager) {
    return new HelpNavigator(activity, helpshiftManager);
  }
}
