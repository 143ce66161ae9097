/*
 * Dagger factory for ChatCenter that holds one Provider for each of its eight constructor
 * dependencies: local storage, chat repository, exception logger, user center, event bus, feature
 * manager, game repository and application context. get resolves every provider and calls the
 * constructor. create builds the factory from the providers. newChatCenter calls the constructor
 * directly with values the caller has already resolved.
 */
package com.meldelix.words2.chat.domain;

import android.content.Context;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.chat.data.ChatRepository;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.user.domain.IUserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatCenter_Factory implements Factory<ChatCenter> {
  private final Provider<ILocalStorage> localStorageProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<IUserCenter> userCenterProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<IFeatureManager> featureManagerProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<Context> contextProvider;

  public ChatCenter_Factory(
      Provider<ILocalStorage> localStorageProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<Context> contextProvider) {
    this.localStorageProvider = localStorageProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.userCenterProvider = userCenterProvider;
    this.eventBusProvider = eventBusProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatCenter get() {
    // Each call builds a new ChatCenter from freshly resolved dependencies; the factory itself
    // caches nothing, so one shared instance depends on the @Singleton scope being applied around
    // it.
    return new ChatCenter(
        localStorageProvider.get(),
        chatRepositoryProvider.get(),
        exceptionLoggerProvider.get(),
        userCenterProvider.get(),
        eventBusProvider.get(),
        featureManagerProvider.get(),
        gameRepositoryProvider.get(),
        contextProvider.get());
  }

  public static Factory<ChatCenter> create(
      Provider<ILocalStorage> localStorageProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<Context> contextProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new ChatCenter_Factory(
        localStorageProvider,
        chatRepositoryProvider,
        exceptionLoggerProvider,
        userCenterProvider,
        eventBusProvider,
        featureManagerProvider,
        gameRepositoryProvider,
        contextProvider);
  }

  /**
   * Proxies {@link ChatCenter#ChatCenter(ILocalStorage, ChatRepository, ExceptionLogger, IUserCenter, EventBus, IFeatureManager, GameRepository, Context)}
   */
  public static ChatCenter newChatCenter(
      ILocalStorage localStorage,
      ChatRepository chatRepository,
      ExceptionLogger exceptionLogger,
      IUserCenter userCenter,
      EventBus eventBus,
      IFeatureManager featureManager,
      GameRepository gameRepository,
      Context context) {
    // Bypasses the providers entirely, so the caller must supply every dependency, including the
    // application context, already resolved.
    return new ChatCenter(
        localStorage,
        chatRepository,
        exceptionLogger,
        userCenter,
        eventBus,
        featureManager,
        gameRepository,
        context);
  }
}
