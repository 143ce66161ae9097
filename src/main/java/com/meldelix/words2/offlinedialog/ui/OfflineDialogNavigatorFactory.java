/*
 * Builds one OfflineDialogNavigator per call, pairing the caller's activity with a navigator
 * factory taken from the injected provider at that moment.
 */
package com.meldelix.words2.offlinedialog.ui;

import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Makes an OfflineDialogNavigator for the given activity. Every call returns a new navigator.
 */
public final class OfflineDialogNavigatorFactory {
  private final Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider;

  @Inject
  public OfflineDialogNavigatorFactory(Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider) {
    this.navigatorFactoryProvider = navigatorFactoryProvider;
  }

  public OfflineDialogNavigator create(Words2UXBaseActivity activity) {
    // The provider is asked on every create, not once at injection, so each navigator gets
    // whatever instance the provider hands out at that time.
    return new OfflineDialogNavigator(activity, navigatorFactoryProvider.get());
  }
}
