/*
 * Dagger members injector for W3RNConversationBridgeDelegate. It stores one provider for each of
 * the five injected fields and writes their values onto an existing instance. injectMembers pulls
 * one value from every provider and hands it to a static setter, and the delegate's factory calls
 * the same static setters directly after construction. The setters assign fields by plain access,
 * so those fields must stay public or package-private for this class to compile.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.ui.GameNavigatorFactory;
import com.meldelix.words2.user.domain.IUserCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3RNConversationBridgeDelegate_MembersInjector implements MembersInjector<W3RNConversationBridgeDelegate> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  private final Provider<ConversationCenter> conversationCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<IUserCenter> userCenterProvider;

  /**
   * Stores the providers only; no value is read until injectMembers runs.
   */
  public W3RNConversationBridgeDelegate_MembersInjector(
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

  /**
   * Static counterpart of the constructor, used to obtain an injector from a set of providers.
   */
  public static MembersInjector<W3RNConversationBridgeDelegate> create(
      Provider<Words2Application> applicationProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<ConversationCenter> conversationCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<IUserCenter> userCenterProvider) {
    return new W3RNConversationBridgeDelegate_MembersInjector(applicationProvider, gameNavigatorFactoryProvider, conversationCenterProvider, exceptionLoggerProvider, userCenterProvider);
  }

  /**
   * Each call reads every provider once and overwrites all five fields of the given instance,
   * including values its constructor already set.
   */
  @Override
  public void injectMembers(W3RNConversationBridgeDelegate instance) {
    injectMApplication(instance, applicationProvider.get());
    injectMGameNavigatorFactory(instance, gameNavigatorFactoryProvider.get());
    injectMConversationCenter(instance, conversationCenterProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMUserCenter(instance, userCenterProvider.get());
  }

  /**
   * Static, so a factory can set this one field without an injector instance; whatever value is
   * passed, null included, is stored as-is.
   */
  public static void injectMApplication(W3RNConversationBridgeDelegate instance,
      Words2Application application) {
    instance.application = application;
  }

  public static void injectMGameNavigatorFactory(W3RNConversationBridgeDelegate instance,
      GameNavigatorFactory gameNavigatorFactory) {
    instance.gameNavigatorFactory = gameNavigatorFactory;
  }

  public static void injectMConversationCenter(W3RNConversationBridgeDelegate instance,
      ConversationCenter conversationCenter) {
    instance.conversationCenter = conversationCenter;
  }

  public static void injectMExceptionLogger(W3RNConversationBridgeDelegate instance,
      ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }

  public static void injectMUserCenter(W3RNConversationBridgeDelegate instance,
      IUserCenter userCenter) {
    instance.userCenter = userCenter;
  }
}
