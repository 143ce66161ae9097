/*
 * Supplies GetWeeklyChallengeNotifToggleUseCase instances to Dagger. The four providers are stored
 * at construction, and each get() call pulls one value from every provider and passes them
 * straight to the use case constructor. Nothing is cached here, so every get() yields a new use
 * case.
 */
package com.meldelix.words2.weeklychallenge.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetWeeklyChallengeNotifToggleUseCase_Factory implements Factory<GetWeeklyChallengeNotifToggleUseCase> {
    private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;
    private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
    private final Provider<Scheduler> subscriberSchedulerProvider;
    /**
     * Both scheduler providers have the same type, so only their position in the constructor call
     * keeps subscriber and observer apart; swapping them would still compile.
     */
    private final Provider<Scheduler> observerSchedulerProvider;

    public GetWeeklyChallengeNotifToggleUseCase_Factory(Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
        this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
        this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
        this.subscriberSchedulerProvider = subscriberSchedulerProvider;
        this.observerSchedulerProvider = observerSchedulerProvider;
    }

    @Override
    public GetWeeklyChallengeNotifToggleUseCase get() {
        return new GetWeeklyChallengeNotifToggleUseCase(this.weeklyChallengeManagerProvider.get(), this.memoryLeakMonitorProvider.get(), this.subscriberSchedulerProvider.get(), this.observerSchedulerProvider.get());
    }

    /**
     * Static entry point that builds the same object as the constructor, but returns it typed as
     * the Factory interface.
     */
    public static Factory<GetWeeklyChallengeNotifToggleUseCase> create(Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
        return new GetWeeklyChallengeNotifToggleUseCase_Factory(weeklyChallengeManagerProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
    }
}
