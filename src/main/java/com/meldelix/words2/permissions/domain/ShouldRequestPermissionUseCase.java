package com.meldelix.words2.permissions.domain;

import android.text.format.DateUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.toybox.utils.PermissionsUtils;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.permissions.data.PermissionsRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func2;

/**
 * Emits whether a permission prompt may be shown now, based on how often and how recently it was
 * requested before.
 */
public class ShouldRequestPermissionUseCase extends UseCase<ShouldRequestPermissionResult, String> {
    private Words2Application application;
    private PermissionsRepository permissionsRepository;

    @Inject
    public ShouldRequestPermissionUseCase(Words2Application application, PermissionsRepository permissionsRepository, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);

        this.application = application;
        this.permissionsRepository = permissionsRepository;
    }

    @Override
    public Observable<ShouldRequestPermissionResult> buildUseCaseObservable(String permission) {
        // zip pairs the first count with the first timestamp. If either source completes without
        // emitting, no result is produced.
        return Observable.zip(permissionsRepository.getNumberOfRequestsForPermission(permission), permissionsRepository.getLastRequestedTimestampForPermission(permission), new Func2<Integer, Long, ShouldRequestPermissionResult>() {
            @Override
            public ShouldRequestPermissionResult call(Integer numberOfRequests, Long lastRequestedTimestamp) {
                boolean shouldRequestPermission = false;

                // Determine if the app has this permission
                boolean hasPermission = PermissionsUtils.hasPermission(application, permission);

                // Permission requests to the user:
                //      -------+--------+-----------------+-----------------+--------
                // Time... +---------+           +---------+     +---------+
                //         | Request |           | Request |     | Request |
                //         +---------+           +---------+     +---------+
                //          ^ 1                   ^ 2             ^ 3
                //
                // *   If the user has already granted this permission, we won't
                //     ask them again, so shouldRequestPermission will always be
                //     false if hasPermission is true.
                //
                // 1.  No previous request has been made (lastRequestedTimestamp is 0
                //     or numberOfRequests is 0), so we can request the permission
                //     freely
                //
                // 2.  The first request has been made, so we need to wait two days
                //     if the user has denied this permission. If two days have passed,
                //     we will set shouldRequestPermission to true, or else it will be
                //     false.
                //
                // 3.  The second request has been made, so we need to wait two weeks
                //     before we ask them again if they deny this permission. If two
                //     weeks have passed, we will set shouldRequestPermission to
                //     true, or else it will be false.
                if (!hasPermission) {
                    // Either value being zero counts as never asked, even if the other one is
                    // nonzero.
                    if (lastRequestedTimestamp == 0 || numberOfRequests == 0) {
                        // There have been no previous requests, so we can request
                        // the permission.
                        shouldRequestPermission = true;
                    } else {
                        // If there was already a request, we need to check the
                        // timing before allowing another request.
                        long timeBeforeRequest = 0;

                        // Exactly one earlier request waits 2 days (2 * 86,400,000 = 172,800,000
                        // ms). Any other count, including 2 or more, waits 14 days (1,209,600,000
                        // ms).
                        if (numberOfRequests == 1) {
                            timeBeforeRequest = DateUtils.DAY_IN_MILLIS * 2;
                        } else {
                            timeBeforeRequest = DateUtils.DAY_IN_MILLIS * 14;
                        }

                        // Strict comparison: a request made exactly 2 days ago still returns
                        // false, and one made a millisecond earlier returns true. Uses wall-clock
                        // time, so a clock change on the device shifts the window.
                        if (System.currentTimeMillis() - timeBeforeRequest > lastRequestedTimestamp) {
                            shouldRequestPermission = true;
                        }
                    }
                }

                // The count is reported as received, including when the permission is already
                // granted and shouldRequestPermission stays false.
                return ShouldRequestPermissionResult.builder().
                        permission(permission).
                        shouldRequestPermission(shouldRequestPermission).
                        numberOfPreviousRequests(numberOfRequests).build();
            }
        });
    }
}
