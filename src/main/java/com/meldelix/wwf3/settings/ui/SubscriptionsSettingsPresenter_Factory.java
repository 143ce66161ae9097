/*
 * Creates a SubscriptionsSettingsPresenter for Dagger, giving each new presenter the navigator the
 * provider returns when get() is called; the constructor and create() only store the provider, so
 * building the factory resolves nothing.
 */
package com.meldelix.wwf3.settings.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @hide from javadocs
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SubscriptionsSettingsPresenter_Factory implements Factory<SubscriptionsSettingsPresenter> {
  private final Provider<SubscriptionsSettingsNavigator> navigatorProvider;

  public SubscriptionsSettingsPresenter_Factory(
      Provider<SubscriptionsSettingsNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SubscriptionsSettingsPresenter get() {
    return new SubscriptionsSettingsPresenter(navigatorProvider.get());
  }

  public static Factory<SubscriptionsSettingsPresenter> create(
      Provider<SubscriptionsSettingsNavigator> navigatorProvider) {
    return new SubscriptionsSettingsPresenter_Factory(navigatorProvider);
  }
}
