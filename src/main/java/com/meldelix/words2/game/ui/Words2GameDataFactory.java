/*
 * Builds Words2GameData from a mix of caller values and injected services. The game id and bot
 * name come from the caller. The logger, server time, conversation center, user center, version
 * manager, application context and repositories come from providers. Of the two overloads, only
 * the one bound to a game passes the GameRepository.
 */
package com.meldelix.words2.game.ui;

import android.content.Context;

import com.meldelix.words2.conversation.domain.IConversationCenter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.IGameVersionManager;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.domain.IUserCenter;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * Makes Words2GameData instances. The dependencies are drawn from their providers on each create(),
 * and every call returns a new instance.
 */
public final class Words2GameDataFactory {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;
  private final Provider<IConversationCenter> conversationCenterProvider;
  private final Provider<IUserCenter> userCenterProvider;
  private final Provider<IGameVersionManager> gameVersionManagerProvider;
  private final Provider<Context> contextProvider;
  private final Provider<MoveRepository> moveRepositoryProvider;
  private final Provider<GameRepository> gameRepositoryProvider;

  /**
   * Only providers are stored, so constructing this factory resolves none of the eight services.
   */
  @Inject
  public Words2GameDataFactory(Provider<ExceptionLogger> exceptionLoggerProvider,
                               Provider<ServerTimeProvider> serverTimeProviderProvider,
                               Provider<IConversationCenter> conversationCenterProvider,
                               Provider<IUserCenter> userCenterProvider,
                               Provider<IGameVersionManager> gameVersionManagerProvider,
                               @Named("application_context") Provider<Context> contextProvider,
                               Provider<MoveRepository> moveRepositoryProvider,
                               Provider<GameRepository> gameRepositoryProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.conversationCenterProvider = conversationCenterProvider;
    this.userCenterProvider = userCenterProvider;
    this.gameVersionManagerProvider = gameVersionManagerProvider;
    // The stored Context provider is the one bound under the application_context name.
    this.contextProvider = contextProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
  }

  /**
   * The game data of one game, built from its stored game and moves.
   */
  public Words2GameData create(long gameId, String botName) {
    // Argument order follows the Words2GameData constructor, which takes the game repository
    // before the move repository, the reverse of the field order here.
    return new Words2GameData(
        gameId,
        botName,
        exceptionLoggerProvider.get(),
        serverTimeProviderProvider.get(),
        conversationCenterProvider.get(),
        userCenterProvider.get(),
        gameVersionManagerProvider.get(),
        contextProvider.get(),
        gameRepositoryProvider.get(),
        moveRepositoryProvider.get());
  }

  /**
   * Empty game data, not tied to any game.
   */
  public Words2GameData create() {
    // This overload takes no game id or bot name and passes no GameRepository; the move repository
    // is still supplied.
    return new Words2GameData(
        exceptionLoggerProvider.get(),
        serverTimeProviderProvider.get(),
        conversationCenterProvider.get(),
        userCenterProvider.get(),
        gameVersionManagerProvider.get(),
        contextProvider.get(),
        moveRepositoryProvider.get());
  }
}
