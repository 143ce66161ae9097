/*
 * A Dagger Factory for W3GameListCache. It keeps one Provider per constructor dependency, twelve
 * in all, and each call to get() asks every provider for a value and passes them to a new
 * W3GameListCache. The static create() builds the factory from the same providers the constructor
 * takes.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager;
import com.meldelix.words2.chat.domain.ChatCenter;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.IGameVersionManager;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.move.data.MoveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3GameListCache_Factory implements Factory<W3GameListCache> {
  /**
   * Supplies the Boolean given to W3GameListCache as its first constructor argument; its meaning
   * is decided there.
   */
  private final Provider<Boolean> isEnabled;
  private final Provider<ExceptionLogger> exceptionLogger;
  private final Provider<GameCenter> gameCenter;
  private final Provider<ChatCenter> chatCenter;
  private final Provider<ConversationCenter> conversationCenter;
  private final Provider<IGameVersionManager> gameVersionManager;
  private final Provider<BlockUsersManager> blockUsersManager;
  private final Provider<BrandedSoloPlayManager> brandedSoloPlayManager;
  private final Provider<ILocalStorage> localStorage;
  private final Provider<SmartMatchManager> smartMatchManager;
  private final Provider<GameRepository> gameRepository;
  private final Provider<MoveRepository> moveRepository;

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public W3GameListCache_Factory(
      Provider<Boolean> isEnabled,
      Provider<ExceptionLogger> exceptionLogger,
      Provider<GameCenter> gameCenter,
      Provider<ChatCenter> chatCenter,
      Provider<ConversationCenter> conversationCenter,
      Provider<IGameVersionManager> gameVersionManager,
      Provider<BlockUsersManager> blockUsersManager,
      Provider<BrandedSoloPlayManager> brandedSoloPlayManager,
      Provider<ILocalStorage> localStorage,
      Provider<SmartMatchManager> smartMatchManager,
      Provider<GameRepository> gameRepository,
      Provider<MoveRepository> moveRepository) {
    this.isEnabled = isEnabled;
    this.exceptionLogger = exceptionLogger;
    this.gameCenter = gameCenter;
    this.chatCenter = chatCenter;
    this.conversationCenter = conversationCenter;
    this.gameVersionManager = gameVersionManager;
    this.blockUsersManager = blockUsersManager;
    this.brandedSoloPlayManager = brandedSoloPlayManager;
    this.localStorage = localStorage;
    this.smartMatchManager = smartMatchManager;
    this.gameRepository = gameRepository;
    this.moveRepository = moveRepository;
  }

  /**
   * The arguments must stay in the same order as the W3GameListCache constructor's parameters,
   * since several sit next to types a swap could confuse. Each call builds a new instance, and
   * nothing is cached here. Whether the dependencies are shared between instances depends on how
   * each Provider is scoped.
   */
  @Override
  public W3GameListCache get() {
    return new W3GameListCache(
        isEnabled.get(),
        exceptionLogger.get(),
        gameCenter.get(),
        chatCenter.get(),
        conversationCenter.get(),
        gameVersionManager.get(),
        blockUsersManager.get(),
        brandedSoloPlayManager.get(),
        localStorage.get(),
        smartMatchManager.get(),
        gameRepository.get(),
        moveRepository.get());
  }

  /**
   * Has the same effect as calling the constructor directly, taking the providers in the same
   * order.
   */
  public static Factory<W3GameListCache> create(
      Provider<Boolean> isEnabled,
      Provider<ExceptionLogger> exceptionLogger,
      Provider<GameCenter> gameCenter,
      Provider<ChatCenter> chatCenter,
      Provider<ConversationCenter> conversationCenter,
      Provider<IGameVersionManager> gameVersionManager,
      Provider<BlockUsersManager> blockUsersManager,
      Provider<BrandedSoloPlayManager> brandedSoloPlayManager,
      Provider<ILocalStorage> localStorage,
      Provider<SmartMatchManager> smartMatchManager,
      Provider<GameRepository> gameRepository,
      Provider<MoveRepository> moveRepository) {
    return new W3GameListCache_Factory(
        isEnabled,
        exceptionLogger,
        gameCenter,
        chatCenter,
        conversationCenter,
        gameVersionManager,
        blockUsersManager,
        brandedSoloPlayManager,
        localStorage,
        smartMatchManager,
        gameRepository,
        moveRepository);
  }
}
