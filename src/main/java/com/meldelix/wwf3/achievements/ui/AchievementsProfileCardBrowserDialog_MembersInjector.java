/*
 * Fills the eight @Inject fields of AchievementsProfileCardBrowserDialog, acting as a Dagger
 * MembersInjector. It holds one javax.inject.Provider per field, all passed in through the
 * constructor or the static create factory. injectMembers asks each provider for a value on every
 * call and hands it to a static setter. The setter assigns the package-private field directly, so
 * the dialog needs no setter methods. Scoping is up to the providers: a provider may return a
 * fresh object or a shared one each time.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.words2.achievements.AchievementTaxonomyHelper;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.ui.DiscoverProfileCardCellFactory;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userstats.data.Words2ZLMCHttpRemoteService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * One instance can inject any number of dialogs, and each injectMembers call reads all eight
 * providers again.
 */
public final class AchievementsProfileCardBrowserDialog_MembersInjector
        implements MembersInjector<AchievementsProfileCardBrowserDialog> {
  /**
   * One provider per injected dialog field, in the same order as the constructor parameters.
   */
  private final Provider<Words2ZLMCHttpRemoteService> zlmcRemoteServiceProvider;

  private final Provider<DiscoverProfileCardCellFactory> cellFactoryProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<DiscoverManager> discoverManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<AchievementTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<CreateGameAgainstUserNavigatorFactory> navigatorFactoryProvider;

  /**
   * The providers are stored as given. No provider is called until injectMembers runs.
   */
  public AchievementsProfileCardBrowserDialog_MembersInjector(
      Provider<Words2ZLMCHttpRemoteService> zlmcRemoteServiceProvider,
      Provider<DiscoverProfileCardCellFactory> cellFactoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<AchievementTaxonomyHelper> taxonomyHelperProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> navigatorFactoryProvider) {
    this.zlmcRemoteServiceProvider = zlmcRemoteServiceProvider;
    this.cellFactoryProvider = cellFactoryProvider;
    this.userCenterProvider = userCenterProvider;
    this.discoverManagerProvider = discoverManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
  }

  /**
   * This static factory exists alongside the constructor and passes the same eight providers
   * through unchanged.
   */
  public static MembersInjector<AchievementsProfileCardBrowserDialog> create(
      Provider<Words2ZLMCHttpRemoteService> zlmcRemoteServiceProvider,
      Provider<DiscoverProfileCardCellFactory> cellFactoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<AchievementTaxonomyHelper> taxonomyHelperProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> navigatorFactoryProvider) {
    return new AchievementsProfileCardBrowserDialog_MembersInjector(
        zlmcRemoteServiceProvider,
        cellFactoryProvider,
        userCenterProvider,
        discoverManagerProvider,
        eventBusProvider,
        exceptionLoggerProvider,
        taxonomyHelperProvider,
        navigatorFactoryProvider);
  }

  /**
   * Each field is set from a fresh provider.get() call, in declaration order.
   */
  @Override
  public void injectMembers(AchievementsProfileCardBrowserDialog instance) {
    // Fills the dialog's remoteService field, which fetchStats uses for the stats request.
    injectMZlmcHttpRemoteService(instance, zlmcRemoteServiceProvider.get());
    injectMDiscoverProfileCardCellFactory(instance, cellFactoryProvider.get());
    injectMWords2UserCenter(instance, userCenterProvider.get());
    injectMDiscoverManager(instance, discoverManagerProvider.get());
    injectMEventBus(instance, eventBusProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMTaxonomyHelper(instance, taxonomyHelperProvider.get());
    injectMCreateGameNavigatorFactory(instance, navigatorFactoryProvider.get());
  }

  /**
   * The static setters write straight into the dialog's package-private fields, so this class must
   * stay in the dialog's package.
   */
  public static void injectMZlmcHttpRemoteService(
      AchievementsProfileCardBrowserDialog instance,
      Words2ZLMCHttpRemoteService remoteService) {
    instance.remoteService = remoteService;
  }

  /**
   * Fills cellFactory, which showCards uses to create one cell per user.
   */
  public static void injectMDiscoverProfileCardCellFactory(
      AchievementsProfileCardBrowserDialog instance,
      DiscoverProfileCardCellFactory cellFactory) {
    instance.cellFactory = cellFactory;
  }

  /**
   * Fills userCenter, used for user lookups and for storing the opponent before a game is created.
   */
  public static void injectMWords2UserCenter(
      AchievementsProfileCardBrowserDialog instance,
      Words2UserCenter userCenter) {
    instance.userCenter = userCenter;
  }

  public static void injectMDiscoverManager(
      AchievementsProfileCardBrowserDialog instance,
      DiscoverManager discoverManager) {
    instance.discoverManager = discoverManager;
  }

  /**
   * Fills eventBus. The dialog registers with it right after injection, in registerEvents.
   */
  public static void injectMEventBus(
      AchievementsProfileCardBrowserDialog instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectMExceptionLogger(
      AchievementsProfileCardBrowserDialog instance,
      ExceptionLogger exceptionLogger) {
    // Fills exceptionLogger, which records failed user lookups and failed stats requests.
    instance.exceptionLogger = exceptionLogger;
  }

  public static void injectMTaxonomyHelper(
      AchievementsProfileCardBrowserDialog instance,
      AchievementTaxonomyHelper taxonomyHelper) {
    instance.taxonomyHelper = taxonomyHelper;
  }

  /**
   * Fills createGameNavigatorFactory, which createGameAgainst uses to start a game from a card.
   */
  public static void injectMCreateGameNavigatorFactory(
      AchievementsProfileCardBrowserDialog instance,
      CreateGameAgainstUserNavigatorFactory createGameNavigatorFactory) {
    instance.createGameNavigatorFactory = createGameNavigatorFactory;
  }
}
