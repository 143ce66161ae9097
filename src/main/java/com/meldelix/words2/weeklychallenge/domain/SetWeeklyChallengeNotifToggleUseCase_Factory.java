/*
 * Builds SetWeeklyChallengeNotifToggleUseCase objects for Dagger by keeping four providers. On
 * each get() it reads one value from each provider, in the order the use case constructor declares
 * them. Nothing is memoized, so two get() calls give two separate use cases, which share a manager
 * only if the manager provider returns the same one.
 */
package com.meldelix.words2.weeklychallenge.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetWeeklyChallengeNotifToggleUseCase_Factory implements Factory<SetWeeklyChallengeNotifToggleUseCase> {
    private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;
    private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
    private final Provider<Scheduler> subscriberSchedulerProvider;
    private final Provider<Scheduler> observerSchedulerProvider;

    public SetWeeklyChallengeNotifToggleUseCase_Factory(Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
        this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
        this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
        this.subscriberSchedulerProvider = subscriberSchedulerProvider;
        this.observerSchedulerProvider = observerSchedulerProvider;
    }

    @Override
    public SetWeeklyChallengeNotifToggleUseCase get() {
        // Arguments are positional: the subscriber scheduler must come before the observer
        // scheduler, and because both are of type Scheduler a swap would not be caught at compile
        // time.
        return new SetWeeklyChallengeNotifToggleUseCase(this.weeklyChallengeManagerProvider.get(), this.memoryLeakMonitorProvider.get(), this.subscriberSchedulerProvider.get(), this.observerSchedulerProvider.get());
    }

    /**
     * Same as calling the constructor, but exposed through the Factory interface.
     */
    public static Factory<SetWeeklyChallengeNotifToggleUseCase> create(Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
        return new SetWeeklyChallengeNotifToggleUseCase_Factory(weeklyChallengeManagerProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
    }
}
