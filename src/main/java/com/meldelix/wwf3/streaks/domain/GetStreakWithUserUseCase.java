/*
 * Exposes StreaksManager's per-opponent streak stream as a use case: the opponent id given as the
 * parameter goes straight to getStreakWithUserObservable. The leak monitor and the two named
 * schedulers are passed on to the UseCase base.
 */
package com.meldelix.wwf3.streaks.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * The player's streak with one opponent, given the opponent's user id.
 */
public class GetStreakWithUserUseCase extends UseCase<StreakData, Long> {
    private final StreaksManager streaksManager;

    @Inject
    public GetStreakWithUserUseCase(StreaksManager streaksManager,
                                    MemoryLeakMonitor memoryLeakMonitor,
                                    @Named("scheduler_subscriber") Scheduler subscribeOn,
                                    @Named("scheduler_observer") Scheduler observeOn) {
        super(memoryLeakMonitor, subscribeOn, observeOn);
        this.streaksManager = streaksManager;
    }

    @Override
    public Observable<StreakData> buildUseCaseObservable(Long opponentId) {
        // No transformation is applied here, so what the stream emits and whether it completes are
        // decided by StreaksManager.
        return streaksManager.getStreakWithUserObservable(opponentId);
    }
}
