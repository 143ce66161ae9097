/*
 * Maps a Long to an observable of leaderboard entries wherever RxJava expects a Func1. The
 * enclosing use case and the leaderboard are fixed at construction. Each call builds the entries
 * observable for that leaderboard from the use case's entries use case, then keeps only the
 * entries that the filter built from the Long accepts.
 */
package com.meldelix.words2.leaderboard;

import com.meldelix.words2.ui.main.gamelist.celldata.LeaderboardEntryData;
import com.meldelix.wwf2.free.LeaderboardEntryFilter;

import rx.Observable;
import rx.functions.Func1;

final class GetLeaderboardRankForCurrentUserUseCase$1 implements Func1<Long, Observable<LeaderboardEntryData>> {
    final GetLeaderboardRankForCurrentUserUseCase useCase;
    final Leaderboard leaderboard;

    GetLeaderboardRankForCurrentUserUseCase$1(GetLeaderboardRankForCurrentUserUseCase getLeaderboardRankForCurrentUserUseCase, Leaderboard leaderboard) {
        this.useCase = getLeaderboardRankForCurrentUserUseCase;
        this.leaderboard = leaderboard;
    }

    @Override
    public final Observable<LeaderboardEntryData> call(Long l) {
        return this.useCase.getLeaderboardEntriesUseCase.buildUseCaseObservable(this.leaderboard).filter(LeaderboardEntryFilter.lambdaFactory$(l));
    }
}
