/*
 * Supplies GameOverGamesSection instances through Dagger's Factory interface. It holds providers
 * for the game list cache, header presenter, adapter and game presenter factory. Each get() call
 * builds a new section from their current values. create is a static shortcut to the constructor.
 */
package com.meldelix.words2.ui.main.gamelist.sections;

import com.meldelix.words2.gameslist.W2GameListCache;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.GameOverHeaderPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.GamePresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameOverGamesSection_Factory implements Factory<GameOverGamesSection> {
  private final Provider<W2GameListCache> gameListCacheProvider;

  private final Provider<GameOverHeaderPresenter> gameOverHeaderPresenterProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  private final Provider<GamePresenterFactory> gamePresenterFactoryProvider;

  public GameOverGamesSection_Factory(
      Provider<W2GameListCache> gameListCacheProvider,
      Provider<GameOverHeaderPresenter> gameOverHeaderPresenterProvider,
      Provider<RecyclerViewAdapter> adapterProvider,
      Provider<GamePresenterFactory> gamePresenterFactoryProvider) {  
    // These assertions run only when Java assertions are enabled. Otherwise a null provider is
    // kept and fails when get() calls it.
    assert gameListCacheProvider != null;
    this.gameListCacheProvider = gameListCacheProvider;
    assert gameOverHeaderPresenterProvider != null;
    this.gameOverHeaderPresenterProvider = gameOverHeaderPresenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert gamePresenterFactoryProvider != null;
    this.gamePresenterFactoryProvider = gamePresenterFactoryProvider;
  }

  @Override
  public final GameOverGamesSection get() {  
    // The adapter that the section later changes on delete is whatever adapterProvider returns
    // here. The section only updates a visible list if that is the adapter actually attached to
    // the list.
    return new GameOverGamesSection(
        gameListCacheProvider.get(), gameOverHeaderPresenterProvider.get(), adapterProvider.get(), gamePresenterFactoryProvider.get());
  }

  public static Factory<GameOverGamesSection> create(
      Provider<W2GameListCache> gameListCacheProvider,
      Provider<GameOverHeaderPresenter> gameOverHeaderPresenterProvider,
      Provider<RecyclerViewAdapter> adapterProvider,
      Provider<GamePresenterFactory> gamePresenterFactoryProvider) {  
    return new GameOverGamesSection_Factory(
        gameListCacheProvider, gameOverHeaderPresenterProvider, adapterProvider, gamePresenterFactoryProvider);
  }
}
