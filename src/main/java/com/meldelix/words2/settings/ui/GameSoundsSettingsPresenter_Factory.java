/*
 * Builds GameSoundsSettingsPresenter instances for Dagger from three providers stored at
 * construction: one for the get-sounds use case, one for the set-sounds use case and one for the
 * taxonomy helper. Each get() call asks every provider for its value again and passes the three
 * values into a new presenter. Whether those collaborators are shared between presenters therefore
 * depends on how the providers are scoped, not on this class.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.settings.domain.GetGameSoundsSettingsUseCase;
import com.meldelix.words2.settings.domain.SetGameSoundsSettingsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameSoundsSettingsPresenter_Factory implements Factory<GameSoundsSettingsPresenter> {
  /**
   * Providers are stored instead of their values, so nothing is resolved until get() runs.
   */
  private final Provider<GetGameSoundsSettingsUseCase> getSoundsUseCaseProvider;

  private final Provider<SetGameSoundsSettingsUseCase> setSoundsUseCaseProvider;

  private final Provider<SettingsTaxonomyHelper> taxonomyHelperProvider;

  public GameSoundsSettingsPresenter_Factory(
      Provider<GetGameSoundsSettingsUseCase> getSoundsUseCaseProvider,
      Provider<SetGameSoundsSettingsUseCase> setSoundsUseCaseProvider,
      Provider<SettingsTaxonomyHelper> taxonomyHelperProvider) {
    this.getSoundsUseCaseProvider = getSoundsUseCaseProvider;
    this.setSoundsUseCaseProvider = setSoundsUseCaseProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public GameSoundsSettingsPresenter get() {
    // Argument order must match the presenter constructor: get use case, then set use case, then
    // taxonomy helper.
    return new GameSoundsSettingsPresenter(
        getSoundsUseCaseProvider.get(), setSoundsUseCaseProvider.get(), taxonomyHelperProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<GameSoundsSettingsPresenter> create(
      Provider<GetGameSoundsSettingsUseCase> getSoundsUseCaseProvider,
      Provider<SetGameSoundsSettingsUseCase> setSoundsUseCaseProvider,
      Provider<SettingsTaxonomyHelper> taxonomyHelperProvider) {
    return new GameSoundsSettingsPresenter_Factory(
        getSoundsUseCaseProvider, setSoundsUseCaseProvider, taxonomyHelperProvider);
  }
}
