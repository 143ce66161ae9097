/*
 * Dagger factory for BlockChatManager. It holds six providers, one for each constructor argument:
 * user center, game center, local storage, chat config, game repository and move repository. Their
 * types all differ, so a mix-up in order would fail to compile. get() reads every provider on each
 * call and builds a new manager, with no caching here. The static create() takes the same six
 * providers in the same order.
 */
package com.meldelix.words2.playersafety.domain;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockChatManager_Factory implements Factory<BlockChatManager> {
  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<ILocalStorage> localStorageProvider;

  /**
   * Supplies the config whose isBlockEnabled() decides whether blocking is considered at all.
   */
  private final Provider<ChatEOSConfig> chatEOSConfigProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  /**
   * Supplies the repository the manager scans for play moves.
   */
  private final Provider<MoveRepository> moveRepositoryProvider;

  public BlockChatManager_Factory(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<ChatEOSConfig> chatEOSConfigProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<MoveRepository> moveRepositoryProvider) {
    this.userCenterProvider = userCenterProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.localStorageProvider = localStorageProvider;
    this.chatEOSConfigProvider = chatEOSConfigProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
  }

  @Override
  public BlockChatManager get() {
    // Arguments are passed in constructor order; each provider is read once per call.
    return new BlockChatManager(
        userCenterProvider.get(),
        gameCenterProvider.get(),
        localStorageProvider.get(),
        chatEOSConfigProvider.get(),
        gameRepositoryProvider.get(),
        moveRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the six providers in a new factory.
   */
  public static Factory<BlockChatManager> create(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<ChatEOSConfig> chatEOSConfigProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<MoveRepository> moveRepositoryProvider) {
    return new BlockChatManager_Factory(
        userCenterProvider,
        gameCenterProvider,
        localStorageProvider,
        chatEOSConfigProvider,
        gameRepositoryProvider,
        moveRepositoryProvider);
  }
}
