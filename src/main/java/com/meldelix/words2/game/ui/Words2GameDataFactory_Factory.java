/*
 * Supplies Words2GameDataFactory instances for injection through dagger's Factory interface. It
 * holds one Provider per dependency and passes the providers themselves, not their values, to a
 * new Words2GameDataFactory on each get(), so dependencies are resolved later inside that factory.
 * The static create method is the usual way to build it from the same eight providers.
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

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The eight providers match the dependencies of the Words2GameData constructor that takes a game
 * repository, and they are kept here only to be passed on.
 */
public final class Words2GameDataFactory_Factory implements Factory<Words2GameDataFactory> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;
  private final Provider<IConversationCenter> conversationCenterProvider;
  private final Provider<IUserCenter> userCenterProvider;
  private final Provider<IGameVersionManager> gameVersionManagerProvider;
  private final Provider<Context> contextProvider;
  private final Provider<MoveRepository> moveRepositoryProvider;
  private final Provider<GameRepository> gameRepositoryProvider;

  /**
   * Only stores the providers; none of them is called here.
   */
  public Words2GameDataFactory_Factory(Provider<ExceptionLogger> exceptionLoggerProvider,
                                       Provider<ServerTimeProvider> serverTimeProviderProvider,
                                       Provider<IConversationCenter> conversationCenterProvider,
                                       Provider<IUserCenter> userCenterProvider,
                                       Provider<IGameVersionManager> gameVersionManagerProvider,
                                       Provider<Context> contextProvider,
                                       Provider<MoveRepository> moveRepositoryProvider,
                                       Provider<GameRepository> gameRepositoryProvider) {
    
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.conversationCenterProvider = conversationCenterProvider;
    this.userCenterProvider = userCenterProvider;
    this.gameVersionManagerProvider = gameVersionManagerProvider;
    this.contextProvider = contextProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
  }

  @Override
  public final Words2GameDataFactory get() {
    return new Words2GameDataFactory(
        exceptionLoggerProvider,
        serverTimeProviderProvider,
        conversationCenterProvider,
        userCenterProvider,
        gameVersionManagerProvider,
        contextProvider,
        moveRepositoryProvider,
        gameRepositoryProvider);
  }

  /**
   * Same as calling the constructor; the argument order must match the constructor's.
   */
  public static Factory<Words2GameDataFactory> create(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<IConversationCenter> conversationCenterProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<IGameVersionManager> gameVersionManagerProvider,
      Provider<Context> contextProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<GameRepository> gameRepositoryProvider) {  
    return new Words2GameDataFactory_Factory(
        exceptionLoggerProvider,
        serverTimeProviderProvider,
        conversationCenterProvider,
        userCenterProvider,
        gameVersionManagerProvider,
        contextProvider,
        moveRepositoryProvider,
        gameRepositoryProvider);
  }
}
