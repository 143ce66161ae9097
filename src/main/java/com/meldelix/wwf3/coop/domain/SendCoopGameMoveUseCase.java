/*
 * Use case that hands a serialized move to the repository and emits Boolean.TRUE once that call
 * returns.
 */
package com.meldelix.wwf3.coop.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.coop.data.CoopRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SendCoopGameMoveUseCase extends UseCase<Boolean, String> {

  CoopRepository mRepository;

  @Inject
  public SendCoopGameMoveUseCase(CoopRepository repository,
                                 MemoryLeakMonitor memoryLeakWatcher,
                       @Named("scheduler_subscriber") Scheduler subscribeOn,
                       @Named("scheduler_observer") Scheduler observeOn) {
    super(memoryLeakWatcher, subscribeOn, observeOn);
    mRepository = repository;
  }

  @Override
  public Observable<Boolean> buildUseCaseObservable(String serializedMovePlayed) {
    // Wrapping the call in defer sends the move only on subscription, and again for each new
    // subscription; if sendMovePlayed throws, the subscriber gets onError instead of TRUE.
    return Observable.defer(() -> {
      mRepository.sendMovePlayed(serializedMovePlayed);
      return Observable.just(Boolean.TRUE);
    });
  }
}
