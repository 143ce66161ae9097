/*
 * Builds BrandedSoloPlayPresenter instances for Dagger. It holds one provider per constructor
 * argument. On each get call it pulls a value from each provider and passes them to the
 * constructor in the same order. The static create method wires the three providers into a new
 * factory.
 */
package com.meldelix.words2.brandedsoloplay.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandedSoloPlayPresenter_Factory implements Factory<BrandedSoloPlayPresenter> {
  private final Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider;

  private final Provider<CreateGameAgainstUserDialogNavigator> createGameNavigatorProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public BrandedSoloPlayPresenter_Factory(
      Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider,
      Provider<CreateGameAgainstUserDialogNavigator> createGameNavigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    this.brandedSoloPlayManagerProvider = brandedSoloPlayManagerProvider;
    this.createGameNavigatorProvider = createGameNavigatorProvider;
    this.trackHelperProvider = trackHelperProvider;
  }

  /**
   * Creates a new presenter on every call; whether its dependencies are shared depends on how each
   * provider is scoped.
   */
  @Override
  public BrandedSoloPlayPresenter get() {
    return new BrandedSoloPlayPresenter(
        brandedSoloPlayManagerProvider.get(),
        createGameNavigatorProvider.get(),
        trackHelperProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get runs.
   */
  public static Factory<BrandedSoloPlayPresenter> create(
      Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider,
      Provider<CreateGameAgainstUserDialogNavigator> createGameNavigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new BrandedSoloPlayPresenter_Factory(
        brandedSoloPlayManagerProvider, createGameNavigatorProvider, trackHelperProvider);
  }
}
