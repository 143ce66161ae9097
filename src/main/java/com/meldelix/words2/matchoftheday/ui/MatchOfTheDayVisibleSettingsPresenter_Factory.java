/*
 * A Dagger factory that builds a new MatchOfTheDayVisibleSettingsPresenter on every get call,
 * filling the constructor from three providers. It caches no instance, so each get also pulls
 * fresh values from each provider.
 */
package com.meldelix.words2.matchoftheday.ui;

import com.meldelix.words2.matchoftheday.domain.GetMatchOfTheDayVisibleNotifUseCase;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.SetMatchOfTheDayVisibleNotifUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchOfTheDayVisibleSettingsPresenter_Factory implements Factory<MatchOfTheDayVisibleSettingsPresenter> {
  /**
   * The factory stores providers rather than values, and each provider is asked again on every get
   * call.
   */
  private final Provider<GetMatchOfTheDayVisibleNotifUseCase> getNotifUseCaseProvider;
  private final Provider<SetMatchOfTheDayVisibleNotifUseCase> setNotifUseCaseProvider;
  private final Provider<MatchOfTheDayEOSConfig> configProvider;
  public MatchOfTheDayVisibleSettingsPresenter_Factory(Provider<GetMatchOfTheDayVisibleNotifUseCase> getNotifUseCaseProvider, Provider<SetMatchOfTheDayVisibleNotifUseCase> setNotifUseCaseProvider, Provider<MatchOfTheDayEOSConfig> configProvider) {
    this.getNotifUseCaseProvider = getNotifUseCaseProvider;
    this.setNotifUseCaseProvider = setNotifUseCaseProvider;
    this.configProvider = configProvider;
  }
  @Override
  public MatchOfTheDayVisibleSettingsPresenter get() {
    // Arguments follow the constructor's order: get use case, then set use case, then config.
    return new MatchOfTheDayVisibleSettingsPresenter(getNotifUseCaseProvider.get(), setNotifUseCaseProvider.get(), configProvider.get());
  }
  /**
   * A static alternative to the constructor that returns the factory typed as the Factory
   * interface.
   */
  public static Factory<MatchOfTheDayVisibleSettingsPresenter> create(Provider<GetMatchOfTheDayVisibleNotifUseCase> getNotifUseCaseProvider, Provider<SetMatchOfTheDayVisibleNotifUseCase> setNotifUseCaseProvider, Provider<MatchOfTheDayEOSConfig> configProvider) {
    return new MatchOfTheDayVisibleSettingsPresenter_Factory(getNotifUseCaseProvider, setNotifUseCaseProvider, configProvider);
  }
}
