/*
 * Builds WeeklyChallengeSettingsPresenter instances for dependency injection by taking one read
 * use case and one write use case from their providers.
 */
package com.meldelix.words2.weeklychallenge.ui;

import com.meldelix.words2.weeklychallenge.domain.GetWeeklyChallengeNotifToggleUseCase;
import com.meldelix.words2.weeklychallenge.domain.SetWeeklyChallengeNotifToggleUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyChallengeSettingsPresenter_Factory
    implements Factory<WeeklyChallengeSettingsPresenter> {
  private final Provider<GetWeeklyChallengeNotifToggleUseCase> getUseCaseProvider;

  private final Provider<SetWeeklyChallengeNotifToggleUseCase> setUseCaseProvider;

  public WeeklyChallengeSettingsPresenter_Factory(
      Provider<GetWeeklyChallengeNotifToggleUseCase> getUseCaseProvider,
      Provider<SetWeeklyChallengeNotifToggleUseCase> setUseCaseProvider) {
    this.getUseCaseProvider = getUseCaseProvider;
    this.setUseCaseProvider = setUseCaseProvider;
  }

  @Override
  public WeeklyChallengeSettingsPresenter get() {
    // Each get() asks both providers again and returns a new presenter, so whether presenters
    // share use cases depends on how the providers are scoped.
    return new WeeklyChallengeSettingsPresenter(
    		getUseCaseProvider.get(),
    		setUseCaseProvider.get());
  }

  /**
   * Static shortcut that does the same as calling the constructor with the same two providers.
   */
  public static Factory<WeeklyChallengeSettingsPresenter> create(
      Provider<GetWeeklyChallengeNotifToggleUseCase> getUseCaseProvider,
      Provider<SetWeeklyChallengeNotifToggleUseCase> setUseCaseProvider) {
    return new WeeklyChallengeSettingsPresenter_Factory(getUseCaseProvider, setUseCaseProvider);
  }
}
