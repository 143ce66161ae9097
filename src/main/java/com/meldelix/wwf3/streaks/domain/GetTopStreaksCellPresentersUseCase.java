/*
 * Builds the presenters for the top-streaks cells. It streams every streak from StreaksManager and
 * keeps those marked shouldShow. Each kept streak is paired with its locally stored User, the
 * pairs are sorted by length from longest to shortest, and each pair is mapped to a presenter. A
 * streak whose opponent is not stored is dropped without an error. The result is emitted as one
 * list, only after the streak stream completes.
 */
package com.meldelix.wwf3.streaks.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.data.UserRepository;
import com.meldelix.wwf3.streaks.ui.TopStreaksCellPresenter;
import com.meldelix.wwf3.streaks.ui.TopStreaksCellPresenterFactory;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * The cells of the top-streaks carousel: one per opponent whose streak is shown and who is
 * stored locally, longest streak first.
 */
public class GetTopStreaksCellPresentersUseCase extends UseCase<List<TopStreaksCellPresenter>, Void> {
    private final StreaksManager streaksManager;
    private final UserRepository userRepository;
    private final TopStreaksCellPresenterFactory presenterFactory;

    @Inject
    public GetTopStreaksCellPresentersUseCase(StreaksManager streaksManager,
                                              UserRepository userRepository,
                                              TopStreaksCellPresenterFactory presenterFactory,
                                              MemoryLeakMonitor memoryLeakMonitor,
                                              @Named("scheduler_subscriber") Scheduler subscribeOn,
                                              @Named("scheduler_observer") Scheduler observeOn) {
        super(memoryLeakMonitor, subscribeOn, observeOn);
        this.streaksManager = streaksManager;
        this.userRepository = userRepository;
        this.presenterFactory = presenterFactory;
    }

    @Override
    public Observable<List<TopStreaksCellPresenter>> buildUseCaseObservable(Void ignored) {
        return streaksManager.getStreakObservables()
                .filter(StreakData::shouldShow)
                .flatMap(this::toStreakUser)
                .toSortedList((first, second) -> Long.compare(second.streakData().length(), first.streakData().length()))
                .flatMap(streakUsers -> Observable.from(streakUsers)
                        .map(presenterFactory::create)
                        .toList());
    }

    /**
     * Returns an empty observable instead of an error for an unknown opponent, so one missing user
     * removes just that cell rather than failing the whole list.
     */
    private Observable<StreakUser> toStreakUser(StreakData streakData) {
        try {
            User user = userRepository.getUser(streakData.opponentId());
            return Observable.just(StreakUser.create(user, streakData));
        } catch (UserNotFoundException e) {
            return Observable.empty();
        }
    }
}
