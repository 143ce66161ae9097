/*
 * Lets injected code build a ConfirmationDialogNavigator for an activity known only at run time:
 * Dagger supplies the factory, and callers pass the activity to create.
 */
package com.meldelix.words2.common.dialogs.confirmation;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class ConfirmationDialogNavigatorFactory {

  @Inject
  public ConfirmationDialogNavigatorFactory() {}

  /**
   * Each call builds a fresh navigator bound to the given activity; the factory keeps no state.
   */
  public ConfirmationDialogNavigator create(Words2UXBaseActivity activity) {
    return new ConfirmationDialogNavigator(activity);
  }
}
