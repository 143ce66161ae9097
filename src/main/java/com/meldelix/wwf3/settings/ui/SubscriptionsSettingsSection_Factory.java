/*
 * Creates a SubscriptionsSettingsSection for Dagger: each get() reads a presenter from the stored
 * provider and wraps it in a new section, so two calls give two sections even if the provider
 * returns the same presenter.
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
public final class SubscriptionsSettingsSection_Factory implements Factory<SubscriptionsSettingsSection> {
  private final Provider<SubscriptionsSettingsPresenter> presenterProvider;

  public SubscriptionsSettingsSection_Factory(Provider<SubscriptionsSettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SubscriptionsSettingsSection get() {
    return new SubscriptionsSettingsSection(presenterProvider.get());
  }

  public static Factory<SubscriptionsSettingsSection> create(
      Provider<SubscriptionsSettingsPresenter> presenterProvider) {
    return new SubscriptionsSettingsSection_Factory(presenterProvider);
  }
}
