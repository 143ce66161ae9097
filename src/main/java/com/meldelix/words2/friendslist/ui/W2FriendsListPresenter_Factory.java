/*
 * Dagger factory that builds W2FriendsListPresenter from fourteen injected providers. The
 * constructor, or the static create method, only stores the providers. Each get call reads every
 * provider once, in parameter order, and passes the values positionally to a new presenter. Every
 * call therefore returns a fresh presenter, and whether its dependencies are shared depends on how
 * each provider is scoped.
 */
package com.meldelix.words2.friendslist.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.friendslist.domain.FriendsListOrderingEOSConfig;
import com.meldelix.words2.permissions.domain.ShouldRequestPermissionUseCase;
import com.meldelix.words2.permissions.ui.RequestPermissionNavigator;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so a component can use it wherever a Provider of the presenter is
 * needed.
 */
public final class W2FriendsListPresenter_Factory implements Factory<W2FriendsListPresenter> {
  private final Provider<FriendsListView> viewProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<FriendsListInviteFriendsPresenter> inviteFriendsPresenterProvider;

  private final Provider<FriendsListCellPresenterFactory> cellPresenterFactoryProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * The three Boolean providers share one type, so only their position tells them apart; swapping
   * them here, in create, or in get still compiles but passes the wrong flag to the presenter.
   */
  private final Provider<Boolean> firstBooleanProvider;

  private final Provider<Boolean> secondBooleanProvider;

  private final Provider<Boolean> thirdBooleanProvider;

  private final Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider;

  private final Provider<ShouldRequestPermissionUseCase> permissionUseCaseProvider;

  private final Provider<RequestPermissionNavigator> permissionNavigatorProvider;

  private final Provider<FriendsListOrderingEOSConfig> orderingConfigProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get; no null checks
   * are made.
   */
  public W2FriendsListPresenter_Factory(
      Provider<FriendsListView> viewProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<FriendsListInviteFriendsPresenter> inviteFriendsPresenterProvider,
      Provider<FriendsListCellPresenterFactory> cellPresenterFactoryProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Boolean> firstBooleanProvider,
      Provider<Boolean> secondBooleanProvider,
      Provider<Boolean> thirdBooleanProvider,
      Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider,
      Provider<ShouldRequestPermissionUseCase> permissionUseCaseProvider,
      Provider<RequestPermissionNavigator> permissionNavigatorProvider,
      Provider<FriendsListOrderingEOSConfig> orderingConfigProvider) {
    this.viewProvider = viewProvider;
    this.userCenterProvider = userCenterProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.inviteFriendsPresenterProvider = inviteFriendsPresenterProvider;
    this.cellPresenterFactoryProvider = cellPresenterFactoryProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.eventBusProvider = eventBusProvider;
    this.firstBooleanProvider = firstBooleanProvider;
    this.secondBooleanProvider = secondBooleanProvider;
    this.thirdBooleanProvider = thirdBooleanProvider;
    this.spacerPresenterFactoryProvider = spacerPresenterFactoryProvider;
    this.permissionUseCaseProvider = permissionUseCaseProvider;
    this.permissionNavigatorProvider = permissionNavigatorProvider;
    this.orderingConfigProvider = orderingConfigProvider;
  }

  @Override
  public W2FriendsListPresenter get() {
    return new W2FriendsListPresenter(
        viewProvider.get(),
        userCenterProvider.get(),
        facebookManagerProvider.get(),
        inviteFriendsPresenterProvider.get(),
        cellPresenterFactoryProvider.get(),
        trackHelperProvider.get(),
        eventBusProvider.get(),
        firstBooleanProvider.get(),
        secondBooleanProvider.get(),
        thirdBooleanProvider.get(),
        spacerPresenterFactoryProvider.get(),
        permissionUseCaseProvider.get(),
        permissionNavigatorProvider.get(),
        orderingConfigProvider.get());
  }

  /**
   * Does the same as the constructor but returns the factory as the Factory interface, so callers
   * do not depend on the concrete class.
   */
  public static Factory<W2FriendsListPresenter> create(
      Provider<FriendsListView> viewProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<FriendsListInviteFriendsPresenter> inviteFriendsPresenterProvider,
      Provider<FriendsListCellPresenterFactory> cellPresenterFactoryProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Boolean> firstBooleanProvider,
      Provider<Boolean> secondBooleanProvider,
      Provider<Boolean> thirdBooleanProvider,
      Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider,
      Provider<ShouldRequestPermissionUseCase> permissionUseCaseProvider,
      Provider<RequestPermissionNavigator> permissionNavigatorProvider,
      Provider<FriendsListOrderingEOSConfig> orderingConfigProvider) {
    return new W2FriendsListPresenter_Factory(
        viewProvider,
        userCenterProvider,
        facebookManagerProvider,
        inviteFriendsPresenterProvider,
        cellPresenterFactoryProvider,
        trackHelperProvider,
        eventBusProvider,
        firstBooleanProvider,
        secondBooleanProvider,
        thirdBooleanProvider,
        spacerPresenterFactoryProvider,
        permissionUseCaseProvider,
        permissionNavigatorProvider,
        orderingConfigProvider);
  }
}
