/*
 * Dagger factory for ConversationNotificationManager, which takes fourteen collaborators, among
 * them the conversation, user and game centers, the notification manager, the conversation
 * repository, the event bus and the application name. The constructor only stores one provider per
 * collaborator. get asks each provider for its value and passes the results in a fixed order,
 * building a new manager on every call. create is the entry the graph uses to wrap the providers,
 * and newConversationNotificationManager builds a manager straight from values without any
 * provider.
 */
package com.meldelix.words2.conversation.domain;

import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.conversation.data.ConversationRepository;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameNotificationManager;
import com.meldelix.toybox.notifications.INotificationManager;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.domain.Words2ZoomController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationNotificationManager_Factory implements Factory<ConversationNotificationManager> {
  /**
   * One provider per constructor parameter of ConversationNotificationManager, held in the same
   * order as that constructor takes them; none is resolved until get.
   */
  private final Provider<ConversationCenter> conversationCenterProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<INotificationManager> notificationManagerProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<Words2ZoomController> zoomControllerProvider;

  private final Provider<ConversationRepository> conversationRepositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * A plain String provider: which String binding it draws from is settled by whoever calls
   * create. Only its position in get makes it the application name.
   */
  private final Provider<String> applicationNameProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<GameNotificationManager> gameNotificationManagerProvider;

  private final Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;

  private final Provider<RNSettingsManager> settingsManagerProvider;

  /**
   * Stores the providers without calling them, so building the factory never creates any
   * collaborator; a provider that fails does so only when get runs.
   */
  public ConversationNotificationManager_Factory(Provider<ConversationCenter> conversationCenterProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<INotificationManager> notificationManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<String> applicationNameProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GameNotificationManager> gameNotificationManagerProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<RNSettingsManager> settingsManagerProvider) {
    this.conversationCenterProvider = conversationCenterProvider;
    this.userCenterProvider = userCenterProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.applicationProvider = applicationProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.zoomControllerProvider = zoomControllerProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.applicationNameProvider = applicationNameProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.gameNotificationManagerProvider = gameNotificationManagerProvider;
    this.reactNativeEOSConfigProvider = reactNativeEOSConfigProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public ConversationNotificationManager get() {
    // Each call pulls fresh values in parameter order and builds a new manager; whether a
    // collaborator is shared depends on its own provider's scope. The fourteen arguments are
    // positional, so the String application name must stay tenth. Any change to the manager's
    // constructor needs the same change here, in create and in newConversationNotificationManager.
    return new ConversationNotificationManager(conversationCenterProvider.get(), userCenterProvider.get(), gameCenterProvider.get(), notificationManagerProvider.get(), applicationProvider.get(), activityManagerProvider.get(), zoomControllerProvider.get(), conversationRepositoryProvider.get(), eventBusProvider.get(), applicationNameProvider.get(), exceptionLoggerProvider.get(), gameNotificationManagerProvider.get(), reactNativeEOSConfigProvider.get(), settingsManagerProvider.get());
  }

  public static Factory<ConversationNotificationManager> create(Provider<ConversationCenter> conversationCenterProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<INotificationManager> notificationManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<String> applicationNameProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GameNotificationManager> gameNotificationManagerProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<RNSettingsManager> settingsManagerProvider) {
    // Same as calling the constructor; it lets the graph obtain a factory without naming the
    // constructor.
    return new ConversationNotificationManager_Factory(conversationCenterProvider, userCenterProvider, gameCenterProvider, notificationManagerProvider, applicationProvider, activityManagerProvider, zoomControllerProvider, conversationRepositoryProvider, eventBusProvider, applicationNameProvider, exceptionLoggerProvider, gameNotificationManagerProvider, reactNativeEOSConfigProvider, settingsManagerProvider);
  }

  public static ConversationNotificationManager newConversationNotificationManager(ConversationCenter conversationCenter, Words2UserCenter userCenter, GameCenter gameCenter, INotificationManager notificationManager, Words2Application application, ActivityManager activityManager, Words2ZoomController zoomController, ConversationRepository conversationRepository, EventBus eventBus, String applicationName, ExceptionLogger exceptionLogger, GameNotificationManager gameNotificationManager, ReactNativeEOSConfig reactNativeEOSConfig, RNSettingsManager settingsManager) {
    // Builds a manager from ready values for callers that already hold every collaborator;
    // argument order matches get.
    return new ConversationNotificationManager(conversationCenter, userCenter, gameCenter, notificationManager, application, activityManager, zoomController, conversationRepository, eventBus, applicationName, exceptionLogger, gameNotificationManager, reactNativeEOSConfig, settingsManager);
  }
}
