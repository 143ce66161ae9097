/*
 * Dagger factory that builds GameboardInterstitialDelegate from three injected providers. Each get
 * call constructs a new delegate and asks every provider for a fresh value in constructor order;
 * create is a static shortcut to the constructor.
 */
package com.meldelix.words2.game.gameboard;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.reactnative.RNSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameboardInterstitialDelegate_Factory implements Factory<GameboardInterstitialDelegate> {
  private final Provider<Words2Application> applicationProvider;
  private final Provider<RNSettingsManager> settingsManagerProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  public GameboardInterstitialDelegate_Factory(Provider<Words2Application> applicationProvider, Provider<RNSettingsManager> settingsManagerProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public GameboardInterstitialDelegate get() {
    // Arguments are fetched in the order application, settings manager, connectivity manager,
    // matching the @Inject constructor's parameter order.
    return new GameboardInterstitialDelegate(applicationProvider.get(), settingsManagerProvider.get(), connectivityManagerProvider.get());
  }

  public static Factory<GameboardInterstitialDelegate> create(Provider<Words2Application> applicationProvider, Provider<RNSettingsManager> settingsManagerProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    return new GameboardInterstitialDelegate_Factory(applicationProvider, settingsManagerProvider, connectivityManagerProvider);
  }
}
