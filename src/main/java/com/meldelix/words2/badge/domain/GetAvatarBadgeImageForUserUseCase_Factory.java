/*
 * Dagger factory for GetAvatarBadgeImageForUserUseCase. It stores one Provider for each
 * constructor argument, and get() builds a new use case from values fetched from those providers
 * at that call. The stored order is repository, weekly challenge manager, leak monitor, subscriber
 * scheduler, observer scheduler, which mirrors the constructor. create() is a static shortcut to
 * the constructor.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetAvatarBadgeImageForUserUseCase_Factory implements Factory<GetAvatarBadgeImageForUserUseCase> {
    private final Provider<BadgeRepository> badgeRepositoryProvider;
    private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;
    private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
    private final Provider<Scheduler> subscriberSchedulerProvider;
    private final Provider<Scheduler> observerSchedulerProvider;

    public GetAvatarBadgeImageForUserUseCase_Factory(Provider<BadgeRepository> badgeRepositoryProvider, Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
        this.badgeRepositoryProvider = badgeRepositoryProvider;
        this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
        this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
        this.subscriberSchedulerProvider = subscriberSchedulerProvider;
        this.observerSchedulerProvider = observerSchedulerProvider;
    }

    @Override
    public GetAvatarBadgeImageForUserUseCase get() {
        // Every provider is asked again on each call. Whether two use cases share a dependency
        // depends on the provider's scoping, not on this factory.
        return new GetAvatarBadgeImageForUserUseCase(this.badgeRepositoryProvider.get(), this.weeklyChallengeManagerProvider.get(), this.memoryLeakMonitorProvider.get(), this.subscriberSchedulerProvider.get(), this.observerSchedulerProvider.get());
    }

    public static Factory<GetAvatarBadgeImageForUserUseCase> create(Provider<BadgeRepository> badgeRepositoryProvider, Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
        return new GetAvatarBadgeImageForUserUseCase_Factory(badgeRepositoryProvider, weeklyChallengeManagerProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
    }
}
