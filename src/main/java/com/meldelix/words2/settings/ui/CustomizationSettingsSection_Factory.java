/*
 * Dagger factory that creates a new CustomizationSettingsSection on each get call. It uses the
 * enabled-languages presenter resolved at that moment from the provider stored at construction.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.languageselector.ui.EnabledLanguagesSettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomizationSettingsSection_Factory implements Factory<CustomizationSettingsSection> {
  private final Provider<EnabledLanguagesSettingsPresenter> enabledLanguagesSettingsPresenterProvider;

  public CustomizationSettingsSection_Factory(
      Provider<EnabledLanguagesSettingsPresenter> enabledLanguagesSettingsPresenterProvider) {
    this.enabledLanguagesSettingsPresenterProvider = enabledLanguagesSettingsPresenterProvider;
  }

  @Override
  public CustomizationSettingsSection get() {
    // One provider lookup per section built.
    return new CustomizationSettingsSection(enabledLanguagesSettingsPresenterProvider.get());
  }

  public static Factory<CustomizationSettingsSection> create(
      Provider<EnabledLanguagesSettingsPresenter> enabledLanguagesSettingsPresenterProvider) {
    // Equivalent to the constructor; nothing is resolved until get.
    return new CustomizationSettingsSection_Factory(enabledLanguagesSettingsPresenterProvider);
  }
}
