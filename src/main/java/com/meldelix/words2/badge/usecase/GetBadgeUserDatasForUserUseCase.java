/*
 * Loads every badge record for one user and returns them as an Rx observable of a map from badge
 * type to that type's records. The work runs on the subscribe and observe schedulers handed to the
 * base use case.
 */
package com.meldelix.words2.badge.usecase;

import com.meldelix.wfframework.badge.BadgeRepository;
import com.meldelix.wfframework.badge.BadgeUserDataController;
import com.meldelix.wfframework.badge.datamodel.BadgeType;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.base.fragmentmvp.UseCase;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetBadgeUserDatasForUserUseCase extends UseCase<Map<BadgeType, List<BadgeUserDataController>>, Long> {
  private BadgeRepository mBadgeRepository;

  @Inject
  public GetBadgeUserDatasForUserUseCase(BadgeRepository badgeRepository,
                                         MemoryLeakMonitor memoryLeakMonitor,
                                         @Named("scheduler_subscriber") Scheduler subscribeOnScheduler,
                                         @Named("scheduler_observer") Scheduler observeOnScheduler) {
    super(memoryLeakMonitor, subscribeOnScheduler, observeOnScheduler);
    mBadgeRepository = badgeRepository;
  }

  @Override
  public Observable<Map<BadgeType, List<BadgeUserDataController>>> buildUseCaseObservable(Long userId) {
    // Each list from the repository is flattened into single records, grouped by badge type, and
    // each group is collected into a list keyed by its first record's type. A group exists only
    // once it has a record, so get(0) always finds one. For example, records A(type X), B(type Y)
    // and C(type X) give {X=[A, C], Y=[B]}. No records give an empty map, which is emitted only
    // when the repository stream completes.
    return mBadgeRepository.getAllBadgesForUser(userId)
        .flatMap(userDatas -> Observable.from(userDatas))
        .groupBy(userData -> userData.getBadge().getType())
        .flatMap(grouped -> grouped.toList())
        .toMap(userDataList -> userDataList.get(0).getBadge().getType());
  }
}
