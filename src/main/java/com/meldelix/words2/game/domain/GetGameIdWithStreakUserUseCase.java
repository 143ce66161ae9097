/*
 * Wraps a GameCenter lookup by opponent in an Observable that emits exactly one game id per
 * subscription.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.game.data.Game;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Finds the game to open against a streak user: the game with that opponent that GameCenter finds
 * best, preferring the newest. Emits its game id, or -1 when there is none.
 */
public class GetGameIdWithStreakUserUseCase extends UseCase<Long, Long> {

    private final GameCenter gameCenter;

    @Inject
    public GetGameIdWithStreakUserUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                          @Named("scheduler_subscriber") Scheduler ioScheduler,
                                          @Named("scheduler_observer") Scheduler mainScheduler,
                                          GameCenter gameCenter) {
        // The two schedulers go to the UseCase base together with the leak monitor; this class
        // keeps only GameCenter.
        super(memoryLeakMonitor, ioScheduler, mainScheduler);
        this.gameCenter = gameCenter;
    }

    @Override
    public Observable<Long> buildUseCaseObservable(Long userId) {
        // fromCallable defers the lookup until subscription and runs it again for every
        // subscriber.
        return Observable.fromCallable(() -> {
            Game game = gameCenter.getGameByOpponent(userId, true);
            // -1L stands for no game, so the stream always emits a number, never null.
            return game != null ? game.getGameId() : -1L;
        });
    }
}
