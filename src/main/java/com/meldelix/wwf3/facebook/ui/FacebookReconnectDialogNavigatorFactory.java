/*
 * Builds a FacebookReconnectDialogNavigator for a given activity and resolves the presenter
 * factory from its provider on each create call.
 */
package com.meldelix.wwf3.facebook.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FacebookReconnectDialogNavigatorFactory {
  private final Provider<FacebookReconnectDialogPresenterFactory> presenterFactoryProvider;

  @Inject
  public FacebookReconnectDialogNavigatorFactory(
      Provider<FacebookReconnectDialogPresenterFactory> presenterFactoryProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  /**
   * The activity is passed per call rather than injected, so one factory can serve whichever
   * activity is current.
   */
  public FacebookReconnectDialogNavigator create(Words2UXBaseActivity activity) {
    return new FacebookReconnectDialogNavigator(activity, presenterFactoryProvider.get());
  }
}
