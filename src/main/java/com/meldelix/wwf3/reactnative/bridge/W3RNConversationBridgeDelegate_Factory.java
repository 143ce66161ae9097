/*
 * Dagger factory that builds W3RNConversationBridgeDelegate instances. It keeps one provider per
 * injected dependency. get() calls the no-argument constructor, which already injects from the W3
 * component, and then overwrites each of the five fields with a value from its provider through
 * the members injector's static setters. create() is the static wiring entry, and
 * newW3RNConversationBridgeDelegate() builds an instance that has only the constructor's own
 * injection.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.ui.GameNavigatorFactory;
import com.meldelix.words2.user.domain.IUserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3RNConversationBridgeDelegate_Factory implements Factory<W3RNConversationBridgeDelegate> {
  /**
   * Providers are held instead of values, so each dependency is fetched on every get() call rather
   * than once when the factory is made.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  private final Provider<ConversationCenter> conversationCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<IUserCenter> userCenterProvider;

  public W3RNConversationBridgeDelegate_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<ConversationCenter> conversationCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<IUserCenter> userCenterProvider) {
    this.applicationProvider = applicationProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.conversationCenterProvider = conversationCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.userCenterProvider = userCenterProvider;
  }

  @Override
  public W3RNConversationBridgeDelegate get() {
    // Every call makes a new delegate; nothing is cached in this factory.
    W3RNConversationBridgeDelegate instance = new W3RNConversationBridgeDelegate();
    // These assignments run after the constructor's own injection, so the provider values are the
    // ones the instance ends up keeping.
    W3RNConversationBridgeDelegate_MembersInjector.injectMApplication(instance, applicationProvider.get());
    W3RNConversationBridgeDelegate_MembersInjector.injectMGameNavigatorFactory(instance, gameNavigatorFactoryProvider.get());
    W3RNConversationBridgeDelegate_MembersInjector.injectMConversationCenter(instance, conversationCenterProvider.get());
    W3RNConversationBridgeDelegate_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    W3RNConversationBridgeDelegate_MembersInjector.injectMUserCenter(instance, userCenterProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor; it only wraps the given providers.
   */
  public static Factory<W3RNConversationBridgeDelegate> create(
      Provider<Words2Application> applicationProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<ConversationCenter> conversationCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<IUserCenter> userCenterProvider) {
    return new W3RNConversationBridgeDelegate_Factory(applicationProvider, gameNavigatorFactoryProvider, conversationCenterProvider, exceptionLoggerProvider, userCenterProvider);
  }

  /**
   * Bypasses the providers; the returned object holds only what its constructor injected.
   */
  public static W3RNConversationBridgeDelegate newW3RNConversationBridgeDelegate() {
    return new W3RNConversationBridgeDelegate();
  }
}
