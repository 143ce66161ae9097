/*
 * Builds Words2LeaderboardPresenter objects for Dagger. The constructor stores a members injector
 * and fourteen providers. Each get() call asks every provider for a value, passes those values to
 * the presenter's constructor in a fixed order, and then runs the members injector on the new
 * object. create() is a static shortcut that calls the constructor with the same arguments. The
 * factory keeps no state except the stored providers.
 */
package com.meldelix.words2.ui.main.leaderboard;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.leaderboard.GetLeaderboardUseCase;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.LeaderboardSmartMatchPresenter;
import com.meldelix.words2.base.recyclerview.Section;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Words2LeaderboardPresenter_Factory implements Factory<Words2LeaderboardPresenter> {
  /**
   * Applied to each presenter after its constructor returns, so anything it injects is not yet set
   * while the constructor runs.
   */
  private final MembersInjector<Words2LeaderboardPresenter> membersInjector;

  private final Provider<LeaderboardView> leaderboardViewProvider;

  private final Provider<GetLeaderboardUseCase> getLeaderboardUseCaseProvider;

  private final Provider<Words2Application> applicationProvider;

  /**
   * This and secondFlagProvider share the type Provider<Boolean>, so only their position in the
   * constructor call tells them apart. Swapping the two arguments would still compile and would
   * quietly exchange the flags.
   */
  private final Provider<Boolean> firstFlagProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<Words2GameCenter> gameCenterProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<LeaderboardTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<LeaderboardSmartMatchPresenter> smartMatchPresenterProvider;

  private final Provider<Section> sectionProvider;

  private final Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider;

  private final Provider<LeaderboardNullStatePresenter> nullStatePresenterProvider;

  /**
   * Feeds the last Boolean parameter of the presenter constructor; see firstFlagProvider.
   */
  private final Provider<Boolean> secondFlagProvider;

  public Words2LeaderboardPresenter_Factory(
      MembersInjector<Words2LeaderboardPresenter> membersInjector,
      Provider<LeaderboardView> leaderboardViewProvider,
      Provider<GetLeaderboardUseCase> getLeaderboardUseCaseProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Boolean> firstFlagProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<LeaderboardTaxonomyHelper> taxonomyHelperProvider,
      Provider<LeaderboardSmartMatchPresenter> smartMatchPresenterProvider,
      Provider<Section> sectionProvider,
      Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider,
      Provider<LeaderboardNullStatePresenter> nullStatePresenterProvider,
      Provider<Boolean> secondFlagProvider) {  
    // These asserts run only when JVM assertions are enabled. Without them a null provider is
    // accepted here and fails later, when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert leaderboardViewProvider != null;
    this.leaderboardViewProvider = leaderboardViewProvider;  
    assert getLeaderboardUseCaseProvider != null;
    this.getLeaderboardUseCaseProvider = getLeaderboardUseCaseProvider;  
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;  
    assert firstFlagProvider != null;
    this.firstFlagProvider = firstFlagProvider;  
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;  
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;  
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;  
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;  
    assert smartMatchPresenterProvider != null;
    this.smartMatchPresenterProvider = smartMatchPresenterProvider;  
    assert sectionProvider != null;
    this.sectionProvider = sectionProvider;  
    assert spacerPresenterFactoryProvider != null;
    this.spacerPresenterFactoryProvider = spacerPresenterFactoryProvider;  
    assert nullStatePresenterProvider != null;
    this.nullStatePresenterProvider = nullStatePresenterProvider;  
    assert secondFlagProvider != null;
    this.secondFlagProvider = secondFlagProvider;
  }

  @Override
  public Words2LeaderboardPresenter get() {  
    // Java evaluates the arguments left to right, so the providers are called in the order listed,
    // which must match the presenter constructor's parameter order. injectMembers runs after
    // construction and returns the injected presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new Words2LeaderboardPresenter(leaderboardViewProvider.get(),
        getLeaderboardUseCaseProvider.get(),
        applicationProvider.get(),
        firstFlagProvider.get(),
        userCenterProvider.get(),
        connectivityManagerProvider.get(),
        gameCenterProvider.get(),
        eventBusProvider.get(),
        taxonomyHelperProvider.get(),
        smartMatchPresenterProvider.get(),
        sectionProvider.get(),
        spacerPresenterFactoryProvider.get(),
        nullStatePresenterProvider.get(),
        secondFlagProvider.get()));
  }

  /**
   * Gives the same result as calling the constructor directly. The arguments have to be passed in
   * the same order.
   */
  public static Factory<Words2LeaderboardPresenter> create(
      MembersInjector<Words2LeaderboardPresenter> membersInjector,
      Provider<LeaderboardView> leaderboardViewProvider,
      Provider<GetLeaderboardUseCase> getLeaderboardUseCaseProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Boolean> firstFlagProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<LeaderboardTaxonomyHelper> taxonomyHelperProvider,
      Provider<LeaderboardSmartMatchPresenter> smartMatchPresenterProvider,
      Provider<Section> sectionProvider,
      Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider,
      Provider<LeaderboardNullStatePresenter> nullStatePresenterProvider,
      Provider<Boolean> secondFlagProvider) {  
    return new Words2LeaderboardPresenter_Factory(membersInjector, leaderboardViewProvider, getLeaderboardUseCaseProvider, applicationProvider, firstFlagProvider, userCenterProvider, connectivityManagerProvider, gameCenterProvider, eventBusProvider, taxonomyHelperProvider, smartMatchPresenterProvider, sectionProvider, spacerPresenterFactoryProvider, nullStatePresenterProvider, secondFlagProvider);
  }
}
