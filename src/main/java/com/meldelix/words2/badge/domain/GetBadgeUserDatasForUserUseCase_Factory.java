/*
 * Dagger factory for GetBadgeUserDatasForUserUseCase. It keeps Providers for the repository, leak
 * monitor, subscriber scheduler and observer scheduler, in the constructor's parameter order. Each
 * get() fetches a current value from each provider and passes them to a new use case. create()
 * simply forwards its four providers to the constructor.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetBadgeUserDatasForUserUseCase_Factory implements Factory<GetBadgeUserDatasForUserUseCase> {
    private final Provider<BadgeRepository> badgeRepositoryProvider;
    private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
    private final Provider<Scheduler> subscriberSchedulerProvider;
    private final Provider<Scheduler> observerSchedulerProvider;

    public GetBadgeUserDatasForUserUseCase_Factory(Provider<BadgeRepository> badgeRepositoryProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
        this.badgeRepositoryProvider = badgeRepositoryProvider;
        this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
        this.subscriberSchedulerProvider = subscriberSchedulerProvider;
        // subscriberSchedulerProvider and observerSchedulerProvider are both Scheduler providers;
        // keep subscriber before observer to match the @Named constructor parameters.
        this.observerSchedulerProvider = observerSchedulerProvider;
    }

    @Override
    public GetBadgeUserDatasForUserUseCase get() {
        // A new use case is made on each call. Argument order here must match the use case
        // constructor, since the two schedulers cannot be told apart by type.
        return new GetBadgeUserDatasForUserUseCase(this.badgeRepositoryProvider.get(), this.memoryLeakMonitorProvider.get(), this.subscriberSchedulerProvider.get(), this.observerSchedulerProvider.get());
    }

    public static Factory<GetBadgeUserDatasForUserUseCase> create(Provider<BadgeRepository> badgeRepositoryProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
        return new GetBadgeUserDatasForUserUseCase_Factory(badgeRepositoryProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
    }
}
