/*
 * Dagger factory that builds a new SetFacebookLoggedOutUseCase on each get() from five providers,
 * resolving them at that moment.
 */
package com.meldelix.words2.facebook.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetFacebookLoggedOutUseCase_Factory
        implements Factory<SetFacebookLoggedOutUseCase> {
    private final Provider<Words2Application> applicationProvider;

    private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

    /**
     * Both scheduler providers have the same type, so the compiler cannot tell them apart. The
     * subscriber one must come before the observer one in every constructor and create() call, or
     * the use case gets its two schedulers swapped.
     */
    private final Provider<Scheduler> subscriberSchedulerProvider;

    private final Provider<Scheduler> observerSchedulerProvider;

    private final Provider<FacebookManager> facebookManagerProvider;

    public SetFacebookLoggedOutUseCase_Factory(
            Provider<Words2Application> applicationProvider,
            Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
            Provider<Scheduler> subscriberSchedulerProvider,
            Provider<Scheduler> observerSchedulerProvider,
            Provider<FacebookManager> facebookManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
        this.subscriberSchedulerProvider = subscriberSchedulerProvider;
        this.observerSchedulerProvider = observerSchedulerProvider;
        this.facebookManagerProvider = facebookManagerProvider;
    }

    @Override
    public SetFacebookLoggedOutUseCase get() {
        // The order mirrors the use case constructor, where the third argument carries the
        // "scheduler_subscriber" name and the fourth "scheduler_observer".
        return new SetFacebookLoggedOutUseCase(
                applicationProvider.get(),
                memoryLeakMonitorProvider.get(),
                subscriberSchedulerProvider.get(),
                observerSchedulerProvider.get(),
                facebookManagerProvider.get());
    }

    /**
     * Static shorthand for the constructor; it stores the providers without calling any of them.
     */
    public static Factory<SetFacebookLoggedOutUseCase> create(
            Provider<Words2Application> applicationProvider,
            Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
            Provider<Scheduler> subscriberSchedulerProvider,
            Provider<Scheduler> observerSchedulerProvider,
            Provider<FacebookManager> facebookManagerProvider) {
        return new SetFacebookLoggedOutUseCase_Factory(
                applicationProvider,
                memoryLeakMonitorProvider,
                subscriberSchedulerProvider,
                observerSchedulerProvider,
                facebookManagerProvider);
    }
}
