/*
 * Builds SoloPlayPresenter instances from three providers, one per constructor argument. create
 * only stores the providers and resolves nothing. Each get() asks every provider for a value and
 * constructs a new presenter. Whether presenters share a navigator, tracker or connectivity
 * manager therefore depends on those providers.
 */
package com.meldelix.words2.soloplay.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.ui.CreateSoloPlayNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloPlayPresenter_Factory implements Factory<SoloPlayPresenter> {
  private final Provider<CreateSoloPlayNavigator> navigatorProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  public SoloPlayPresenter_Factory(
      Provider<CreateSoloPlayNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public SoloPlayPresenter get() {
    // The argument order must match the constructor: navigator, track helper, then connectivity
    // manager.
    return new SoloPlayPresenter(
        navigatorProvider.get(), trackHelperProvider.get(), connectivityManagerProvider.get());
  }

  public static Factory<SoloPlayPresenter> create(
      Provider<CreateSoloPlayNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    return new SoloPlayPresenter_Factory(
        navigatorProvider, trackHelperProvider, connectivityManagerProvider);
  }
}
