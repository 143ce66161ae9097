/*
 * Builds ready-to-use RNDataSyncHelper objects for Dagger. get() first calls the no-argument
 * constructor through newRNDataSyncHelper(), then fills eighteen dependency fields one at a time.
 * Each value comes from its own stored Provider and is written through a matching static setter on
 * RNDataSyncHelper_MembersInjector. The providers are handed in once, through the constructor or
 * create(), and are only read later. As a result, each get() call asks every provider again, and
 * whether two helpers share a dependency depends on what that provider returns. Only get() returns
 * a filled object; newRNDataSyncHelper() alone leaves every injected field unset.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.auth.domain.ZisAuthEOSConfig;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.conversation.domain.IConversationCenter;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.GameSyncManager;
import com.meldelix.words2.gameslist.ui.GameListCache;
import com.meldelix.words2.inlinenotifications.domain.NotificationManager;
import com.meldelix.words2.move.domain.MoveManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.utility.domain.UtilityCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RNDataSyncHelper_Factory implements Factory<RNDataSyncHelper> {
  /**
   * Each of the eighteen Provider fields is read only inside get(), once per call, and is never
   * reassigned after construction.
   */
  private final Provider<RNHelper> rnHelperProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<GameObservers> gameObserversProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<IConversationCenter> conversationCenterProvider;

  private final Provider<GameListCache> gamesCacheProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<UtilityCenter> utilityCenterProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<MoveManager> moveManagerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<GameSyncManager> gameSyncManagerProvider;

  private final Provider<ReactNativeEOSConfig> reactNativeEosConfigProvider;

  private final Provider<W3RNConverter> rnConverterProvider;

  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<ZisAuthEOSConfig> zisAuthEosConfigProvider;

  /**
   * Stores the providers without calling any of them, so building the factory resolves no
   * dependency; that work is deferred until get() runs.
   */
  public RNDataSyncHelper_Factory(
      Provider<RNHelper> rnHelperProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<IConversationCenter> conversationCenterProvider,
      Provider<GameListCache> gamesCacheProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<UtilityCenter> utilityCenterProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<MoveManager> moveManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<GameSyncManager> gameSyncManagerProvider,
      Provider<ReactNativeEOSConfig> reactNativeEosConfigProvider,
      Provider<W3RNConverter> rnConverterProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<ZisAuthEOSConfig> zisAuthEosConfigProvider) {
    this.rnHelperProvider = rnHelperProvider;
    this.applicationProvider = applicationProvider;
    this.eventBusProvider = eventBusProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.gameObserversProvider = gameObserversProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.conversationCenterProvider = conversationCenterProvider;
    this.gamesCacheProvider = gamesCacheProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.utilityCenterProvider = utilityCenterProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.moveManagerProvider = moveManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.gameSyncManagerProvider = gameSyncManagerProvider;
    this.reactNativeEosConfigProvider = reactNativeEosConfigProvider;
    this.rnConverterProvider = rnConverterProvider;
    this.eosManagerProvider = eosManagerProvider;
    this.zisAuthEosConfigProvider = zisAuthEosConfigProvider;
  }

  /**
   * The object is constructed before any provider is asked for a value. If a provider's get()
   * throws, the exception leaves this method and the partly filled instance is dropped, never
   * returned.
   */
  @Override
  public RNDataSyncHelper get() {
    // newRNDataSyncHelper is the plain constructor call, so at this point every dependency field
    // still holds its default, typically null.
    RNDataSyncHelper instance = newRNDataSyncHelper();
    // The setters assign straight to fields of RNDataSyncHelper, and their names do not always
    // match the field. For example, injectMGamesCache writes gameListCache and injectMRNConverter
    // writes converter, so search by the setter body when tracing a field.
    RNDataSyncHelper_MembersInjector.injectMRNHelper(instance, rnHelperProvider.get());
    RNDataSyncHelper_MembersInjector.injectMApplication(instance, applicationProvider.get());
    // The order below matches RNDataSyncHelper_MembersInjector.injectMembers exactly, so both
    // creation paths leave the object in the same state; keep the two lists aligned when adding or
    // removing a dependency.
    RNDataSyncHelper_MembersInjector.injectMEventBus(instance, eventBusProvider.get());
    RNDataSyncHelper_MembersInjector.injectMGameCenter(instance, gameCenterProvider.get());
    RNDataSyncHelper_MembersInjector.injectMGameObservers(instance, gameObserversProvider.get());
    RNDataSyncHelper_MembersInjector.injectMConnectivityManager(instance, connectivityManagerProvider.get());
    RNDataSyncHelper_MembersInjector.injectMConversationCenter(instance, conversationCenterProvider.get());
    RNDataSyncHelper_MembersInjector.injectMGamesCache(instance, gamesCacheProvider.get());
    RNDataSyncHelper_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    RNDataSyncHelper_MembersInjector.injectMUtilityCenter(instance, utilityCenterProvider.get());
    RNDataSyncHelper_MembersInjector.injectMNotificationManager(instance, notificationManagerProvider.get());
    RNDataSyncHelper_MembersInjector.injectMMoveManager(instance, moveManagerProvider.get());
    RNDataSyncHelper_MembersInjector.injectMPopupManager(instance, popupManagerProvider.get());
    RNDataSyncHelper_MembersInjector.injectMGameSyncManager(instance, gameSyncManagerProvider.get());
    RNDataSyncHelper_MembersInjector.injectMReactNativeEOSConfig(instance, reactNativeEosConfigProvider.get());
    RNDataSyncHelper_MembersInjector.injectMRNConverter(instance, rnConverterProvider.get());
    RNDataSyncHelper_MembersInjector.injectMEosManager(instance, eosManagerProvider.get());
    // This is the last assignment; only after it has run does the returned helper have all
    // eighteen fields set.
    RNDataSyncHelper_MembersInjector.injectMZisAuthEosConfig(instance, zisAuthEosConfigProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the providers in a new factory; it calls none of them. The
   * Factory return type exposes just get() to callers.
   */
  public static Factory<RNDataSyncHelper> create(
      Provider<RNHelper> rnHelperProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<IConversationCenter> conversationCenterProvider,
      Provider<GameListCache> gamesCacheProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<UtilityCenter> utilityCenterProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<MoveManager> moveManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<GameSyncManager> gameSyncManagerProvider,
      Provider<ReactNativeEOSConfig> reactNativeEosConfigProvider,
      Provider<W3RNConverter> rnConverterProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<ZisAuthEOSConfig> zisAuthEosConfigProvider) {
    // Arguments are passed in constructor order; since every provider type is distinct, a
    // mismatched order fails to compile rather than miswiring a field.
    return new RNDataSyncHelper_Factory(rnHelperProvider, applicationProvider, eventBusProvider, gameCenterProvider, gameObserversProvider, connectivityManagerProvider, conversationCenterProvider, gamesCacheProvider, exceptionLoggerProvider, utilityCenterProvider, notificationManagerProvider, moveManagerProvider, popupManagerProvider, gameSyncManagerProvider, reactNativeEosConfigProvider, rnConverterProvider, eosManagerProvider, zisAuthEosConfigProvider);
  }

  /**
   * Returns a bare helper with no injected fields. Use it only when the caller fills them
   * afterwards, for example with RNDataSyncHelper_MembersInjector.injectMembers, as get() does
   * through the static setters.
   */
  public static RNDataSyncHelper newRNDataSyncHelper() {
    return new RNDataSyncHelper();
  }
}
