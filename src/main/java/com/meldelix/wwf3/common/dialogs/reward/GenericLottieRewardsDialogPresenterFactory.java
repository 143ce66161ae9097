/*
 * Lets a caller build as many GenericLottieRewardsDialogPresenters as it needs after injection.
 * Because only Providers are held, nothing is built at injection time. Whether two presenters
 * share an instance depends on each binding's scope in the graph, not on this class, and each
 * create call returns a presenter the factory keeps no reference to.
 */
package com.meldelix.wwf3.common.dialogs.reward;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxOpenedUseCase;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates GenericLottieRewardsDialogPresenters, resolving every provider on each create call.
 */
public final class GenericLottieRewardsDialogPresenterFactory {
  /**
   * The Provider fields are final and set once, so the factory itself carries no changing state
   * between create calls.
   */
  private final Provider<Words2Application> appProvider;

  private final Provider<CustomTileEOSConfig> customTileConfigProvider;

  private final Provider<ClaimableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider;

  private final Provider<SoloSeriesRequestProvider> soloSeriesRequestProviderProvider;

  private final Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider;

  private final Provider<OnMysteryBoxOpenedUseCase> onMysteryBoxOpenedUseCaseProvider;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  /**
   * Storing handles rather than instances means no dependency is built until create runs.
   */
  @Inject
  public GenericLottieRewardsDialogPresenterFactory(Provider<Words2Application> appProvider,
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

  public GenericLottieRewardsDialogPresenter create() {
    // Arguments follow the presenter constructor's parameter order. All seven types differ, so a
    // mismatched order fails to compile instead of passing the wrong object.
    return new GenericLottieRewardsDialogPresenter(
        appProvider.get(),
        customTileConfigProvider.get(),
        mysteryBoxNavigatorFactoryProvider.get(),
        soloSeriesRequestProviderProvider.get(),
        onMysteryBoxFlowFinishedUseCaseProvider.get(),
        onMysteryBoxOpenedUseCaseProvider.get(),
        imageLoaderManagerProvider.get());
  }
}
