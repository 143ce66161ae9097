/*
 * Builds NewReactManager instances for dependency injection from eight providers, one for each
 * constructor argument. The constructor only stores the providers. get() asks each provider for a
 * value and passes the values to a new NewReactManager. Each get() call therefore constructs a
 * manager that registers itself with the popup manager it receives. create() wraps the same eight
 * providers in a new factory.
 */
package com.meldelix.words2.newreact.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogNavigatorFactory;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewReactManager_Factory implements Factory<NewReactManager> {
  /**
   * Each provider is kept unresolved until get() runs, so building the factory touches none of the
   * dependencies.
   */
  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<NewReactEOSConfig> eosConfigProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<NewReactTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<FindMoreGamesDialogNavigatorFactory> navigatorFactoryProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<GameCenter> gameCenterProvider;

  public NewReactManager_Factory(
      Provider<PopupManager> popupManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<NewReactEOSConfig> eosConfigProvider,
      Provider<Words2Application> applicationProvider,
      Provider<NewReactTaxonomyHelper> taxonomyHelperProvider,
      Provider<FindMoreGamesDialogNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<GameCenter> gameCenterProvider) {
    this.popupManagerProvider = popupManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.applicationProvider = applicationProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.gameCenterProvider = gameCenterProvider;
  }

  @Override
  public NewReactManager get() {
    // The argument order must match NewReactManager's constructor. Every parameter type differs,
    // so a swap fails to compile. A new constructor parameter also needs a provider field, a
    // constructor argument here and an argument to create().
    return new NewReactManager(
        popupManagerProvider.get(),
        userCenterProvider.get(),
        eosConfigProvider.get(),
        applicationProvider.get(),
        taxonomyHelperProvider.get(),
        navigatorFactoryProvider.get(),
        connectivityManagerProvider.get(),
        gameCenterProvider.get());
  }

  /**
   * Does no caching, so each call returns an independent factory.
   */
  public static Factory<NewReactManager> create(
      Provider<PopupManager> popupManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<NewReactEOSConfig> eosConfigProvider,
      Provider<Words2Application> applicationProvider,
      Provider<NewReactTaxonomyHelper> taxonomyHelperProvider,
      Provider<FindMoreGamesDialogNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<GameCenter> gameCenterProvider) {
    return new NewReactManager_Factory(
        popupManagerProvider,
        userCenterProvider,
        eosConfigProvider,
        applicationProvider,
        taxonomyHelperProvider,
        navigatorFactoryProvider,
        connectivityManagerProvider,
        gameCenterProvider);
  }
}
