/*
 * Fills the dependency fields of an already constructed W3RNGameListBridgeDelegate for Dagger,
 * either all at once through injectMembers or one at a time through its public static setters.
 * Each setter is a plain field assignment on the target, which works because the delegate's fields
 * are reachable from this package. W3RNGameListBridgeDelegate_Factory calls the same static
 * setters after it constructs a delegate, so both paths write the same sixteen fields in the same
 * order.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.google.gson.Gson;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.game.domain.GameSyncManager;
import com.meldelix.words2.game.ui.GameNavigatorFactory;
import com.meldelix.words2.move.domain.MoveManager;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.words2.serialization.ISerializer;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesPollingManager;
import com.meldelix.wwf3.wordrivals.WordRivalsGameNavigatorFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A MembersInjector only assigns fields and never creates the delegate, so the caller must pass an
 * instance it has already built.
 */
public final class W3RNGameListBridgeDelegate_MembersInjector implements MembersInjector<W3RNGameListBridgeDelegate> {
  /**
   * The sixteen provider fields mirror those of W3RNGameListBridgeDelegate_Factory. Adding a
   * dependency to the delegate means adding it to both classes and to both create methods.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  private final Provider<W3DeepLinkManager> deepLinkManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<RNUtilityHelper> rnUtilityHelperProvider;

  private final Provider<GameCreateManager> gameCreateManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<WordRivalsGameNavigatorFactory> wordRivalsNavigatorFactoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ISerializer> serializerProvider;

  private final Provider<GameSyncManager> gameSyncManagerProvider;

  private final Provider<MoveManager> moveManagerProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<SoloSeriesPollingManager> soloSeriesPollingManagerProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  public W3RNGameListBridgeDelegate_MembersInjector(
      Provider<Words2Application> applicationProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<W3DeepLinkManager> deepLinkManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<GameCreateManager> gameCreateManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<WordRivalsGameNavigatorFactory> wordRivalsNavigatorFactoryProvider,
      Provider<Gson> gsonProvider, Provider<ISerializer> serializerProvider,
      Provider<GameSyncManager> gameSyncManagerProvider,
      Provider<MoveManager> moveManagerProvider, Provider<GameCenter> gameCenterProvider,
      Provider<SoloSeriesPollingManager> soloSeriesPollingManagerProvider,
      Provider<GameRepository> gameRepositoryProvider, Provider<EventBus> eventBusProvider) {
    // Providers are stored without checks, and nothing is requested from them until injectMembers
    // runs.
    this.applicationProvider = applicationProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.rnUtilityHelperProvider = rnUtilityHelperProvider;
    this.gameCreateManagerProvider = gameCreateManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.wordRivalsNavigatorFactoryProvider = wordRivalsNavigatorFactoryProvider;
    this.gsonProvider = gsonProvider;
    this.serializerProvider = serializerProvider;
    this.gameSyncManagerProvider = gameSyncManagerProvider;
    this.moveManagerProvider = moveManagerProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.soloSeriesPollingManagerProvider = soloSeriesPollingManagerProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Takes the parameters in the same order as the constructor. Each provider type is distinct, so
   * mismatched arguments are caught at compile time.
   */
  public static MembersInjector<W3RNGameListBridgeDelegate> create(
      Provider<Words2Application> applicationProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<W3DeepLinkManager> deepLinkManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<GameCreateManager> gameCreateManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<WordRivalsGameNavigatorFactory> wordRivalsNavigatorFactoryProvider,
      Provider<Gson> gsonProvider, Provider<ISerializer> serializerProvider,
      Provider<GameSyncManager> gameSyncManagerProvider,
      Provider<MoveManager> moveManagerProvider, Provider<GameCenter> gameCenterProvider,
      Provider<SoloSeriesPollingManager> soloSeriesPollingManagerProvider,
      Provider<GameRepository> gameRepositoryProvider, Provider<EventBus> eventBusProvider) {
    return new W3RNGameListBridgeDelegate_MembersInjector(applicationProvider, gameNavigatorFactoryProvider, deepLinkManagerProvider, userCenterProvider, rnUtilityHelperProvider, gameCreateManagerProvider, exceptionLoggerProvider, wordRivalsNavigatorFactoryProvider, gsonProvider, serializerProvider, gameSyncManagerProvider, moveManagerProvider, gameCenterProvider, soloSeriesPollingManagerProvider, gameRepositoryProvider, eventBusProvider);
  }

