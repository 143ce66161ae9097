/*
 * Dagger factory that creates a new ChallengeSettingsSection on each get call. It uses the weekly
 * challenge presenter resolved at that moment from the provider stored at construction.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeSettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengeSettingsSection_Factory implements Factory<ChallengeSettingsSection> {
  private final Provider<WeeklyChallengeSettingsPresenter> weeklyChallengeSettingsPresenterProvider;

  public ChallengeSettingsSection_Factory(
      Provider<WeeklyChallengeSettingsPresenter> weeklyChallengeSettingsPresenterProvider) {
    this.weeklyChallengeSettingsPresenterProvider = weeklyChallengeSettingsPresenterProvider;
  }

  @Override
  public ChallengeSettingsSection get() {
    // The provider is resolved once per section built.
    return new ChallengeSettingsSection(weeklyChallengeSettingsPresenterProvider.get());
  }

  public static Factory<ChallengeSettingsSection> create(
      Provider<WeeklyChallengeSettingsPresenter> weeklyChallengeSettingsPresenterProvider) {
    // Same as the constructor; the provider is not resolved yet.
    return new ChallengeSettingsSection_Factory(weeklyChallengeSettingsPresenterProvider);
  }
}
