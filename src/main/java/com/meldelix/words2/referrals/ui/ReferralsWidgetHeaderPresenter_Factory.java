/*
 * Dagger Factory for ReferralsWidgetHeaderPresenter that keeps the settings navigator Provider and
 * builds a new presenter on every get call; the static create only wraps the given Provider in a
 * new factory.
 */
package com.meldelix.words2.referrals.ui;

import com.meldelix.words2.settings.ui.SettingsNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralsWidgetHeaderPresenter_Factory implements Factory<ReferralsWidgetHeaderPresenter> {
  private final Provider<SettingsNavigator> settingsNavigatorProvider;

  public ReferralsWidgetHeaderPresenter_Factory(Provider<SettingsNavigator> settingsNavigatorProvider) {
    this.settingsNavigatorProvider = settingsNavigatorProvider;
  }

  @Override
  public ReferralsWidgetHeaderPresenter get() {
    // Nothing is cached, so each call yields a distinct presenter.
    return new ReferralsWidgetHeaderPresenter(settingsNavigatorProvider.get());
  }

  public static Factory<ReferralsWidgetHeaderPresenter> create(Provider<SettingsNavigator> settingsNavigatorProvider) {
    return new ReferralsWidgetHeaderPresenter_Factory(settingsNavigatorProvider);
  }
}
