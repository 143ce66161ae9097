/*
 * Creates W3CreateGameViewPresenter instances for dependency injection with Dagger. One Provider
 * is held for each constructor parameter, and get resolves all of them at call time, in parameter
 * order, and passes the results to the constructor. The presenter's constructor registers itself
 * with the event bus and the connectivity manager, so each object returned by get holds those
 * registrations until its onDestroy runs.
 */
package com.meldelix.wwf3.creategame.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.brandedsoloplay.ui.BrandedSoloPlayPresenter;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.creategame.ui.NewCreateGameView;
import com.meldelix.words2.friendslist.ui.FriendsPresenter;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.smartmatch.ui.SmartMatchPresenter;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.words2.smsinvite.ui.SmsInviteEntryPresenter;
import com.meldelix.words2.soloplay.ui.SoloPlayPresenter;
import com.meldelix.words2.usernamesearch.ui.UserNameSearchPresenter;
import com.meldelix.wwf3.coop.ui.CoopCreateGameCellPresenter;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesCreateGameCellPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3CreateGameViewPresenter_Factory implements Factory<W3CreateGameViewPresenter> {
  /**
   * Providers are stored unresolved, so every dependency is looked up anew on each get; whether
   * that returns a shared or a new instance depends on each provider, not on this class.
   */
  private final Provider<NewCreateGameView> viewProvider;

  private final Provider<FriendsPresenter> friendsPresenterProvider;

  private final Provider<UserNameSearchPresenter> userNameSearchPresenterProvider;

  private final Provider<SmartMatchPresenter> smartMatchPresenterProvider;

  private final Provider<SoloPlayPresenter> soloPlayPresenterProvider;

  private final Provider<BrandedSoloPlayPresenter> brandedSoloPlayPresenterProvider;

  private final Provider<W3SoloSeriesCreateGameCellPresenter> soloSeriesCellPresenterProvider;

  private final Provider<CoopCreateGameCellPresenter> coopCellPresenterProvider;

  private final Provider<SmsInviteEntryPresenter> smsInviteEntryPresenterProvider;

  private final Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider;

  private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<SmsInviteManager> smsInviteManagerProvider;

  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<W3SoloSeriesEOSConfig> soloSeriesEosConfigProvider;

  /**
   * Only stores the providers; none is called here, so no dependency is created until get runs.
   */
  public W3CreateGameViewPresenter_Factory(Provider<NewCreateGameView> viewProvider,
      Provider<FriendsPresenter> friendsPresenterProvider,
      Provider<UserNameSearchPresenter> userNameSearchPresenterProvider,
      Provider<SmartMatchPresenter> smartMatchPresenterProvider,
      Provider<SoloPlayPresenter> soloPlayPresenterProvider,
      Provider<BrandedSoloPlayPresenter> brandedSoloPlayPresenterProvider,
      Provider<W3SoloSeriesCreateGameCellPresenter> soloSeriesCellPresenterProvider,
      Provider<CoopCreateGameCellPresenter> coopCellPresenterProvider,
      Provider<SmsInviteEntryPresenter> smsInviteEntryPresenterProvider,
      Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<SmsInviteManager> smsInviteManagerProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<W3SoloSeriesEOSConfig> soloSeriesEosConfigProvider) {
    this.viewProvider = viewProvider;
    this.friendsPresenterProvider = friendsPresenterProvider;
    this.userNameSearchPresenterProvider = userNameSearchPresenterProvider;
    this.smartMatchPresenterProvider = smartMatchPresenterProvider;
    this.soloPlayPresenterProvider = soloPlayPresenterProvider;
    this.brandedSoloPlayPresenterProvider = brandedSoloPlayPresenterProvider;
    this.soloSeriesCellPresenterProvider = soloSeriesCellPresenterProvider;
    this.coopCellPresenterProvider = coopCellPresenterProvider;
    this.smsInviteEntryPresenterProvider = smsInviteEntryPresenterProvider;
    this.networkRequiredPresenterProvider = networkRequiredPresenterProvider;
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.smsInviteManagerProvider = smsInviteManagerProvider;
    this.uiStateManagerProvider = uiStateManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.soloSeriesEosConfigProvider = soloSeriesEosConfigProvider;
  }

  /**
   * Each call constructs a separate presenter and never returns a cached one. Calling it twice
   * gives two presenters, each registered for list-change, banner-ad and connectivity callbacks.
   */
  @Override
  public W3CreateGameViewPresenter get() {
    // The arguments follow the constructor's parameter order exactly. Every parameter has a
    // distinct type, so passing two of them in the wrong order fails to compile rather than mixing
    // up dependencies.
    return new W3CreateGameViewPresenter(viewProvider.get(),
        friendsPresenterProvider.get(),
        userNameSearchPresenterProvider.get(),
        smartMatchPresenterProvider.get(),
        soloPlayPresenterProvider.get(),
        brandedSoloPlayPresenterProvider.get(),
        soloSeriesCellPresenterProvider.get(),
        coopCellPresenterProvider.get(),
        smsInviteEntryPresenterProvider.get(),
        networkRequiredPresenterProvider.get(),
        offlineDialogNavigatorProvider.get(),
        connectivityManagerProvider.get(),
        smsInviteManagerProvider.get(),
        uiStateManagerProvider.get(),
        eventBusProvider.get(),
        soloSeriesEosConfigProvider.get());
  }

  /**
   * Static entry point that matches the constructor and returns the result as the Factory
   * interface type, so callers do not depend on this class directly.
   */
  public static Factory<W3CreateGameViewPresenter> create(
      Provider<NewCreateGameView> viewProvider,
      Provider<FriendsPresenter> friendsPresenterProvider,
      Provider<UserNameSearchPresenter> userNameSearchPresenterProvider,
      Provider<SmartMatchPresenter> smartMatchPresenterProvider,
      Provider<SoloPlayPresenter> soloPlayPresenterProvider,
      Provider<BrandedSoloPlayPresenter> brandedSoloPlayPresenterProvider,
      Provider<W3SoloSeriesCreateGameCellPresenter> soloSeriesCellPresenterProvider,
      Provider<CoopCreateGameCellPresenter> coopCellPresenterProvider,
      Provider<SmsInviteEntryPresenter> smsInviteEntryPresenterProvider,
      Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<SmsInviteManager> smsInviteManagerProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<W3SoloSeriesEOSConfig> soloSeriesEosConfigProvider) {
    // Passes every provider straight through without resolving it, so create, like the
    // constructor, never triggers a lookup.
    return new W3CreateGameViewPresenter_Factory(viewProvider,
        friendsPresenterProvider,
        userNameSearchPresenterProvider,
        smartMatchPresenterProvider,
        soloPlayPresenterProvider,
        brandedSoloPlayPresenterProvider,
        soloSeriesCellPresenterProvider,
        coopCellPresenterProvider,
        smsInviteEntryPresenterProvider,
        networkRequiredPresenterProvider,
        offlineDialogNavigatorProvider,
        connectivityManagerProvider,
        smsInviteManagerProvider,
        uiStateManagerProvider,
        eventBusProvider,
        soloSeriesEosConfigProvider);
  }
}
