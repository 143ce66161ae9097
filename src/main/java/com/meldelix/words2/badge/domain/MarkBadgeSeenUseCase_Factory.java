package com.meldelix.words2.badge.domain;

import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Dagger factory for MarkBadgeSeenUseCase. It holds Providers for the repository, event bus, leak
 * monitor and the subscriber and observer schedulers, in the order the use case constructor
 * expects. get() creates a new use case from values fetched from those providers on that call.
 * create() is a static shortcut that forwards the five providers to this factory's constructor.
 */
public final class MarkBadgeSeenUseCase_Factory implements Factory<MarkBadgeSeenUseCase> {
    private final Provider<BadgeRepository> badgeRepositoryProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
    private final Provider<Scheduler> subscriberSchedulerProvider;
    private final Provider<Scheduler> observerSchedulerProvider;

    public MarkBadgeSeenUseCase_Factory(Provider<BadgeRepository> badgeRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
        this.badgeRepositoryProvider = badgeRepositoryProvider;
        this.eventBusProvider = eventBusProvider;
        this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
        this.subscriberSchedulerProvider = subscriberSchedulerProvider;
        // subscriberSchedulerProvider and observerSchedulerProvider are both Scheduler providers;
        // keep subscriber before observer to match the @Named constructor parameters.
        this.observerSchedulerProvider = observerSchedulerProvider;
    }

    @Override
    public MarkBadgeSeenUseCase get() {
        // Each call builds a new use case, re-reading every provider. The repository and event bus
        // are shared with other use cases only if their providers are scoped to do so.
        return new MarkBadgeSeenUseCase(this.badgeRepositoryProvider.get(), this.eventBusProvider.get(), this.memoryLeakMonitorProvider.get(), this.subscriberSchedulerProvider.get(), this.observerSchedulerProvider.get());
    }

    public static Factory<MarkBadgeSeenUseCase> create(Provider<BadgeRepository> badgeRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
        return new MarkBadgeSeenUseCase_Factory(badgeRepositoryProvider, eventBusProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
    }
}
