/*
 * Use case with no logic of its own: building its observable just hands back the custom tile
 * repository's badge count stream. The constructor gives the two named schedulers and the leak
 * monitor to the base class.
 */
package com.meldelix.wwf3.myprofile.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * The badge count of the profile's inventory tab: the custom tiles' badge count (new and
 * completed tile sets live in the inventory).
 */
public class GetInventoryTabBadgeCountUseCase extends UseCase<Integer, Void> {

  private final CustomTileRepository customTileRepository;

  @Inject
  public GetInventoryTabBadgeCountUseCase(MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler, CustomTileRepository customTileRepository) {
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    this.customTileRepository = customTileRepository;
  }

  @Override
  public Observable<Integer> buildUseCaseObservable(Void params) {
    // params is Void and ignored; whatever the repository emits, however often, goes to
    // subscribers unchanged.
    return this.customTileRepository.getBadgeCount();
  }
}
