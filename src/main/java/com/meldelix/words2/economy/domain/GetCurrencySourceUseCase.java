/*
 * Exposes the repository's stream of coin amounts for one currency source as a UseCase, handing
 * the leak monitor and the two named schedulers to the UseCase base.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.data.EconomyRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func0;

public class GetCurrencySourceUseCase extends UseCase<Long, CurrencySource> {
  EconomyRepository economyRepository;

  @Inject
  public GetCurrencySourceUseCase(EconomyRepository economyRepository,
      MemoryLeakMonitor memoryLeakMonitor,
      @Named("scheduler_subscriber") Scheduler subscribeScheduler,
      @Named("scheduler_observer") Scheduler unsubscribeScheduler) {
    super(memoryLeakMonitor, subscribeScheduler, unsubscribeScheduler);
    this.economyRepository = economyRepository;
  }

  @Override
  public Observable<Long> buildUseCaseObservable(CurrencySource source) {
    // defer postpones the repository call until subscription, so each subscriber gets its own
    // fresh call instead of a stream captured when the observable was built.
    return Observable.defer(new Func0<Observable<Long>>() {
      @Override
      public Observable<Long> call() {
        return economyRepository.getCurrencySourceObservable(source);
      }
    });
  }
}
