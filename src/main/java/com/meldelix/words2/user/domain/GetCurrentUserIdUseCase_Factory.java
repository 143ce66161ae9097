/*
 * Dagger factory for GetCurrentUserIdUseCase, built from providers of the user center, the leak
 * monitor and the subscribe and observe schedulers. get builds a new use case on each call from
 * the providers' current values, and create only wraps the providers.
 */
package com.meldelix.words2.user.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetCurrentUserIdUseCase_Factory implements Factory<GetCurrentUserIdUseCase> {
    private final Provider<Words2UserCenter> userCenterProvider;
    private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
    /**
     * The two Scheduler providers have the same type, so only their position keeps the subscribe
     * scheduler apart from the observe scheduler; they must follow the constructor's order.
     */
    private final Provider<Scheduler> subscribeSchedulerProvider;
    private final Provider<Scheduler> observeSchedulerProvider;

    public GetCurrentUserIdUseCase_Factory(Provider<Words2UserCenter> userCenterProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider) {
        this.userCenterProvider = userCenterProvider;
        this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
        this.subscribeSchedulerProvider = subscribeSchedulerProvider;
        this.observeSchedulerProvider = observeSchedulerProvider;
    }

    @Override
    public GetCurrentUserIdUseCase get() {
        // Arguments go in the constructor's order: user center first, schedulers last.
        return new GetCurrentUserIdUseCase(userCenterProvider.get(), memoryLeakMonitorProvider.get(), subscribeSchedulerProvider.get(), observeSchedulerProvider.get());
    }

    public static Factory<GetCurrentUserIdUseCase> create(Provider<Words2UserCenter> userCenterProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider) {
        return new GetCurrentUserIdUseCase_Factory(userCenterProvider, memoryLeakMonitorProvider, subscribeSchedulerProvider, observeSchedulerProvider);
    }
}
