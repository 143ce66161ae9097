/*
 * Hands out a new WatchToEarnErrorDialogNavigator bound to whichever activity the caller passes to
 * create.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class WatchToEarnErrorDialogNavigatorFactory {

  @Inject
  public WatchToEarnErrorDialogNavigatorFactory() {}

  /**
   * Needs no injected dependencies, so the activity is the only input.
   */
  public WatchToEarnErrorDialogNavigator create(Words2UXBaseActivity activity) {
    return new WatchToEarnErrorDialogNavigator(activity);
  }
}
