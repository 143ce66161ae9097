/*
 * Dagger factory that builds W3SoloPlayPresenter from three providers, one for each constructor
 * argument. get() pulls a value from each provider when it is called and returns a new presenter
 * every time, so a caller that wants one shared instance must keep the one it got. create() only
 * wraps the providers in a new factory.
 */
package com.meldelix.wwf3.soloplay.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.ui.CreateSoloPlayNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloPlayPresenter_Factory implements Factory<W3SoloPlayPresenter> {
  private final Provider<CreateSoloPlayNavigator> navigatorProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  public W3SoloPlayPresenter_Factory(Provider<CreateSoloPlayNavigator> navigatorProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider) {  
    this.navigatorProvider = navigatorProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public W3SoloPlayPresenter get() {  
    // Argument order follows the @Inject constructor: navigator, then track helper, then
    // connectivity manager.
    return new W3SoloPlayPresenter(navigatorProvider.get(), trackHelperProvider.get(), connectivityManagerProvider.get());
  }

  public static Factory<W3SoloPlayPresenter> create(Provider<CreateSoloPlayNavigator> navigatorProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider) {  
    return new W3SoloPlayPresenter_Factory(navigatorProvider, trackHelperProvider, connectivityManagerProvider);
  }
}
