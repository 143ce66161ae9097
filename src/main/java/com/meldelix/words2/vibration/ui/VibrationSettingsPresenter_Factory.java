/*
 * Supplies VibrationSettingsPresenter instances to dependency injection. It holds providers for
 * the get and set vibration use cases and for the settings taxonomy helper. get() pulls one value
 * from each provider and builds a new presenter, so every call yields a separate presenter.
 * create() is a static shortcut that only wraps the three providers in a new factory.
 */
package com.meldelix.words2.vibration.ui;

import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.vibration.domain.GetVibrationSettingsUseCase;
import com.meldelix.words2.vibration.domain.SetVibrationSettingsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VibrationSettingsPresenter_Factory implements Factory<VibrationSettingsPresenter> {
  private final Provider<GetVibrationSettingsUseCase> getUseCaseProvider;

  private final Provider<SetVibrationSettingsUseCase> setUseCaseProvider;

  private final Provider<SettingsTaxonomyHelper> taxonomyHelperProvider;

  public VibrationSettingsPresenter_Factory(
      Provider<GetVibrationSettingsUseCase> getUseCaseProvider,
      Provider<SetVibrationSettingsUseCase> setUseCaseProvider,
      Provider<SettingsTaxonomyHelper> taxonomyHelperProvider) {
    this.getUseCaseProvider = getUseCaseProvider;
    this.setUseCaseProvider = setUseCaseProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  /**
   * Arguments go in the presenter constructor's order: get use case, set use case, then taxonomy
   * helper.
   */
  @Override
  public VibrationSettingsPresenter get() {
    return new VibrationSettingsPresenter(
        getUseCaseProvider.get(), setUseCaseProvider.get(), taxonomyHelperProvider.get());
  }

  public static Factory<VibrationSettingsPresenter> create(
      Provider<GetVibrationSettingsUseCase> getUseCaseProvider,
      Provider<SetVibrationSettingsUseCase> setUseCaseProvider,
      Provider<SettingsTaxonomyHelper> taxonomyHelperProvider) {
    return new VibrationSettingsPresenter_Factory(
        getUseCaseProvider, setUseCaseProvider, taxonomyHelperProvider);
  }
}
