/*
 * Dagger factory for GetLeaderboardUseCase. It keeps one provider per constructor argument. On
 * each get() it takes a value from every provider, constructs a new use case, and runs the members
 * injector on it before returning it. The scheduler providers are kept in constructor order,
 * subscriber before observer, matching the named parameters of the use case constructor. create()
 * is a static shortcut to the constructor.
 */
package com.meldelix.words2.leaderboard;

import com.meldelix.words2.ui.main.gamelist.celldata.LeaderboardEntryPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetLeaderboardUseCase_Factory implements Factory<GetLeaderboardUseCase> {
  private final MembersInjector<GetLeaderboardUseCase> membersInjector;
  private final Provider<LeaderboardManager> leaderboardManagerProvider;
  private final Provider<LeaderboardEntryPresenterFactory> entryPresenterFactoryProvider;
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;

  public GetLeaderboardUseCase_Factory(MembersInjector<GetLeaderboardUseCase> membersInjector,
      Provider<LeaderboardManager> leaderboardManagerProvider,
      Provider<LeaderboardEntryPresenterFactory> entryPresenterFactoryProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // The asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert leaderboardManagerProvider != null;
    this.leaderboardManagerProvider = leaderboardManagerProvider;
    assert entryPresenterFactoryProvider != null;
    this.entryPresenterFactoryProvider = entryPresenterFactoryProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetLeaderboardUseCase get() {
    // Each call builds a new instance; this factory does no caching.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GetLeaderboardUseCase(
            leaderboardManagerProvider.get(),
            entryPresenterFactoryProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  /**
   * Arguments are passed to the constructor unchanged and in the same order.
   */
  public static Factory<GetLeaderboardUseCase> create(
      MembersInjector<GetLeaderboardUseCase> membersInjector,
      Provider<LeaderboardManager> leaderboardManagerProvider, 
      Provider<LeaderboardEntryPresenterFactory> entryPresenterFactoryProvider, 
      Provider<Scheduler> subscriberSchedulerProvider, 
      Provider<Scheduler> observerSchedulerProvider) {    return new GetLeaderboardUseCase_Factory(
        membersInjector, leaderboardManagerProvider, entryPresenterFactoryProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
