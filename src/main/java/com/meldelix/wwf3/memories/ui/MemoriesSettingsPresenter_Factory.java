package com.meldelix.wwf3.memories.ui;

import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MemoriesSettingsPresenter_Factory implements Factory<MemoriesSettingsPresenter> {
  private final Provider<GetMemoriesSettingsUseCase> getMemoriesSettingsUseCaseProvider;
  private final Provider<Words2UserPreferences> preferencesProvider;

  public MemoriesSettingsPresenter_Factory(
      Provider<GetMemoriesSettingsUseCase> getMemoriesSettingsUseCaseProvider,
      Provider<Words2UserPreferences> preferencesProvider) {
    this.getMemoriesSettingsUseCaseProvider = getMemoriesSettingsUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MemoriesSettingsPresenter get() {
    return new MemoriesSettingsPresenter(getMemoriesSettingsUseCaseProvider.get(), preferencesProvider.get());
  }

  public static Factory<MemoriesSettingsPresenter> create(
      Provider<GetMemoriesSettingsUseCase> getMemoriesSettingsUseCaseProvider,
      Provider<Words2UserPreferences> preferencesProvider) {
    return new MemoriesSettingsPresenter_Factory(getMemoriesSettingsUseCaseProvider, preferencesProvider);
  }
}
