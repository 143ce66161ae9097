/*
 * Lets injected code build a TwoButtonDialogNavigator for a given activity: Dagger provides the
 * stateless factory, and callers pass the activity to create.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class TwoButtonDialogNavigatorFactory {

  @Inject
  public TwoButtonDialogNavigatorFactory() {}

  /**
   * Each call builds a fresh navigator bound to the given activity; the factory keeps no state.
   */
  public TwoButtonDialogNavigator create(Words2UXBaseActivity activity) {
    return new TwoButtonDialogNavigator(activity);
  }
}
