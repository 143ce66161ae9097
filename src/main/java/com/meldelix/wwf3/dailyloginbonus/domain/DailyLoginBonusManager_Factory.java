/*
 * Dagger Factory for DailyLoginBonusManager, which pulls together eighteen collaborators: popup
 * handling, two EOS configs, the bonus repository, user and server-time sources, the application,
 * three dialog and navigator factories, Gson, badge and inventory stores, the product mapper, an
 * event bus, a taxonomy helper, the EOS manager and an exception logger. The constructor only
 * stores the Providers and resolves nothing. Each get() calls each Provider once and passes the
 * results, in a fixed order, to a new manager. create is the static entry point and likewise
 * resolves nothing.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.google.gson.Gson;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.dailydrip.domain.W3DailyDripEOSConfig;
import com.meldelix.wwf3.dailyloginbonus.DailyLoginBonusTaxonomyHelper;
import com.meldelix.wwf3.dailyloginbonus.data.DailyLoginBonusRepository;
import com.meldelix.wwf3.dailyloginbonus.ui.DailyLoginBonusCompletionDialogPresenterFactory;
import com.meldelix.wwf3.dailyloginbonus.ui.DailyLoginBonusExtraDaysDialogNavigatorFactory;
import com.meldelix.wwf3.mysterybox.ui.GrantableMysteryBoxNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, so it serves as a Provider of DailyLoginBonusManager; every
 * get() builds a new manager and keeps no reference to it.
 */
public final class DailyLoginBonusManager_Factory implements Factory<DailyLoginBonusManager> {
  private final Provider<PopupManager> popupManagerProvider;

  /**
   * Two EOS config Providers are held: this one for the login bonus itself and the next for the
   * config from the dailydrip package. Their types differ, so the two cannot be mixed up in an
   * argument list.
   */
  private final Provider<DailyLoginBonusEOSConfig> eosConfigProvider;

  private final Provider<W3DailyDripEOSConfig> dailyDripEosConfigProvider;

  private final Provider<DailyLoginBonusRepository> repositoryProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  /**
   * Named serverTimeProvider, but it is the Provider of a ServerTimeProvider; get() on it yields
   * the time source object, not a time value.
   */
  private final Provider<ServerTimeProvider> serverTimeProvider;

  private final Provider<Words2Application> applicationProvider;

  /**
   * The mystery box navigator factory, the completion dialog presenter factory and the extra days
   * dialog navigator factory are factory objects themselves; this class passes them through whole
   * and builds nothing from them.
   */
  private final Provider<GrantableMysteryBoxNavigatorFactory>
      mysteryBoxNavigatorFactoryProvider;

  private final Provider<DailyLoginBonusCompletionDialogPresenterFactory>
      completionDialogPresenterFactoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<BadgeRepository> badgeRepositoryProvider;

  private final Provider<DailyLoginBonusProductMapper> productMapperProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<DailyLoginBonusTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<DailyLoginBonusExtraDaysDialogNavigatorFactory>
      extraDaysDialogNavigatorFactoryProvider;

  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Stores all eighteen Providers without calling them, so creating the factory never triggers
   * construction of a collaborator.
   */
  public DailyLoginBonusManager_Factory(
      Provider<PopupManager> popupManagerProvider,
      Provider<DailyLoginBonusEOSConfig> eosConfigProvider,
      Provider<W3DailyDripEOSConfig> dailyDripEosConfigProvider,
      Provider<DailyLoginBonusRepository> repositoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<Words2Application> applicationProvider,
      Provider<GrantableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider,
      Provider<DailyLoginBonusCompletionDialogPresenterFactory>
          completionDialogPresenterFactoryProvider,
      Provider<Gson> gsonProvider,
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<DailyLoginBonusProductMapper> productMapperProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DailyLoginBonusTaxonomyHelper> taxonomyHelperProvider,
      Provider<DailyLoginBonusExtraDaysDialogNavigatorFactory>
          extraDaysDialogNavigatorFactoryProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.popupManagerProvider = popupManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.dailyDripEosConfigProvider = dailyDripEosConfigProvider;
    this.repositoryProvider = repositoryProvider;
    this.userCenterProvider = userCenterProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.applicationProvider = applicationProvider;
    this.mysteryBoxNavigatorFactoryProvider = mysteryBoxNavigatorFactoryProvider;
    this.completionDialogPresenterFactoryProvider = completionDialogPresenterFactoryProvider;
    this.gsonProvider = gsonProvider;
    this.badgeRepositoryProvider = badgeRepositoryProvider;
    this.productMapperProvider = productMapperProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.extraDaysDialogNavigatorFactoryProvider = extraDaysDialogNavigatorFactoryProvider;
    this.eosManagerProvider = eosManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Resolving is lazy and runs left to right. If one Provider's get() throws, the Providers before
   * it have already been called and no manager is constructed.
   */
  @Override
  public DailyLoginBonusManager get() {
    // Each call resolves one Provider, in the order the manager's constructor takes its
    // parameters. The eighteen Provider types here are all distinct, unlike the two Scheduler
    // Providers in the use-case factories.
    return new DailyLoginBonusManager(
        popupManagerProvider.get(),
        eosConfigProvider.get(),
        dailyDripEosConfigProvider.get(),
        repositoryProvider.get(),
        userCenterProvider.get(),
        serverTimeProvider.get(),
        applicationProvider.get(),
        mysteryBoxNavigatorFactoryProvider.get(),
        completionDialogPresenterFactoryProvider.get(),
        gsonProvider.get(),
        badgeRepositoryProvider.get(),
        productMapperProvider.get(),
        inventoryManagerProvider.get(),
        eventBusProvider.get(),
        taxonomyHelperProvider.get(),
        extraDaysDialogNavigatorFactoryProvider.get(),
        eosManagerProvider.get(),
        exceptionLoggerProvider.get());
  }

  /**
   * Static entry point with the same eighteen parameters in the same order as the constructor. It
   * only forwards them, so both signatures must change together.
   */
  public static Factory<DailyLoginBonusManager> create(
      Provider<PopupManager> popupManagerProvider,
      Provider<DailyLoginBonusEOSConfig> eosConfigProvider,
      Provider<W3DailyDripEOSConfig> dailyDripEosConfigProvider,
      Provider<DailyLoginBonusRepository> repositoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<Words2Application> applicationProvider,
      Provider<GrantableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider,
      Provider<DailyLoginBonusCompletionDialogPresenterFactory>
          completionDialogPresenterFactoryProvider,
      Provider<Gson> gsonProvider,
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<DailyLoginBonusProductMapper> productMapperProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DailyLoginBonusTaxonomyHelper> taxonomyHelperProvider,
      Provider<DailyLoginBonusExtraDaysDialogNavigatorFactory>
          extraDaysDialogNavigatorFactoryProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new DailyLoginBonusManager_Factory(
        popupManagerProvider,
        eosConfigProvider,
        dailyDripEosConfigProvider,
        repositoryProvider,
        userCenterProvider,
        serverTimeProvider,
        applicationProvider,
        mysteryBoxNavigatorFactoryProvider,
        completionDialogPresenterFactoryProvider,
        gsonProvider,
        badgeRepositoryProvider,
        productMapperProvider,
        inventoryManagerProvider,
        eventBusProvider,
        taxonomyHelperProvider,
        extraDaysDialogNavigatorFactoryProvider,
        eosManagerProvider,
        exceptionLoggerProvider);
  }
}
