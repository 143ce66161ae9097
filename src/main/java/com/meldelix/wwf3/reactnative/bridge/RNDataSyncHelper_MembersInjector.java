/*
 * Fills the dependency fields of an RNDataSyncHelper that already exists. injectMembers pulls one
 * value from each of its eighteen stored providers and passes it to a matching static setter, and
 * each setter performs a single field assignment on the target. RNDataSyncHelper_Factory.get()
 * calls the same static setters right after constructing a helper, so both paths write the same
 * fields in the same order. The setters assign directly to fields of RNDataSyncHelper, so those
 * fields must stay visible from this package; renaming one also means editing its setter here.
 * Setter names carry an "M" prefix and sometimes a different noun from the field they write.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNDataSyncHelper_MembersInjector implements MembersInjector<RNDataSyncHelper> {
  /**
   * Providers are kept rather than values, so each injectMembers call fetches afresh. With a
   * provider that returns a new object per call, two injections give two different dependencies.
   */
  private final Provider<RNHelper> mRNHelperProvider;

  private final Provider<Words2Application> mApplicationProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<GameCenter> mGameCenterProvider;

  private final Provider<GameObservers> mGameObserversProvider;

  private final Provider<Words2ConnectivityManager> mConnectivityManagerProvider;

  private final Provider<IConversationCenter> mConversationCenterProvider;

  private final Provider<GameListCache> mGamesCacheProvider;

  private final Provider<ExceptionLogger> mExceptionLoggerProvider;

  private final Provider<UtilityCenter> mUtilityCenterProvider;

  private final Provider<NotificationManager> mNotificationManagerProvider;

  private final Provider<MoveManager> mMoveManagerProvider;

  private final Provider<PopupManager> mPopupManagerProvider;

  private final Provider<GameSyncManager> mGameSyncManagerProvider;

  private final Provider<ReactNativeEOSConfig> mReactNativeEOSConfigProvider;

  private final Provider<W3RNConverter> mRNConverterProvider;

  private final Provider<EOSManager> mEosManagerProvider;

  private final Provider<ZisAuthEOSConfig> mZisAuthEosConfigProvider;

  /**
   * Only stores the eighteen providers; nothing is fetched until injectMembers runs.
   */
  public RNDataSyncHelper_MembersInjector(
      Provider<RNHelper> mRNHelperProvider,
      Provider<Words2Application> mApplicationProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<GameCenter> mGameCenterProvider,
      Provider<GameObservers> mGameObserversProvider,
      Provider<Words2ConnectivityManager> mConnectivityManagerProvider,
      Provider<IConversationCenter> mConversationCenterProvider,
      Provider<GameListCache> mGamesCacheProvider,
      Provider<ExceptionLogger> mExceptionLoggerProvider,
      Provider<UtilityCenter> mUtilityCenterProvider,
      Provider<NotificationManager> mNotificationManagerProvider,
      Provider<MoveManager> mMoveManagerProvider,
      Provider<PopupManager> mPopupManagerProvider,
      Provider<GameSyncManager> mGameSyncManagerProvider,
      Provider<ReactNativeEOSConfig> mReactNativeEOSConfigProvider,
      Provider<W3RNConverter> mRNConverterProvider,
      Provider<EOSManager> mEosManagerProvider,
      Provider<ZisAuthEOSConfig> mZisAuthEosConfigProvider) {
    this.mRNHelperProvider = mRNHelperProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mGameCenterProvider = mGameCenterProvider;
    this.mGameObserversProvider = mGameObserversProvider;
    this.mConnectivityManagerProvider = mConnectivityManagerProvider;
    this.mConversationCenterProvider = mConversationCenterProvider;
    this.mGamesCacheProvider = mGamesCacheProvider;
    this.mExceptionLoggerProvider = mExceptionLoggerProvider;
    this.mUtilityCenterProvider = mUtilityCenterProvider;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
    this.mMoveManagerProvider = mMoveManagerProvider;
    this.mPopupManagerProvider = mPopupManagerProvider;
    this.mGameSyncManagerProvider = mGameSyncManagerProvider;
    this.mReactNativeEOSConfigProvider = mReactNativeEOSConfigProvider;
    this.mRNConverterProvider = mRNConverterProvider;
    this.mEosManagerProvider = mEosManagerProvider;
    this.mZisAuthEosConfigProvider = mZisAuthEosConfigProvider;
  }

  /**
   * Overwrites all eighteen fields every time it runs. Calling it twice on one helper replaces the
   * earlier values with whatever the providers return now. There is no null check on instance:
   * with a null target, mRNHelperProvider.get() still runs, then the first field write throws
   * NullPointerException.
   */
  @Override
  public void injectMembers(RNDataSyncHelper instance) {
    // The order matches RNDataSyncHelper_Factory.get(), so a helper injected here ends up like one
    // built by the factory.
    injectMRNHelper(instance, mRNHelperProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMGameCenter(instance, mGameCenterProvider.get());
    injectMGameObservers(instance, mGameObserversProvider.get());
    injectMConnectivityManager(instance, mConnectivityManagerProvider.get());
    injectMConversationCenter(instance, mConversationCenterProvider.get());
    injectMGamesCache(instance, mGamesCacheProvider.get());
    injectMExceptionLogger(instance, mExceptionLoggerProvider.get());
    injectMUtilityCenter(instance, mUtilityCenterProvider.get());
    injectMNotificationManager(instance, mNotificationManagerProvider.get());
    injectMMoveManager(instance, mMoveManagerProvider.get());
    injectMPopupManager(instance, mPopupManagerProvider.get());
    injectMGameSyncManager(instance, mGameSyncManagerProvider.get());
    injectMReactNativeEOSConfig(instance, mReactNativeEOSConfigProvider.get());
    injectMRNConverter(instance, mRNConverterProvider.get());
    injectMEosManager(instance, mEosManagerProvider.get());
    // After this line every dependency field has been written once by this call; no further setup
    // is done here.
    injectMZisAuthEosConfig(instance, mZisAuthEosConfigProvider.get());
  }

  /**
   * Static constructor wrapper that calls no provider; callers see only the MembersInjector
   * interface.
   */
  public static MembersInjector<RNDataSyncHelper> create(
      Provider<RNHelper> mRNHelperProvider,
      Provider<Words2Application> mApplicationProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<GameCenter> mGameCenterProvider,
      Provider<GameObservers> mGameObserversProvider,
      Provider<Words2ConnectivityManager> mConnectivityManagerProvider,
      Provider<IConversationCenter> mConversationCenterProvider,
      Provider<GameListCache> mGamesCacheProvider,
      Provider<ExceptionLogger> mExceptionLoggerProvider,
      Provider<UtilityCenter> mUtilityCenterProvider,
      Provider<NotificationManager> mNotificationManagerProvider,
      Provider<MoveManager> mMoveManagerProvider,
      Provider<PopupManager> mPopupManagerProvider,
      Provider<GameSyncManager> mGameSyncManagerProvider,
      Provider<ReactNativeEOSConfig> mReactNativeEOSConfigProvider,
      Provider<W3RNConverter> mRNConverterProvider,
      Provider<EOSManager> mEosManagerProvider,
      Provider<ZisAuthEOSConfig> mZisAuthEosConfigProvider) {
    return new RNDataSyncHelper_MembersInjector(mRNHelperProvider, mApplicationProvider, mEventBusProvider, mGameCenterProvider, mGameObserversProvider, mConnectivityManagerProvider, mConversationCenterProvider, mGamesCacheProvider, mExceptionLoggerProvider, mUtilityCenterProvider, mNotificationManagerProvider, mMoveManagerProvider, mPopupManagerProvider, mGameSyncManagerProvider, mReactNativeEOSConfigProvider, mRNConverterProvider, mEosManagerProvider, mZisAuthEosConfigProvider);
  }

  /**
   * Each setter below is a single unchecked field write, so a null argument is stored as is and
   * replaces any earlier value.
   */
  public static void injectMRNHelper(RNDataSyncHelper instance, RNHelper mRNHelper) {
    instance.rnHelper = mRNHelper;
  }

  /**
   * Writes the field named app, not one named after the setter.
   */
  public static void injectMApplication(RNDataSyncHelper instance, Words2Application mApplication) {
    instance.app = mApplication;
  }

  public static void injectMEventBus(RNDataSyncHelper instance, EventBus mEventBus) {
    instance.eventBus = mEventBus;
  }

  public static void injectMGameCenter(RNDataSyncHelper instance, GameCenter mGameCenter) {
    instance.gameCenter = mGameCenter;
  }

  public static void injectMGameObservers(RNDataSyncHelper instance,
      GameObservers mGameObservers) {
    instance.gameObservers = mGameObservers;
  }

  public static void injectMConnectivityManager(RNDataSyncHelper instance,
      Words2ConnectivityManager mConnectivityManager) {
    instance.connectivityManager = mConnectivityManager;
  }

  public static void injectMConversationCenter(RNDataSyncHelper instance,
      IConversationCenter mConversationCenter) {
    instance.conversationCenter = mConversationCenter;
  }

  /**
   * Writes gameListCache, although the setter and provider are named for a games cache.
   */
  public static void injectMGamesCache(RNDataSyncHelper instance,
      GameListCache mGamesCache) {
    instance.gameListCache = mGamesCache;
  }

  public static void injectMExceptionLogger(RNDataSyncHelper instance,
      ExceptionLogger mExceptionLogger) {
    instance.exceptionLogger = mExceptionLogger;
  }

  public static void injectMUtilityCenter(RNDataSyncHelper instance,
      UtilityCenter mUtilityCenter) {
    instance.utilityCenter = mUtilityCenter;
  }

  public static void injectMNotificationManager(RNDataSyncHelper instance,
      NotificationManager mNotificationManager) {
    instance.notificationManager = mNotificationManager;
  }

  public static void injectMMoveManager(RNDataSyncHelper instance,
      MoveManager mMoveManager) {
    instance.moveManager = mMoveManager;
  }

  public static void injectMPopupManager(RNDataSyncHelper instance,
      PopupManager mPopupManager) {
    instance.popupManager = mPopupManager;
  }

  public static void injectMGameSyncManager(RNDataSyncHelper instance,
      GameSyncManager mGameSyncManager) {
    instance.gameSyncManager = mGameSyncManager;
  }

  /**
   * Writes reactNativeEOSConfig on the helper.
   */
  public static void injectMReactNativeEOSConfig(RNDataSyncHelper instance,
      ReactNativeEOSConfig mReactNativeEOSConfig) {
    instance.reactNativeEOSConfig = mReactNativeEOSConfig;
  }

  /**
   * Writes the field named converter.
   */
  public static void injectMRNConverter(RNDataSyncHelper instance,
      W3RNConverter mRNConverter) {
    instance.converter = mRNConverter;
  }

  /**
   * Writes eosManager on the helper.
   */
  public static void injectMEosManager(RNDataSyncHelper instance,
      EOSManager mEosManager) {
    instance.eosManager = mEosManager;
  }

  /**
   * Writes zisAuthConfig, a shorter name than the setter's.
   */
  public static void injectMZisAuthEosConfig(RNDataSyncHelper instance,
      ZisAuthEOSConfig mZisAuthEosConfig) {
    instance.zisAuthConfig = mZisAuthEosConfig;
  }
}
