/*
 * Use case that emits the leaderboard-visible toggle, read from Words2UserPreferences through
 * isLeaderboardShowMeEnabled. The base UseCase gets the leak monitor and named schedulers, and the
 * preference read is deferred until subscription.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetLeaderboardVisibleNotifUseCase extends UseCase<Boolean, Void> {
    private Words2UserPreferences preferences;

    @Inject
    public GetLeaderboardVisibleNotifUseCase(Words2UserPreferences preferences, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subSchedule, @Named("scheduler_observer") Scheduler obsSchedule) {
        super(memoryLeakMonitor, subSchedule, obsSchedule);

        this.preferences = preferences;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void unused) {
        // Because of defer, the preference is read at subscription time and again for each later
        // subscriber.
        return Observable.defer(() -> fetchLeaderboardVisibleEnabled(this));
    }

    /**
     * The value comes from isLeaderboardShowMeEnabled; one Boolean is emitted, then the stream
     * completes.
     */
    private static Observable<Boolean> fetchLeaderboardVisibleEnabled(GetLeaderboardVisibleNotifUseCase useCase) {
        return Observable.just(useCase.preferences.isLeaderboardShowMeEnabled());
    }
}
