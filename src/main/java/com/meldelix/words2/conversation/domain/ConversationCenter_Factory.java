/*
 * Dagger factory that builds a new ConversationCenter on each call to get. It draws every one of
 * the six dependencies from its Provider at that moment. It can be made through the public
 * constructor or the static create method, which do the same thing. It keeps no ConversationCenter
 * of its own between calls.
 */
package com.meldelix.words2.conversation.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.conversation.data.ConversationRepository;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.user.domain.IUserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationCenter_Factory
    implements Factory<ConversationCenter> {
  /**
   * The Providers are stored unresolved. No dependency is fetched until get runs.
   */
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<IFeatureManager> featureManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<IUserCenter> userCenterProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<ConversationRepository> conversationRepositoryProvider;

  public ConversationCenter_Factory(
      Provider<ExceptionLogger> exceptionLoggerProvider, 
      Provider<IFeatureManager> featureManagerProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<IUserCenter> userCenterProvider, 
      Provider<GameCenter> gameCenterProvider, 
      Provider<ConversationRepository> conversationRepositoryProvider) {  
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.userCenterProvider = userCenterProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
  }

  /**
   * Every call runs the ConversationCenter constructor again. That constructor registers its event
   * handlers on the EventBus and starts a muted-users fetch, so each call repeats both.
   */
  @Override
  public final ConversationCenter get() {
    // Arguments follow the ConversationCenter constructor's parameter order. All six types differ,
    // so a swapped argument would fail to compile.
    return new ConversationCenter(exceptionLoggerProvider.get(), featureManagerProvider.get(), eventBusProvider.get(), userCenterProvider.get(), gameCenterProvider.get(), conversationRepositoryProvider.get());
  }

  /**
   * Same result as calling the constructor directly, returned under the Factory interface type.
   */
  public static Factory<ConversationCenter> create(
      Provider<ExceptionLogger> exceptionLoggerProvider, 
      Provider<IFeatureManager> featureManagerProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<IUserCenter> userCenterProvider, 
      Provider<GameCenter> gameCenterProvider, 
      Provider<ConversationRepository> conversationRepositoryProvider) {  
    return new ConversationCenter_Factory(exceptionLoggerProvider, featureManagerProvider, eventBusProvider, userCenterProvider, gameCenterProvider, conversationRepositoryProvider);
  }
}
