/*
 * Supplies FastPlayRemindersSettingsPresenter to Dagger. The three providers are stored on
 * construction. Each get() requests the read use case, the write use case and the taxonomy helper,
 * then constructs a new presenter from them. create returns the same factory as the public
 * constructor.
 */
package com.meldelix.words2.fastmode.ui;

import com.meldelix.words2.fastmode.domain.GetFastPlayRemindersUseCase;
import com.meldelix.words2.fastmode.domain.SetFastPlayRemindersUseCase;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FastPlayRemindersSettingsPresenter_Factory implements Factory<FastPlayRemindersSettingsPresenter> {
  private final Provider<GetFastPlayRemindersUseCase> getFastPlayRemindersUseCaseProvider;
  private final Provider<SetFastPlayRemindersUseCase> setFastPlayRemindersUseCaseProvider;
  private final Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider;

  public FastPlayRemindersSettingsPresenter_Factory(
      Provider<GetFastPlayRemindersUseCase> getFastPlayRemindersUseCaseProvider,
      Provider<SetFastPlayRemindersUseCase> setFastPlayRemindersUseCaseProvider,
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider) {
    this.getFastPlayRemindersUseCaseProvider = getFastPlayRemindersUseCaseProvider;
    this.setFastPlayRemindersUseCaseProvider = setFastPlayRemindersUseCaseProvider;
    this.settingsTaxonomyHelperProvider = settingsTaxonomyHelperProvider;
  }

  @Override
  public FastPlayRemindersSettingsPresenter get() {
    // Order matches the presenter constructor; because each dependency has its own type, a swapped
    // argument would fail to compile. Each call returns a new presenter instance rather than a
    // shared one.
    return new FastPlayRemindersSettingsPresenter(
        getFastPlayRemindersUseCaseProvider.get(),
        setFastPlayRemindersUseCaseProvider.get(),
        settingsTaxonomyHelperProvider.get());
  }

  public static Factory<FastPlayRemindersSettingsPresenter> create(
      Provider<GetFastPlayRemindersUseCase> getFastPlayRemindersUseCaseProvider,
      Provider<SetFastPlayRemindersUseCase> setFastPlayRemindersUseCaseProvider,
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider) {
    return new FastPlayRemindersSettingsPresenter_Factory(
        getFastPlayRemindersUseCaseProvider,
        setFastPlayRemindersUseCaseProvider,
        settingsTaxonomyHelperProvider);
  }
}
