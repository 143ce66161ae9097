/*
 * Use case that starts the bonus reward collection flow on DailyLoginBonusManager and completes
 * without emitting an item. The observable is deferred, so startRewardCollectionFlow runs once per
 * subscription rather than when the observable is built.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func0;

public class StartDailyLoginBonusFlowUseCase extends UseCase<Void, Void> {

  private DailyLoginBonusManager dailyLoginBonusManager;

  /**
   * The Named qualifiers select the subscriber and observer Schedulers, which go to the UseCase
   * base together with the leak monitor.
   */
  @Inject
  public StartDailyLoginBonusFlowUseCase(MemoryLeakMonitor memoryLeakMonitor,
                              @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                              @Named("scheduler_observer") Scheduler observerScheduler,
                              DailyLoginBonusManager dailyLoginBonusManager) {
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    this.dailyLoginBonusManager = dailyLoginBonusManager;
  }

  @Override
  public Observable<Void> buildUseCaseObservable(Void dataObject) {
    // Without defer, the manager call would happen at build time. With it, subscribing twice
    // starts the flow twice, and each time the empty Observable completes at once.
    return Observable.defer(new Func0<Observable<Void>>() {
      @Override
      public Observable<Void> call() {
        dailyLoginBonusManager.startRewardCollectionFlow();

        return Observable.<Void>empty();
      }
    });
  }
}
