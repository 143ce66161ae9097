/*
 * Supplies YourMoveGamesSection instances for the Dagger graph, holding one Provider per
 * constructor argument. Each get call pulls a value from every provider and builds a new section.
 * Instances come from the static create method or the constructor.
 */
package com.meldelix.words2.ui.main.gamelist.sections;

import com.meldelix.words2.gameslist.W2GameListCache;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.ui.main.gamelist.celldata.GamePresenterFactory;
import com.meldelix.words2.soloplay.ui.SoloPlayPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YourMoveGamesSection_Factory implements Factory<YourMoveGamesSection> {
  private final Provider<W2GameListCache> gameListCacheProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<SoloPlayPresenter> soloPlayPresenterProvider;

  private final Provider<GamePresenterFactory> presenterFactoryProvider;

  public YourMoveGamesSection_Factory(
      Provider<W2GameListCache> gameListCacheProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<SoloPlayPresenter> soloPlayPresenterProvider,
      Provider<GamePresenterFactory> presenterFactoryProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // and get fails later with a NullPointerException.
    assert gameListCacheProvider != null;
    this.gameListCacheProvider = gameListCacheProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert soloPlayPresenterProvider != null;
    this.soloPlayPresenterProvider = soloPlayPresenterProvider;
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  @Override
  public YourMoveGamesSection get() {
    // Arguments must follow the section constructor's order: cache, connectivity manager,
    // solo-play presenter, presenter factory.
    return new YourMoveGamesSection(
        gameListCacheProvider.get(), connectivityManagerProvider.get(),
        soloPlayPresenterProvider.get(), presenterFactoryProvider.get());
  }

  /**
   * Gives the same result as calling the constructor, typed as the Factory interface.
   */
  public static Factory<YourMoveGamesSection> create(
      Provider<W2GameListCache> gameListCacheProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<SoloPlayPresenter> soloPlayPresenterProvider,
      Provider<GamePresenterFactory> presenterFactoryProvider) {
    return new YourMoveGamesSection_Factory(
        gameListCacheProvider, connectivityManagerProvider,
        soloPlayPresenterProvider, presenterFactoryProvider);
  }
}
