/*
 * Produces the HUD badge number as an Observable. Each count emitted by the custom tile repository
 * passes through addHudBadgeCount, which adds the achievements manager's own badge count only
 * while the achievements config reports its UI as enabled. The leak monitor and the two schedulers
 * go to the inherited UseCase constructor.
 */
package com.meldelix.wwf3.hud.domain;

import com.meldelix.words2.achievements.domain.AchievementsEOSConfig;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.achievements.domain.AchievementsUIManager;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetHudBadgeUseCase extends UseCase<Integer, Void> {

  private final CustomTileRepository customTileRepository;
  private final CustomTileEOSConfig customTileEOSConfig;
  private final AchievementsUIManager achievementsUIManager;
  private final AchievementsEOSConfig achievementsEOSConfig;

  @Inject
  public GetHudBadgeUseCase(MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler, CustomTileRepository customTileRepository, CustomTileEOSConfig customTileEOSConfig, AchievementsUIManager achievementsUIManager, AchievementsEOSConfig achievementsEOSConfig) {
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    this.customTileRepository = customTileRepository;
    this.customTileEOSConfig = customTileEOSConfig;
    this.achievementsUIManager = achievementsUIManager;
    this.achievementsEOSConfig = achievementsEOSConfig;
  }

  @Override
  public Observable<Integer> buildUseCaseObservable(Void params) {
    // Each value the repository's badge count stream emits is mapped one for one, so the result
    // emits exactly as often as the repository does. The params argument is ignored.
    return this.customTileRepository.getBadgeCount().map(GetHudBadgeUseCase.this::addHudBadgeCount);
  }

  private Integer addHudBadgeCount(Integer hudBadgeCount) {
    // Example: the repository emits 3 and the achievements manager reports 2. With the UI enabled
    // the result is 5; with it disabled it stays 3. The config and the manager are read again for
    // every emission.
    return this.achievementsEOSConfig.isUiEnabled() ? hudBadgeCount + this.achievementsUIManager.getHudBadgeCount() : hudBadgeCount;
  }
}
