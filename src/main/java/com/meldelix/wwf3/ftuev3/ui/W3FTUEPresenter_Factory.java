/*
 * Dagger factory for W3FTUEPresenter. It keeps one Provider for each constructor argument and
 * reads all of them on every get call, so each call builds a new presenter.
 */
package com.meldelix.wwf3.ftuev3.ui;

import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provider fields are stored once in the constructor and kept unchanged; they are in the same
 * order as the presenter's constructor parameters.
 */
public final class W3FTUEPresenter_Factory implements Factory<W3FTUEPresenter> {
  private final Provider<W3FTUEFragment> fragmentProvider;

  private final Provider<DiscoverManager> discoverManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  public W3FTUEPresenter_Factory(
      Provider<W3FTUEFragment> fragmentProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    this.fragmentProvider = fragmentProvider;
    this.discoverManagerProvider = discoverManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  /**
   * Calls get on every provider at this moment, so the presenter receives whatever instances the
   * providers return now.
   */
  @Override
  public W3FTUEPresenter get() {
    return new W3FTUEPresenter(
        fragmentProvider.get(),
        discoverManagerProvider.get(),
        userCenterProvider.get(),
        offlineDialogNavigatorProvider.get(),
        connectivityManagerProvider.get(),
        facebookManagerProvider.get());
  }

  /**
   * Static entry point that wraps the six providers in a new factory, in the same argument order
   * as the constructor.
   */
  public static Factory<W3FTUEPresenter> create(
      Provider<W3FTUEFragment> fragmentProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    return new W3FTUEPresenter_Factory(
        fragmentProvider,
        discoverManagerProvider,
        userCenterProvider,
        offlineDialogNavigatorProvider,
        connectivityManagerProvider,
        facebookManagerProvider);
  }
}
