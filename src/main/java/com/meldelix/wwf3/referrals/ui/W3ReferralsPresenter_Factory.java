/*
 * Builds W3ReferralsPresenter for Dagger from one provider per constructor argument. The
 * constructor and create only store the providers, and nothing is resolved until get. get pulls a
 * value from each of the fourteen providers and passes them on in the constructor's parameter
 * order. The presenter it builds reaches the fragment through W3ReferralsViewDxModule's
 * provideReferralsViewPresenter, which takes a W3ReferralsPresenter and returns it as the base
 * presenter type.
 */
package com.meldelix.wwf3.referrals.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.referrals.domain.GetReferralsSimpleRewardItemDataUseCase;
import com.meldelix.words2.referrals.domain.ReferralsEOSConfig;
import com.meldelix.words2.referrals.ui.ReferralsTaxonomyHelper;
import com.meldelix.words2.referrals.ui.SimpleRewardItemPresenterFactory;
import com.meldelix.words2.referrals.ui.W2ReferralsView;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.referrals.domain.GetReferralsMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3ReferralsPresenter_Factory implements Factory<W3ReferralsPresenter> {
  /**
   * W3ReferralsViewDxModule provides this type by returning the view it was built with.
   */
  private final Provider<W2ReferralsView> viewProvider;
  private final Provider<Words2Application> applicationProvider;
  /**
   * A single get call supplies one object, which goes both to the parent constructor and to the
   * presenter's own W3-typed field.
   */
  private final Provider<W3ReferralsManager> referralsManagerProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<SimpleRewardItemPresenterFactory> simpleRewardItemPresenterFactoryProvider;
  private final Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;
  private final Provider<GetReferralsSimpleRewardItemDataUseCase> simpleRewardItemDataUseCaseProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;
  private final Provider<ReferralsTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<Boolean> isTabletProvider;
  /**
   * The only dependency the parent presenter does not receive; W3ReferralsPresenter alone keeps
   * it.
   */
  private final Provider<GetReferralsMysteryBoxRewardTypeUseCase> mysteryBoxRewardTypeUseCaseProvider;
  private final Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider;
  private final Provider<ReferralsEOSConfig> eosConfigProvider;

  /**
   * Stores the providers as given, with no null checks; they are first used in get.
   */
  public W3ReferralsPresenter_Factory(Provider<W2ReferralsView> viewProvider, Provider<Words2Application> applicationProvider, Provider<W3ReferralsManager> referralsManagerProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<SimpleRewardItemPresenterFactory> simpleRewardItemPresenterFactoryProvider, Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider, Provider<GetReferralsSimpleRewardItemDataUseCase> simpleRewardItemDataUseCaseProvider, Provider<Words2UserCenter> userCenterProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<ReferralsTaxonomyHelper> taxonomyHelperProvider, Provider<Boolean> isTabletProvider, Provider<GetReferralsMysteryBoxRewardTypeUseCase> mysteryBoxRewardTypeUseCaseProvider, Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider, Provider<ReferralsEOSConfig> eosConfigProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.referralsManagerProvider = referralsManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.simpleRewardItemPresenterFactoryProvider = simpleRewardItemPresenterFactoryProvider;
    this.confirmationDialogNavigatorProvider = confirmationDialogNavigatorProvider;
    this.simpleRewardItemDataUseCaseProvider = simpleRewardItemDataUseCaseProvider;
    this.userCenterProvider = userCenterProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.isTabletProvider = isTabletProvider;
    this.mysteryBoxRewardTypeUseCaseProvider = mysteryBoxRewardTypeUseCaseProvider;
    this.createGameNavigatorFactoryProvider = createGameNavigatorFactoryProvider;
    this.eosConfigProvider = eosConfigProvider;
  }

  @Override
  public W3ReferralsPresenter get() {
    // Each call builds a new presenter and calls get on every provider again. Any reuse within a
    // fragment depends on the scope of the binding that asks for it, such as the @PerFragment
    // provideReferralsViewPresenter. Arguments follow the constructor's order, where the mystery
    // box use case sits between isTablet and the game navigator factory. A new constructor
    // parameter needs the same slot here.
    return new W3ReferralsPresenter(viewProvider.get(), applicationProvider.get(), referralsManagerProvider.get(), connectivityManagerProvider.get(), simpleRewardItemPresenterFactoryProvider.get(), confirmationDialogNavigatorProvider.get(), simpleRewardItemDataUseCaseProvider.get(), userCenterProvider.get(), trackHelperProvider.get(), taxonomyHelperProvider.get(), isTabletProvider.get().booleanValue(), mysteryBoxRewardTypeUseCaseProvider.get(), createGameNavigatorFactoryProvider.get(), eosConfigProvider.get());
  }

  /**
   * Static entry point that takes the same fourteen providers in the same order as the constructor
   * and only calls the constructor.
   */
  public static Factory<W3ReferralsPresenter> create(Provider<W2ReferralsView> viewProvider, Provider<Words2Application> applicationProvider, Provider<W3ReferralsManager> referralsManagerProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<SimpleRewardItemPresenterFactory> simpleRewardItemPresenterFactoryProvider, Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider, Provider<GetReferralsSimpleRewardItemDataUseCase> simpleRewardItemDataUseCaseProvider, Provider<Words2UserCenter> userCenterProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<ReferralsTaxonomyHelper> taxonomyHelperProvider, Provider<Boolean> isTabletProvider, Provider<GetReferralsMysteryBoxRewardTypeUseCase> mysteryBoxRewardTypeUseCaseProvider, Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider, Provider<ReferralsEOSConfig> eosConfigProvider) {
    return new W3ReferralsPresenter_Factory(viewProvider, applicationProvider, referralsManagerProvider, connectivityManagerProvider, simpleRewardItemPresenterFactoryProvider, confirmationDialogNavigatorProvider, simpleRewardItemDataUseCaseProvider, userCenterProvider, trackHelperProvider, taxonomyHelperProvider, isTabletProvider, mysteryBoxRewardTypeUseCaseProvider, createGameNavigatorFactoryProvider, eosConfigProvider);
  }
}
