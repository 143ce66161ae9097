/*
 * Adapts CoopManager's game update stream to the UseCase base, which is given the leak monitor and
 * the two named schedulers. The input type is Void, so callers pass null.
 */
package com.meldelix.wwf3.coop.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.coop.data.CoopMessage;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * The co-op game updates that CoopManager forwards to the game screen.
 */
public class GetCoopGameUpdatesUseCase extends UseCase<CoopMessage, Void> {

  private final CoopManager mCoopManager;

  @Inject
  public GetCoopGameUpdatesUseCase(MemoryLeakMonitor memoryLeakWatcher,
                                   @Named("scheduler_subscriber") Scheduler subscribeOn,
                                   @Named("scheduler_observer") Scheduler observeOn,
                                   CoopManager coopManager) {
    super(memoryLeakWatcher, subscribeOn, observeOn);
    mCoopManager = coopManager;
  }

  /**
   * The input is not read, and no operators are added. Each build returns whatever
   * CoopManager.getCoopGameUpdates() returns at that moment.
   */
  @Override
  public Observable<CoopMessage> buildUseCaseObservable(Void ignored) {
    return mCoopManager.getCoopGameUpdates();
  }
}
