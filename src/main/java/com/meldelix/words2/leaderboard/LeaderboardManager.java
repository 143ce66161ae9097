/*
 * Serves the current user's friend leaderboard: getLeaderboardCellData gathers the app friends'
 * ids, adds the user's own id when the show-me preference is on, fetches scores through
 * LeaderboardRepository and maps them into display entries with LeaderboardDataMapper.
 * getLeaderboardRankForCurrentUser filters that stream down to the current user's entry and
 * reports its balanced rank on the main thread. The repository cache is the shared state; it is
 * cleared on logout, on opting out and whenever a game move is submitted, so the next request
 * fetches fresh scores.
 */
package com.meldelix.words2.leaderboard;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.events.GameMoveSubmittedEvent;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.leaderboard.data.LeaderboardData;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.ui.main.gamelist.celldata.LeaderboardEntryData;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@Singleton
public class LeaderboardManager implements EventBus.IEventHandler {
    public static final Leaderboard defaultLeaderboard = Leaderboard.AGGREGATE_THIS_WEEK_TOTAL_POINTS;
    final LeaderboardRepository repository;
    final LeaderboardDataMapper dataMapper;
    private final Words2UserCenter userCenter;

    @Inject
    public LeaderboardManager(LeaderboardRepository repository, LeaderboardDataMapper leaderboardDataMapper, Words2UserCenter userCenter, EventBus eventBus) {
        this.repository = repository;
        this.dataMapper = leaderboardDataMapper;
        this.userCenter = userCenter;
        // Registering in the constructor means move events reach this manager as soon as it is
        // built.
        eventBus.registerEvent(Event.Type.GAME_MOVE_SUBMITTED, this);
    }

    public void onLogout() {
        this.repository.clear();
    }

    /**
     * The callback fires only if the current user's id appears among the mapped entries; if the
     * user is absent, for example skipped by the mapper with a zero score and show-me off, the
     * stream completes and the callback is never called. Any stream error is reported as Timeout
     * whatever its cause, and if the user id cannot be read the exception is reported and the
     * callback is not called either.
     */
    public synchronized void getLeaderboardRankForCurrentUser(final Leaderboard leaderboard, final AppModelCallback<Integer> callback) {
        try {
            final long userId = Words2Application.getInstance().getUserCenter().getUserId();
            getLeaderboardCellData(leaderboard).filter(new Func1<LeaderboardEntryData, Boolean>() {
                @Override
                public final Boolean call(LeaderboardEntryData leaderboardEntryData) {
                    return leaderboardEntryData.userId() == userId;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<LeaderboardEntryData>() {
                @Override
                public final void onCompleted() {
                }

                @Override
                public final void onError(Throwable e) {
                    callback.onError(AppModelErrorCode.Timeout, null);
                }

                @Override
                public final void onNext(LeaderboardEntryData leaderboardEntryData) {
                    callback.onComplete(leaderboardEntryData.balancedRank());
                }
            });
        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
    }

    public Observable<LeaderboardEntryData> getLeaderboardCellData(final Leaderboard leaderboard) {
        // Both id sources are concatenated and gathered by toList into a single list, so exactly
        // one leaderboard request is made, and only after both sources complete.
        return Observable.concat(this.userCenter.getAllAppFriendsObservable(), this.userCenter.getUserPreferences().isLeaderboardShowMeEnabled() ? this.userCenter.getUserIdObservable() : Observable.empty()).toList().flatMap(new Func1<List<Long>, Observable<LeaderboardData>>() {
            @Override
            public final Observable<LeaderboardData> call(List<Long> friendIds) {
                return LeaderboardManager.this.repository.getLeaderboardData(leaderboard, friendIds);
            }
        }).flatMap(new Func1<LeaderboardData, Observable<LeaderboardEntryData>>() {
            @Override
            public final Observable<LeaderboardEntryData> call(LeaderboardData leaderboardData) {
                return Observable.from(LeaderboardManager.this.dataMapper.transform(leaderboard, leaderboardData));
            }
        });
    }

    public void optOutFromLeaderboard() {
        this.repository.optOutFromLeaderboard();
        this.repository.clear();
    }

    @Override
    public void onEventDispatched(Event event) {
        // Only GameMoveSubmittedEvent instances are handled, and only their GAME_MOVE_SUBMITTED
        // type clears the cache; every other event is ignored.
        if (event instanceof GameMoveSubmittedEvent) {
            GameMoveSubmittedEvent submittedEvent = (GameMoveSubmittedEvent) event;
            switch (submittedEvent.getEventType()) {
                case GAME_MOVE_SUBMITTED:
                    this.repository.clear();
                    return;
                default:
                    return;
            }
        }
    }
}
