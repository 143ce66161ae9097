/*
 * Emits one Integer per subscription: the achievements HUD badge count when the achievements UI
 * flag is on, otherwise 0.
 */
package com.meldelix.wwf3.myprofile.domain;

import com.meldelix.words2.achievements.domain.AchievementsEOSConfig;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.achievements.domain.AchievementsUIManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * The badge count of the profile's "your info" tab: the achievements' badge count (the
 * achievements show in that tab), or 0 while the achievements UI is off.
 */
public class GetYourInfoTabBadgeCountUseCase extends UseCase<Integer, Void> {

  private final AchievementsUIManager achievementsUIManager;
  private final AchievementsEOSConfig achievementsEOSConfig;

  @Inject
  public GetYourInfoTabBadgeCountUseCase(MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler, AchievementsUIManager achievementsUIManager, AchievementsEOSConfig achievementsEOSConfig) {
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    this.achievementsUIManager = achievementsUIManager;
    this.achievementsEOSConfig = achievementsEOSConfig;
  }

  @Override
  public Observable<Integer> buildUseCaseObservable(Void params) {
    // fromCallable defers both reads until subscription, so the flag and the count are those of
    // that moment, not of when the observable was built, and the stream emits once and completes.
    // With the UI flag off the manager is never asked, so a HUD count of 5 still yields 0.
    return Observable.fromCallable(() -> this.achievementsEOSConfig.isUiEnabled() ? this.achievementsUIManager.getHudBadgeCount() : 0);
  }
}
