/*
 * Dagger factory for GdprRequestDataSettingsPresenter. It holds the navigator provider and, on
 * each get(), builds a new presenter around whatever that provider returns.
 */
package com.meldelix.words2.gdpr.ui;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GdprRequestDataSettingsPresenter_Factory implements Factory<GdprRequestDataSettingsPresenter> {
  private final Provider<GdprRequestDataScreenNavigator> screenNavigatorProvider;

  public GdprRequestDataSettingsPresenter_Factory(
      Provider<GdprRequestDataScreenNavigator> screenNavigatorProvider) {
    this.screenNavigatorProvider = screenNavigatorProvider;
  }

  @Override
  public GdprRequestDataSettingsPresenter get() {
    // Nothing is cached here: two get() calls yield two presenters, and the navigator is fetched
    // afresh each time.
    return new GdprRequestDataSettingsPresenter(screenNavigatorProvider.get());
  }

  public static Factory<GdprRequestDataSettingsPresenter> create(
      Provider<GdprRequestDataScreenNavigator> screenNavigatorProvider) {
    return new GdprRequestDataSettingsPresenter_Factory(screenNavigatorProvider);
  }
}
