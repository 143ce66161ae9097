/*
 * Supplies a SettingsPresenter for injection by taking a SettingsNavigator from its provider and
 * building a new presenter around it on each get call.
 */
package com.meldelix.words2.settings.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<SettingsNavigator> navigatorProvider;

  public SettingsPresenter_Factory(Provider<SettingsNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SettingsPresenter get() {
    return new SettingsPresenter(navigatorProvider.get());
  }

  public static Factory<SettingsPresenter> create(Provider<SettingsNavigator> navigatorProvider) {
    return new SettingsPresenter_Factory(navigatorProvider);
  }
}
