/*
 * Dagger factory for GetUnseenBadgeCountForCurrentUserUseCase. It stores six Providers: the badge
 * manager, repository, current-user-id use case, leak monitor, subscriber scheduler and observer
 * scheduler, in the same order as the use case constructor. get() builds a new use case from
 * values fetched from those providers at that moment. create() passes its arguments straight to
 * this factory's constructor.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.user.domain.GetCurrentUserIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetUnseenBadgeCountForCurrentUserUseCase_Factory implements Factory<GetUnseenBadgeCountForCurrentUserUseCase> {
    private final Provider<W2BadgeManager> badgeManagerProvider;
    private final Provider<BadgeRepository> badgeRepositoryProvider;
    private final Provider<GetCurrentUserIdUseCase> getCurrentUserIdUseCaseProvider;
    private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
    private final Provider<Scheduler> subscriberSchedulerProvider;
    /**
     * Paired with subscriberSchedulerProvider and of the same type, so the compiler cannot catch a
     * swap; the constructor and get() must keep the two in this order.
     */
    private final Provider<Scheduler> observerSchedulerProvider;

    public GetUnseenBadgeCountForCurrentUserUseCase_Factory(Provider<W2BadgeManager> badgeManagerProvider, Provider<BadgeRepository> badgeRepositoryProvider, Provider<GetCurrentUserIdUseCase> getCurrentUserIdUseCaseProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
        this.badgeManagerProvider = badgeManagerProvider;
        this.badgeRepositoryProvider = badgeRepositoryProvider;
        this.getCurrentUserIdUseCaseProvider = getCurrentUserIdUseCaseProvider;
        this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
        this.subscriberSchedulerProvider = subscriberSchedulerProvider;
        // subscriberSchedulerProvider and observerSchedulerProvider are both Scheduler providers;
        // swapping them compiles but exchanges the subscriber and observer schedulers.
        this.observerSchedulerProvider = observerSchedulerProvider;
    }

    @Override
    public GetUnseenBadgeCountForCurrentUserUseCase get() {
        // A new use case is constructed on every call, and each provider is queried again. Whether
        // the badge manager or repository is shared between use cases depends on how those
        // providers are scoped.
        return new GetUnseenBadgeCountForCurrentUserUseCase(this.badgeManagerProvider.get(), this.badgeRepositoryProvider.get(), this.getCurrentUserIdUseCaseProvider.get(), this.memoryLeakMonitorProvider.get(), this.subscriberSchedulerProvider.get(), this.observerSchedulerProvider.get());
    }

    public static Factory<GetUnseenBadgeCountForCurrentUserUseCase> create(Provider<W2BadgeManager> badgeManagerProvider, Provider<BadgeRepository> badgeRepositoryProvider, Provider<GetCurrentUserIdUseCase> getCurrentUserIdUseCaseProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
        return new GetUnseenBadgeCountForCurrentUserUseCase_Factory(badgeManagerProvider, badgeRepositoryProvider, getCurrentUserIdUseCaseProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
    }
}
