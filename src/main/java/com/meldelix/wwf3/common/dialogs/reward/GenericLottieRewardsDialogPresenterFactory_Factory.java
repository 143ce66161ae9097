/*
 * Supplies GenericLottieRewardsDialogPresenterFactory instances for dependency injection. It keeps
 * one provider for each of the seven dependencies of GenericLottieRewardsDialogPresenter. In
 * get(), it hands the Provider objects themselves to a new presenter factory instead of calling
 * get() on them, so no dependency is resolved here. create() is the static entry point and takes
 * the same arguments, in the same order, as the constructor.
 */
package com.meldelix.wwf3.common.dialogs.reward;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxOpenedUseCase;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenericLottieRewardsDialogPresenterFactory_Factory implements Factory<GenericLottieRewardsDialogPresenterFactory> {
  /**
   * One final Provider per presenter dependency, set once in the constructor and never replaced.
   */
  private final Provider<Words2Application> appProvider;

  private final Provider<CustomTileEOSConfig> customTileConfigProvider;

  private final Provider<ClaimableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider;

  private final Provider<SoloSeriesRequestProvider> soloSeriesRequestProviderProvider;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  private final Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider;

  private final Provider<OnMysteryBoxOpenedUseCase> onMysteryBoxOpenedUseCaseProvider;

  public GenericLottieRewardsDialogPresenterFactory_Factory(
      Provider<Words2Application> appProvider,
      Provider<CustomTileEOSConfig> customTileConfigProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider,
      Provider<SoloSeriesRequestProvider> soloSeriesRequestProviderProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider,
      Provider<OnMysteryBoxOpenedUseCase> onMysteryBoxOpenedUseCaseProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    this.appProvider = appProvider;
    this.customTileConfigProvider = customTileConfigProvider;
    this.mysteryBoxNavigatorFactoryProvider = mysteryBoxNavigatorFactoryProvider;
    this.soloSeriesRequestProviderProvider = soloSeriesRequestProviderProvider;
    this.onMysteryBoxFlowFinishedUseCaseProvider = onMysteryBoxFlowFinishedUseCaseProvider;
    this.onMysteryBoxOpenedUseCaseProvider = onMysteryBoxOpenedUseCaseProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
  }

  @Override
  public GenericLottieRewardsDialogPresenterFactory get() {
    return new GenericLottieRewardsDialogPresenterFactory(
        this.appProvider, 
        this.customTileConfigProvider, 
        this.mysteryBoxNavigatorFactoryProvider, 
        this.soloSeriesRequestProviderProvider, 
        this.onMysteryBoxFlowFinishedUseCaseProvider, 
        this.onMysteryBoxOpenedUseCaseProvider, 
        this.imageLoaderManagerProvider);
  }

  /**
   * Only wraps the constructor; callers get the result typed as Factory rather than as this class.
   */
  public static Factory<GenericLottieRewardsDialogPresenterFactory> create(
      Provider<Words2Application> appProvider,
      Provider<CustomTileEOSConfig> customTileConfigProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider,
      Provider<SoloSeriesRequestProvider> soloSeriesRequestProviderProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider,
      Provider<OnMysteryBoxOpenedUseCase> onMysteryBoxOpenedUseCaseProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    return new GenericLottieRewardsDialogPresenterFactory_Factory(appProvider, customTileConfigProvider, mysteryBoxNavigatorFactoryProvider, soloSeriesRequestProviderProvider, onMysteryBoxFlowFinishedUseCaseProvider, onMysteryBoxOpenedUseCaseProvider, imageLoaderManagerProvider);
  }
}
