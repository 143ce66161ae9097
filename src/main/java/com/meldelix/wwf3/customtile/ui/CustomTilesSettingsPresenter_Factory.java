package com.meldelix.wwf3.customtile.ui;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.customtile.data.CustomTileNetworkProvider;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;
import com.meldelix.wwf3.customtile.domain.GetCustomTilesGlobalToggleUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CustomTilesSettingsPresenter_Factory implements Factory<CustomTilesSettingsPresenter> {
  private final Provider<GetCustomTilesGlobalToggleUseCase> getCustomTilesGlobalToggleUseCaseProvider;
  private final Provider<CustomTileNetworkProvider> networkProviderProvider;
  private final Provider<CustomTileRepository> repositoryProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public CustomTilesSettingsPresenter_Factory(
      Provider<GetCustomTilesGlobalToggleUseCase> getCustomTilesGlobalToggleUseCaseProvider,
      Provider<CustomTileNetworkProvider> networkProviderProvider,
      Provider<CustomTileRepository> repositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.getCustomTilesGlobalToggleUseCaseProvider = getCustomTilesGlobalToggleUseCaseProvider;
    this.networkProviderProvider = networkProviderProvider;
    this.repositoryProvider = repositoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public CustomTilesSettingsPresenter get() {
    return new CustomTilesSettingsPresenter(getCustomTilesGlobalToggleUseCaseProvider.get(), networkProviderProvider.get(), repositoryProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<CustomTilesSettingsPresenter> create(
      Provider<GetCustomTilesGlobalToggleUseCase> getCustomTilesGlobalToggleUseCaseProvider,
      Provider<CustomTileNetworkProvider> networkProviderProvider,
      Provider<CustomTileRepository> repositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new CustomTilesSettingsPresenter_Factory(getCustomTilesGlobalToggleUseCaseProvider, networkProviderProvider, repositoryProvider, exceptionLoggerProvider);
  }
}
