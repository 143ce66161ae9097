/*
 * Implements Dagger's Factory for NoTurnUXManager by holding one Provider per constructor
 * dependency and resolving them all each time an instance is built. Providers are stored by the
 * constructor and the static create method, then read in get. The static newNoTurnUXManager takes
 * the dependencies directly. Each construction also registers the new manager with the event bus
 * and popup manager.
 */
package com.meldelix.words2.noturnux.domain;

import com.google.gson.Gson;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactdialog.domain.ReactFriendsManager;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogFactory;
import com.meldelix.words2.stats.domain.StatsManager;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.xpromo.domain.XPromoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no instance of its own, so any single-instance behaviour for the manager comes from how
 * the component keeps and calls this factory.
 */
public final class NoTurnUXManager_Factory implements Factory<NoTurnUXManager> {
  private final Provider<StatsManager> statsManagerProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<XPromoManager> xPromoManagerProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<FindMoreGamesDialogFactory> findMoreGamesDialogFactoryProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<LapsedUserManager> lapsedUserManagerProvider;

  private final Provider<ReactFriendsManager> reactFriendsManagerProvider;

  private final Provider<NoTurnUXEOSConfig> eosConfigProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Stores the thirteen providers without resolving them, so no dependency is created until get is
   * called.
   */
  public NoTurnUXManager_Factory(Provider<StatsManager> statsManagerProvider, Provider<Words2Application> applicationProvider, Provider<EventBus> eventBusProvider, Provider<PopupManager> popupManagerProvider, Provider<XPromoManager> xPromoManagerProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<FindMoreGamesDialogFactory> findMoreGamesDialogFactoryProvider, Provider<Words2UserCenter> userCenterProvider, Provider<GameCenter> gameCenterProvider, Provider<LapsedUserManager> lapsedUserManagerProvider, Provider<ReactFriendsManager> reactFriendsManagerProvider, Provider<NoTurnUXEOSConfig> eosConfigProvider, Provider<Gson> gsonProvider) {
    this.statsManagerProvider = statsManagerProvider;
    this.applicationProvider = applicationProvider;
    this.eventBusProvider = eventBusProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.xPromoManagerProvider = xPromoManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.findMoreGamesDialogFactoryProvider = findMoreGamesDialogFactoryProvider;
    this.userCenterProvider = userCenterProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.lapsedUserManagerProvider = lapsedUserManagerProvider;
    this.reactFriendsManagerProvider = reactFriendsManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NoTurnUXManager get() {
    // Argument order must match the manager's constructor, where the dialog factory comes seventh,
    // ahead of the user center, not in the order the fields are assigned there.
    return new NoTurnUXManager(this.statsManagerProvider.get(), this.applicationProvider.get(), this.eventBusProvider.get(), this.popupManagerProvider.get(), this.xPromoManagerProvider.get(), this.connectivityManagerProvider.get(), this.findMoreGamesDialogFactoryProvider.get(), this.userCenterProvider.get(), this.gameCenterProvider.get(), this.lapsedUserManagerProvider.get(), this.reactFriendsManagerProvider.get(), this.eosConfigProvider.get(), this.gsonProvider.get());
  }

  /**
   * Gives the same result as calling the constructor; it wraps the providers for component code
   * that obtains factories through a static method.
   */
  public static Factory<NoTurnUXManager> create(Provider<StatsManager> statsManagerProvider, Provider<Words2Application> applicationProvider, Provider<EventBus> eventBusProvider, Provider<PopupManager> popupManagerProvider, Provider<XPromoManager> xPromoManagerProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<FindMoreGamesDialogFactory> findMoreGamesDialogFactoryProvider, Provider<Words2UserCenter> userCenterProvider, Provider<GameCenter> gameCenterProvider, Provider<LapsedUserManager> lapsedUserManagerProvider, Provider<ReactFriendsManager> reactFriendsManagerProvider, Provider<NoTurnUXEOSConfig> eosConfigProvider, Provider<Gson> gsonProvider) {
    return new NoTurnUXManager_Factory(statsManagerProvider, applicationProvider, eventBusProvider, popupManagerProvider, xPromoManagerProvider, connectivityManagerProvider, findMoreGamesDialogFactoryProvider, userCenterProvider, gameCenterProvider, lapsedUserManagerProvider, reactFriendsManagerProvider, eosConfigProvider, gsonProvider);
  }

  /**
   * Builds a manager directly from resolved dependencies, bypassing the providers, with the same
   * constructor side effects as get.
   */
  public static NoTurnUXManager newNoTurnUXManager(StatsManager statsManager, Words2Application application, EventBus eventBus, PopupManager popupManager, XPromoManager xPromoManager, Words2ConnectivityManager connectivityManager, FindMoreGamesDialogFactory findMoreGamesDialogFactory, Words2UserCenter userCenter, GameCenter gameCenter, LapsedUserManager lapsedUserManager, ReactFriendsManager reactFriendsManager, NoTurnUXEOSConfig eosConfig, Gson gson) {
    return new NoTurnUXManager(statsManager, application, eventBus, popupManager, xPromoManager, connectivityManager, findMoreGamesDialogFactory, userCenter, gameCenter, lapsedUserManager, reactFriendsManager, eosConfig, gson);
  }
}
