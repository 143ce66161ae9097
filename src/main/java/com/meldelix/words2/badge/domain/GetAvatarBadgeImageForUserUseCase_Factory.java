package com.meldelix.words2.badge.domain;

import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Each get() builds a new use case and asks every provider again, so scoping is left to the
 * providers.
 */
public final class GetAvatarBadgeImageForUserUseCase_Factory implements Factory<GetAvatarBadgeImageForUserUseCase> {
    private final Provider<BadgeRepository> badgeRepositoryProvider;
    private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;
    private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
    private final Provider<Scheduler> subscriberSchedulerProvider;
    private final Provider<Scheduler> observerSchedulerProvider;

    public GetAvatarBadgeImageForUserUseCase_Factory(Provider<BadgeRepository> provider, Provider<WeeklyChallengeManager> provider2, Provider<MemoryLeakMonitor> provider3, Provider<Scheduler> provider4, Provider<Scheduler> provider5) {
        this.badgeRepositoryProvider = provider;
        this.weeklyChallengeManagerProvider = provider2;
        this.memoryLeakMonitorProvider = provider3;
        // Both scheduler providers have the same type, so swapping them still compiles but
        // exchanges the subscriber and observer schedulers.
        this.subscriberSchedulerProvider = provider4;
        this.observerSchedulerProvider = provider5;
    }

    @Override
    public GetAvatarBadgeImageForUserUseCase get() {
        return new GetAvatarBadgeImageForUserUseCase(this.badgeRepositoryProvider.get(), this.weeklyChallengeManagerProvider.get(), this.memoryLeakMonitorProvider.get(), this.subscriberSchedulerProvider.get(), this.observerSchedulerProvider.get());
    }

    /**
     * Argument order must match the constructor: repository, challenge manager, leak monitor,
     * subscriber scheduler, observer scheduler.
     */
    public static Factory<GetAvatarBadgeImageForUserUseCase> create(Provider<BadgeRepository> provider, Provider<WeeklyChallengeManager> provider2, Provider<MemoryLeakMonitor> provider3, Provider<Scheduler> provider4, Provider<Scheduler> provider5) {
        return new GetAvatarBadgeImageForUserUseCase_Factory(provider, provider2, provider3, provider4, provider5);
    }
}
