/*
 * Builds W2ReferralsPresenter instances for Dagger. The static create method and the constructor
 * store one Provider for each presenter constructor argument. Each get call then asks every
 * provider for a value and passes them in the constructor's order. Nothing is cached here, so each
 * get builds a new presenter, and each presenter registers its own connectivity listener.
 */
package com.meldelix.words2.referrals.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.referrals.domain.GetReferralsSimpleRewardItemDataUseCase;
import com.meldelix.words2.referrals.domain.ReferralsEOSConfig;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only providers; no dependency is resolved until get is called.
 */
public final class W2ReferralsPresenter_Factory implements Factory<W2ReferralsPresenter> {
  /**
   * Supplies the referrals view that becomes the presenter's fragment view.
   */
  private final Provider<W2ReferralsView> viewProvider;

  /**
   * Supplies the application that the presenter uses for resources, the current activity and its
   * observables.
   */
  private final Provider<Words2Application> applicationProvider;

  /**
   * Supplies the manager that decides the active flow and receives every button action.
   */
  private final Provider<W2ReferralsManager> referralsManagerProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<SimpleRewardItemPresenterFactory> rewardItemPresenterFactoryProvider;

  private final Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;

  private final Provider<GetReferralsSimpleRewardItemDataUseCase> getRewardItemDataUseCaseProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<ReferralsTaxonomyHelper> taxonomyHelperProvider;

  /**
   * Supplies the boxed value of the "is_tablet" binding. get unboxes it for the constructor's
   * primitive boolean, so a null from this provider would throw a NullPointerException.
   */
  private final Provider<Boolean> isTabletProvider;

  /**
   * Supplies the factory that builds the navigator used to start a game against the referring
   * user.
   */
  private final Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider;

  private final Provider<ReferralsEOSConfig> eosConfigProvider;

  /**
   * Only stores the providers; none of them is called here.
   */
  public W2ReferralsPresenter_Factory(
      Provider<W2ReferralsView> viewProvider,
      Provider<Words2Application> applicationProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<SimpleRewardItemPresenterFactory> rewardItemPresenterFactoryProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<GetReferralsSimpleRewardItemDataUseCase> getRewardItemDataUseCaseProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<ReferralsTaxonomyHelper> taxonomyHelperProvider,
      Provider<Boolean> isTabletProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider,
      Provider<ReferralsEOSConfig> eosConfigProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.referralsManagerProvider = referralsManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.rewardItemPresenterFactoryProvider = rewardItemPresenterFactoryProvider;
    this.confirmationDialogNavigatorProvider = confirmationDialogNavigatorProvider;
    this.getRewardItemDataUseCaseProvider = getRewardItemDataUseCaseProvider;
    this.userCenterProvider = userCenterProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.isTabletProvider = isTabletProvider;
    this.createGameNavigatorFactoryProvider = createGameNavigatorFactoryProvider;
    this.eosConfigProvider = eosConfigProvider;
  }

  @Override
  public W2ReferralsPresenter get() {
    // Every provider is read again on each call, so each presenter receives whatever instances the
    // providers return at that moment. The arguments must stay in the presenter constructor's
    // order, because several of them share parameter positions that only the types tell apart.
    return new W2ReferralsPresenter(
        viewProvider.get(),
        applicationProvider.get(),
        referralsManagerProvider.get(),
        connectivityManagerProvider.get(),
        rewardItemPresenterFactoryProvider.get(),
        confirmationDialogNavigatorProvider.get(),
        getRewardItemDataUseCaseProvider.get(),
        userCenterProvider.get(),
        trackHelperProvider.get(),
        taxonomyHelperProvider.get(),
        isTabletProvider.get(),
        createGameNavigatorFactoryProvider.get(),
        eosConfigProvider.get());
  }

  /**
   * Static entry point that wraps the same providers in a new factory, exactly as the constructor
   * does.
   */
  public static Factory<W2ReferralsPresenter> create(
      Provider<W2ReferralsView> viewProvider,
      Provider<Words2Application> applicationProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<SimpleRewardItemPresenterFactory> rewardItemPresenterFactoryProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<GetReferralsSimpleRewardItemDataUseCase> getRewardItemDataUseCaseProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<ReferralsTaxonomyHelper> taxonomyHelperProvider,
      Provider<Boolean> isTabletProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider,
      Provider<ReferralsEOSConfig> eosConfigProvider) {
    return new W2ReferralsPresenter_Factory(
        viewProvider,
        applicationProvider,
        referralsManagerProvider,
        connectivityManagerProvider,
        rewardItemPresenterFactoryProvider,
        confirmationDialogNavigatorProvider,
        getRewardItemDataUseCaseProvider,
        userCenterProvider,
        trackHelperProvider,
        taxonomyHelperProvider,
        isTabletProvider,
        createGameNavigatorFactoryProvider,
        eosConfigProvider);
  }
}
