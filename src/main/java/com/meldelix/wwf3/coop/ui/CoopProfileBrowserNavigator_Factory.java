/*
 * Builds a CoopProfileBrowserNavigator for each get() call, taking the starting activity from the
 * stored provider at that moment rather than at factory creation.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopProfileBrowserNavigator_Factory implements Factory<CoopProfileBrowserNavigator> {
  private final Provider<Words2UXBaseActivity> fromActivityProvider;

  public CoopProfileBrowserNavigator_Factory(Provider<Words2UXBaseActivity> fromActivityProvider) {
    this.fromActivityProvider = fromActivityProvider;
  }

  @Override
  public CoopProfileBrowserNavigator get() {
    return new CoopProfileBrowserNavigator(fromActivityProvider.get());
  }

  /**
   * Static shortcut that only wraps the constructor.
   */
  public static Factory<CoopProfileBrowserNavigator> create(Provider<Words2UXBaseActivity> fromActivityProvider) {
    return new CoopProfileBrowserNavigator_Factory(fromActivityProvider);
  }
}
