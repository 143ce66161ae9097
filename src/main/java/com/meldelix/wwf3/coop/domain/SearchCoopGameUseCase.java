/*
 * Use case that first resolves the current user's id and then asks the repository to join an
 * available co-op party, emitting the CoopMessage values the repository returns.
 */
package com.meldelix.wwf3.coop.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.user.domain.GetCurrentUserIdUseCase;
import com.meldelix.wwf3.coop.data.CoopMessage;
import com.meldelix.wwf3.coop.data.CoopRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SearchCoopGameUseCase extends UseCase<CoopMessage, Void> {

  GetCurrentUserIdUseCase mGetCurrentUserIdUseCase;
  CoopRepository mRepository;

  @Inject
  public SearchCoopGameUseCase(CoopRepository repository,
                               MemoryLeakMonitor memoryLeakWatcher,
                               GetCurrentUserIdUseCase getCurrentUserIdUseCase,
                       @Named("scheduler_subscriber") Scheduler subscribeOn,
                       @Named("scheduler_observer") Scheduler observeOn) {
    super(memoryLeakWatcher, subscribeOn, observeOn);
    mGetCurrentUserIdUseCase = getCurrentUserIdUseCase;
    mRepository = repository;
  }

  @Override
  public Observable<CoopMessage> buildUseCaseObservable(Void ignored) {
    // defer holds off both steps until subscription, so each subscriber triggers its own lookup
    // and join. The user id itself is discarded and only gates the join: an empty id stream never
    // joins, and an error from it skips the join and reaches the subscriber.
    return Observable.defer(() -> mGetCurrentUserIdUseCase.buildUseCaseObservable(null)
        .flatMap(longResult -> mRepository.joinAvailableParty()));
  }
}
