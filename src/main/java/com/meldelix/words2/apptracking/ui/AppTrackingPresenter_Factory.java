/*
 * Dagger factory for AppTrackingPresenter. get asks the provider for a SettingsNavigator and hands
 * it to the presenter's constructor, creating a new presenter on each call; create is the static
 * entry that wraps a provider.
 */
package com.meldelix.words2.apptracking.ui;

import com.meldelix.words2.settings.ui.SettingsNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppTrackingPresenter_Factory implements Factory<AppTrackingPresenter> {
  private final Provider<SettingsNavigator> navigatorProvider;

  public AppTrackingPresenter_Factory(Provider<SettingsNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public AppTrackingPresenter get() {
    return new AppTrackingPresenter(navigatorProvider.get());
  }

  public static Factory<AppTrackingPresenter> create(
      Provider<SettingsNavigator> navigatorProvider) {
    return new AppTrackingPresenter_Factory(navigatorProvider);
  }
}
