/*
 * Maps one leaderboard entry's data to a one-item Observable holding a presenter from the use
 * case's factory. Used with flatMap, this turns each entry into exactly one presenter.
 */
package com.meldelix.words2.leaderboard;

import com.meldelix.words2.ui.main.gamelist.celldata.LeaderboardEntryData;
import com.meldelix.words2.ui.main.gamelist.celldata.LeaderboardEntryPresenter;

import rx.Observable;
import rx.functions.Func1;

final class GetLeaderboardUseCase$1 implements Func1<LeaderboardEntryData, Observable<LeaderboardEntryPresenter>> {
    final GetLeaderboardUseCase useCase;

    GetLeaderboardUseCase$1(GetLeaderboardUseCase useCase) { this.useCase = useCase;}

    @Override
    public final Observable<LeaderboardEntryPresenter> call(LeaderboardEntryData leaderboardEntryData) { return Observable.just(this.useCase.entryPresenterFactory.create(leaderboardEntryData)); }
}
