/*
 * Turns a Leaderboard into a list of entry presenters. The manager emits the entry data, each item
 * maps one-to-one to a presenter, and toList gathers them into a single list. The two named
 * schedulers go to the UseCase base class.
 */
package com.meldelix.words2.leaderboard;

import com.meldelix.words2.presenter.UseCase;
import com.meldelix.words2.ui.main.gamelist.celldata.LeaderboardEntryPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.LeaderboardEntryPresenterFactory;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Use case to get the entry presenters of a leaderboard.
 */
public class GetLeaderboardUseCase extends UseCase<List<LeaderboardEntryPresenter>, Leaderboard> {

    private LeaderboardManager leaderboardManager;
    /**
     * Package-private so the mapping function in this package can reach the factory.
     */
    LeaderboardEntryPresenterFactory entryPresenterFactory;

    @Inject
    public GetLeaderboardUseCase(LeaderboardManager leaderboardManager,
                                 LeaderboardEntryPresenterFactory entryPresenterFactory,
                                 @Named("scheduler_subscriber") Scheduler mSubscriberScheduler,
                                 @Named("scheduler_observer") Scheduler mObserverScheduler) {
        super(mSubscriberScheduler, mObserverScheduler);
        this.leaderboardManager = leaderboardManager;
        this.entryPresenterFactory = entryPresenterFactory;
    }

    @Override
    public Observable<List<LeaderboardEntryPresenter>> buildUseCaseObservable(Leaderboard leaderboard) {
        // toList emits only after the manager's observable completes. An error from the manager
        // ends the stream without any list.
        return leaderboardManager.getLeaderboardCellData(leaderboard)
                .flatMap(new GetLeaderboardUseCase$1(this)).toList();
    }

}
