/*
 * Dagger factory for OptimizeAppSettingsPresenter. It keeps one provider per constructor argument;
 * get pulls a value from each and builds a new presenter, and create wraps the four providers.
 */
package com.meldelix.words2.apptracking.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.apptracking.domain.GetOptimizeAppNotifUseCase;
import com.meldelix.words2.apptracking.domain.SetOptimizeAppNofiUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptimizeAppSettingsPresenter_Factory implements Factory<OptimizeAppSettingsPresenter> {
  private final Provider<GetOptimizeAppNotifUseCase> getUseCaseProvider;

  private final Provider<SetOptimizeAppNofiUseCase> setUseCaseProvider;

  /**
   * Supplies the navigator the presenter uses to open the information page when the row is tapped.
   */
  private final Provider<AppTrackingInformationNavigator> navigatorProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public OptimizeAppSettingsPresenter_Factory(Provider<GetOptimizeAppNotifUseCase> getUseCaseProvider, Provider<SetOptimizeAppNofiUseCase> setUseCaseProvider, Provider<AppTrackingInformationNavigator> navigatorProvider, Provider<Words2ZTrackHelper> trackHelperProvider) {
    this.getUseCaseProvider = getUseCaseProvider;
    this.setUseCaseProvider = setUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public OptimizeAppSettingsPresenter get() {
    // Arguments follow constructor order: read use case, write use case, navigator, tracking
    // helper; swapping the two use-case providers would not compile because their types differ.
    return new OptimizeAppSettingsPresenter(getUseCaseProvider.get(), setUseCaseProvider.get(), navigatorProvider.get(), trackHelperProvider.get());
  }

  /**
   * Static entry point that wraps the four providers; the factory holds no state beyond them.
   */
  public static Factory<OptimizeAppSettingsPresenter> create(
      Provider<GetOptimizeAppNotifUseCase> getUseCaseProvider,
      Provider<SetOptimizeAppNofiUseCase> setUseCaseProvider,
      Provider<AppTrackingInformationNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new OptimizeAppSettingsPresenter_Factory(getUseCaseProvider, setUseCaseProvider, navigatorProvider, trackHelperProvider);
  }
}
