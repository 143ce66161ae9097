/*
 * Builds W3RNGameListBridgeDelegate objects for Dagger. It holds one Provider per dependency, and
 * on each get() it creates a fresh instance through the no-argument constructor and then writes
 * sixteen dependencies into it. The writes go through the static setters of
 * W3RNGameListBridgeDelegate_MembersInjector, so this class and that injector must list the same
 * dependencies. The injector's own injectMembers does the same filling for an instance created
 * elsewhere. Construction always comes first and field filling second, in a fixed order.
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

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, whose get() is called whenever a W3RNGameListBridgeDelegate is
 * needed. Nothing here caches, so each call yields a separate delegate.
 */
public final class W3RNGameListBridgeDelegate_Factory implements Factory<W3RNGameListBridgeDelegate> {
  /**
   * The constructor stores each Provider field once, and only get() reads them. One get() call
   * asks every provider exactly once, so whether delegates share dependencies depends on how each
   * provider is scoped.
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

  public W3RNGameListBridgeDelegate_Factory(Provider<Words2Application> applicationProvider,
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
    // Parameters are copied to fields with no null check. A null Provider surfaces only later, as
    // a NullPointerException inside get().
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

  @Override
  public W3RNGameListBridgeDelegate get() {
    // The object exists before any dependency is set, so code in the delegate's constructor would
    // see every one of these fields as null. The instance is complete only after the sixteen
    // writes below return.
    W3RNGameListBridgeDelegate instance = newW3RNGameListBridgeDelegate();
    // The writes run in declaration order, and each asks its provider just before the write. A
    // provider that throws leaves a partly filled instance that is discarded, because the
    // exception escapes get() before the return.
    W3RNGameListBridgeDelegate_MembersInjector.injectMApplication(instance, applicationProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMGameNavigatorFactory(instance, gameNavigatorFactoryProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMDeepLinkManager(instance, deepLinkManagerProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMUserCenter(instance, userCenterProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMRNUtilityHelper(instance, rnUtilityHelperProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMGameCreateManager(instance, gameCreateManagerProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    // injectMWordRivalsNavigatorFactory writes the field wordRivalsGameNavigatorFactory, and
    // injectMRNUtilityHelper above writes utilityHelper, so the setter names do not match the
    // delegate's field names one to one.
    W3RNGameListBridgeDelegate_MembersInjector.injectMWordRivalsNavigatorFactory(instance, wordRivalsNavigatorFactoryProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectGson(instance, gsonProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMSerializer(instance, serializerProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMGameSyncManager(instance, gameSyncManagerProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMMoveManager(instance, moveManagerProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMGameCenter(instance, gameCenterProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMSoloSeriesPollingManager(instance, soloSeriesPollingManagerProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMGameRepository(instance, gameRepositoryProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMEventBus(instance, eventBusProvider.get());
    return instance;
  }

  /**
   * Static entry point with the same sixteen parameters in the same order as the constructor.
   * Every provider type differs, so an argument passed in the wrong slot fails to compile instead
   * of wiring the wrong dependency.
   */
  public static Factory<W3RNGameListBridgeDelegate> create(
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
    return new W3RNGameListBridgeDelegate_Factory(applicationProvider, gameNavigatorFactoryProvider, deepLinkManagerProvider, userCenterProvider, rnUtilityHelperProvider, gameCreateManagerProvider, exceptionLoggerProvider, wordRivalsNavigatorFactoryProvider, gsonProvider, serializerProvider, gameSyncManagerProvider, moveManagerProvider, gameCenterProvider, soloSeriesPollingManagerProvider, gameRepositoryProvider, eventBusProvider);
  }

  /**
   * Creates the bare delegate with its no-argument constructor and no dependencies set. get()
   * fills the fields afterwards.
   */
  public static W3RNGameListBridgeDelegate newW3RNGameListBridgeDelegate() {
    return new W3RNGameListBridgeDelegate();
  }
}