  /**
   * Each call requests a value from every provider once and overwrites whatever the fields held
   * before. Injecting the same instance twice therefore replaces all sixteen dependencies with
   * whatever the providers return at that time.
   */
  @Override
  public void injectMembers(W3RNGameListBridgeDelegate instance) {
    // A null instance throws NullPointerException at this first write, after only the application
    // provider has been asked. A null value from a provider is stored as is.
    injectMApplication(instance, applicationProvider.get());
    injectMGameNavigatorFactory(instance, gameNavigatorFactoryProvider.get());
    injectMDeepLinkManager(instance, deepLinkManagerProvider.get());
    injectMUserCenter(instance, userCenterProvider.get());
    injectMRNUtilityHelper(instance, rnUtilityHelperProvider.get());
    injectMGameCreateManager(instance, gameCreateManagerProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMWordRivalsNavigatorFactory(instance, wordRivalsNavigatorFactoryProvider.get());
    injectGson(instance, gsonProvider.get());
    injectMSerializer(instance, serializerProvider.get());
    injectMGameSyncManager(instance, gameSyncManagerProvider.get());
    injectMMoveManager(instance, moveManagerProvider.get());
    injectMGameCenter(instance, gameCenterProvider.get());
    injectMSoloSeriesPollingManager(instance, soloSeriesPollingManagerProvider.get());
    injectMGameRepository(instance, gameRepositoryProvider.get());
    injectMEventBus(instance, eventBusProvider.get());
  }

  /**
   * Writes the field application. The static form lets the factory reuse this assignment without
   * creating an injector object.
   */
  public static void injectMApplication(W3RNGameListBridgeDelegate instance,
      Words2Application mApplication) {
    instance.application = mApplication;
  }

  /**
   * Sets gameNavigatorFactory. A separate field, wordRivalsGameNavigatorFactory, is filled by
   * injectMWordRivalsNavigatorFactory, so the delegate holds two navigator factories.
   */
  public static void injectMGameNavigatorFactory(W3RNGameListBridgeDelegate instance,
      GameNavigatorFactory mGameNavigatorFactory) {
    instance.gameNavigatorFactory = mGameNavigatorFactory;
  }

  public static void injectMDeepLinkManager(W3RNGameListBridgeDelegate instance,
      W3DeepLinkManager mDeepLinkManager) {
    instance.deepLinkManager = mDeepLinkManager;
  }

  /**
   * Writes userCenter. Like every setter here it does not check for null, so a provider returning
   * null leaves the field null until the delegate uses it.
   */
  public static void injectMUserCenter(W3RNGameListBridgeDelegate instance,
      Words2UserCenter mUserCenter) {
    instance.userCenter = mUserCenter;
  }

  /**
   * The setter name carries RNUtilityHelper, but the target field is utilityHelper. Renaming that
   * field means editing this line, not the method name.
   */
  public static void injectMRNUtilityHelper(W3RNGameListBridgeDelegate instance,
      RNUtilityHelper mRNUtilityHelper) {
    instance.utilityHelper = mRNUtilityHelper;
  }

  public static void injectMGameCreateManager(W3RNGameListBridgeDelegate instance,
      GameCreateManager mGameCreateManager) {
    instance.gameCreateManager = mGameCreateManager;
  }

  public static void injectMExceptionLogger(W3RNGameListBridgeDelegate instance,
      ExceptionLogger mExceptionLogger) {
    instance.exceptionLogger = mExceptionLogger;
  }

  /**
   * Targets wordRivalsGameNavigatorFactory, whose name differs from both this setter and the
   * provider field wordRivalsNavigatorFactoryProvider.
   */
  public static void injectMWordRivalsNavigatorFactory(W3RNGameListBridgeDelegate instance,
      WordRivalsGameNavigatorFactory mWordRivalsNavigatorFactory) {
    instance.wordRivalsGameNavigatorFactory = mWordRivalsNavigatorFactory;
  }

  /**
   * Unlike the other setters, this one has no M in its name, and its parameter is gson, matching
   * the field gson it writes.
   */
  public static void injectGson(W3RNGameListBridgeDelegate instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Stores the ISerializer in serializer, a field separate from gson, so the delegate holds both a
   * Gson instance and an ISerializer at once.
   */
  public static void injectMSerializer(W3RNGameListBridgeDelegate instance, ISerializer mSerializer) {
    instance.serializer = mSerializer;
  }

  public static void injectMGameSyncManager(W3RNGameListBridgeDelegate instance,
      GameSyncManager mGameSyncManager) {
    instance.gameSyncManager = mGameSyncManager;
  }

  public static void injectMMoveManager(W3RNGameListBridgeDelegate instance,
      MoveManager mMoveManager) {
    instance.moveManager = mMoveManager;
  }

  public static void injectMGameCenter(W3RNGameListBridgeDelegate instance,
      GameCenter mGameCenter) {
    instance.gameCenter = mGameCenter;
  }

  public static void injectMSoloSeriesPollingManager(W3RNGameListBridgeDelegate instance,
      SoloSeriesPollingManager mSoloSeriesPollingManager) {
    instance.soloSeriesPollingManager = mSoloSeriesPollingManager;
  }

  /**
   * Writes gameRepository directly onto the instance, replacing any earlier value in that field
   * without notice.
   */
  public static void injectMGameRepository(W3RNGameListBridgeDelegate instance,
      GameRepository mGameRepository) {
    instance.gameRepository = mGameRepository;
  }

  /**
   * This is the last write of the sequence in both injectMembers and the factory's get(). Once it
   * returns, every dependency field of the delegate has been assigned.
   */
  public static void injectMEventBus(W3RNGameListBridgeDelegate instance, EventBus mEventBus) {
    instance.eventBus = mEventBus;
  }
}
