/*
 * Records that a permission was asked for again. It reads the stored request count, writes it back
 * incremented by one, then stores the current wall-clock time as the last-request timestamp. The
 * three repository calls are chained with flatMap, so each write starts only after the previous
 * observable emits. The Long from the timestamp write is the use case's result.
 */
package com.meldelix.words2.permissions.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.permissions.data.PermissionsRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;

public class UpdatePermissionRequestedTimestampUseCase extends UseCase<Long, String> {
	PermissionsRepository permissionsRepository;

	@Inject
	public UpdatePermissionRequestedTimestampUseCase(PermissionsRepository permissionsRepository
			, MemoryLeakMonitor memoryLeakMonitor
			, @Named("scheduler_subscriber") Scheduler subscriberScheduler
			, @Named("scheduler_observer") Scheduler observerScheduler) {
		super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
		this.permissionsRepository = permissionsRepository;
	}

	@Override
	public Observable<Long> buildUseCaseObservable(final String permission) {
		return this.permissionsRepository.getNumberOfRequestsForPermission(permission)
		.flatMap(new Func1<Integer, Observable<Integer>>() {
			@Override
			public final Observable<Integer> call(Integer numRequests) {
				// Example: a stored count of 2 is written back as 3; a null count would fail when
				// unboxed for the addition.
				return UpdatePermissionRequestedTimestampUseCase.this.permissionsRepository.setNumberOfRequestsForPermission(permission, numRequests + 1);
			}
		})
		.flatMap(new Func1<Object, Observable<Long>>() {
			@Override
			public final Observable<Long> call(Object nothing) { // not really nothing. it's just Object ...
				// The value emitted by the count write is ignored and only triggers this step, so
				// the timestamp is taken when this step runs, not when the observable was built.
				return UpdatePermissionRequestedTimestampUseCase.this.permissionsRepository.setLastRequestedTimestampForPermission(permission, System.currentTimeMillis());
			}
		});
	}
}
