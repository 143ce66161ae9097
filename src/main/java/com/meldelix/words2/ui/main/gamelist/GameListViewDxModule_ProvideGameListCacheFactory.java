/*
 * Dagger factory that, on each get(), pulls the tablet flag and game center from their providers
 * and passes them to the module's provideGameListCache. It keeps no instance itself, so any
 * sharing of a single cache depends on how the component wraps this factory.
 */
package com.meldelix.words2.ui.main.gamelist;

import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.gameslist.ui.GameListCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameListViewDxModule_ProvideGameListCacheFactory implements Factory<GameListCache> {

  private final GameListViewDxModule module;
  private final Provider<Boolean> isTabletProvider;
  private final Provider<Words2GameCenter> centerProvider;

  public GameListViewDxModule_ProvideGameListCacheFactory(
      GameListViewDxModule module,
      Provider<Boolean> isTabletProvider,
      Provider<Words2GameCenter> centerProvider) {
    // These assert checks run only when Java assertions are enabled, so with assertions off a null
    // argument is stored unchecked.
    assert module != null;
    this.module = module;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
    assert centerProvider != null;
    this.centerProvider = centerProvider;
  }

  @Override
  public GameListCache get() {  
    // A null from the module throws NullPointerException with this message instead of being handed
    // to the caller.
    return Preconditions.checkNotNull(
        module.provideGameListCache(isTabletProvider.get(), centerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, returning the Factory interface type.
   */
  public static Factory<GameListCache> create(
      GameListViewDxModule module,
      Provider<Boolean> isTabletProvider,
      Provider<Words2GameCenter> centerProvider) {    
    return new GameListViewDxModule_ProvideGameListCacheFactory(module, isTabletProvider, centerProvider);
  }
}
