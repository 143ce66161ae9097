/*
 * Dagger factory for GetCurrentUserMeldelixIdUseCase; unlike the id use case's factory, it takes
 * the user center last, matching this constructor. get reads the leak monitor, both schedulers and
 * the user center at call time and builds a new use case. create wraps the providers, and the
 * static new method takes ready objects.
 */
package com.meldelix.words2.user.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetCurrentUserMeldelixIdUseCase_Factory implements Factory<GetCurrentUserMeldelixIdUseCase> {
    private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
    private final Provider<Scheduler> subscribeSchedulerProvider;
    private final Provider<Scheduler> observeSchedulerProvider;
    /**
     * Typed as Words2UserCenter while the constructor asks for IUserCenter; the call in get
     * compiles because a Words2UserCenter is accepted where an IUserCenter is expected.
     */
    private final Provider<Words2UserCenter> userCenterProvider;

    public GetCurrentUserMeldelixIdUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<Words2UserCenter> userCenterProvider) {
        this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
        this.subscribeSchedulerProvider = subscribeSchedulerProvider;
        this.observeSchedulerProvider = observeSchedulerProvider;
        this.userCenterProvider = userCenterProvider;
    }

    @Override
    public GetCurrentUserMeldelixIdUseCase get() {
        return new GetCurrentUserMeldelixIdUseCase(memoryLeakMonitorProvider.get(), subscribeSchedulerProvider.get(), observeSchedulerProvider.get(), userCenterProvider.get());
    }

    public static Factory<GetCurrentUserMeldelixIdUseCase> create(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<Words2UserCenter> userCenterProvider) {
        return new GetCurrentUserMeldelixIdUseCase_Factory(memoryLeakMonitorProvider, subscribeSchedulerProvider, observeSchedulerProvider, userCenterProvider);
    }

    /**
     * Bypasses the providers, so this method takes any IUserCenter, not only a Words2UserCenter.
     */
    public static GetCurrentUserMeldelixIdUseCase newGetCurrentUserMeldelixIdUseCase(MemoryLeakMonitor memoryLeakMonitor, Scheduler subscribeScheduler, Scheduler observeScheduler, IUserCenter userCenter) {
        return new GetCurrentUserMeldelixIdUseCase(memoryLeakMonitor, subscribeScheduler, observeScheduler, userCenter);
    }
}
