/*
 * Dagger factory that builds a new GameboardNavigationDelegate on each get call from three
 * providers: the application, the native banner ads delegate and the profile navigator factory.
 * create is the static way to wire those providers into a factory. Whether the banner delegate is
 * shared depends on its provider, since get uses whatever that provider returns.
 */
package com.meldelix.words2.game.gameboard;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameboardNavigationDelegate_Factory implements Factory<GameboardNavigationDelegate> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<GameboardNativeBannerAdsDelegate> nativeBannerAdsDelegateProvider;

  private final Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider;

  public GameboardNavigationDelegate_Factory(Provider<Words2Application> applicationProvider,
      Provider<GameboardNativeBannerAdsDelegate> nativeBannerAdsDelegateProvider,
      Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.nativeBannerAdsDelegateProvider = nativeBannerAdsDelegateProvider;
    this.theirProfileNavigatorFactoryProvider = theirProfileNavigatorFactoryProvider;
  }

  @Override
  public GameboardNavigationDelegate get() {
    // The providers are read in constructor order, and each call asks every provider again instead
    // of reusing earlier values.
    return new GameboardNavigationDelegate(applicationProvider.get(), nativeBannerAdsDelegateProvider.get(), theirProfileNavigatorFactoryProvider.get());
  }

  public static Factory<GameboardNavigationDelegate> create(
      Provider<Words2Application> applicationProvider,
      Provider<GameboardNativeBannerAdsDelegate> nativeBannerAdsDelegateProvider,
      Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider) {
    return new GameboardNavigationDelegate_Factory(applicationProvider, nativeBannerAdsDelegateProvider, theirProfileNavigatorFactoryProvider);
  }
}
