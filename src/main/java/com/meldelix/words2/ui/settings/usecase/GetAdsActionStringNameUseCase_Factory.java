/*
 * Provider for GetAdsActionStringNameUseCase: it keeps one Provider per constructor argument plus
 * a MembersInjector, and each get() builds a fresh use case from the current provider values, then
 * passes it through member injection. The static create method is the entry point that wires these
 * in, and the constructor asserts that each dependency is non-null.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetAdsActionStringNameUseCase_Factory implements Factory<GetAdsActionStringNameUseCase> {
    /**
     * Applied to every new instance after construction, in get(), through
     * MembersInjectors.injectMembers.
     */
    private final MembersInjector<GetAdsActionStringNameUseCase> membersInjector;
    private final Provider<Words2Application> appProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
    private final Provider<Scheduler> subscriberSchedulerProvider;
    private final Provider<Scheduler> observerSchedulerProvider;

    public GetAdsActionStringNameUseCase_Factory(MembersInjector<GetAdsActionStringNameUseCase> membersInjector,
            Provider<Words2Application> appProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider,
            Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
            Provider<Scheduler> subscriberSchedulerProvider,
            Provider<Scheduler> observerSchedulerProvider) {
        // Java assert statements only run when assertions are enabled, so with them off a null
        // argument is stored as is and fails later, when get() calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert appProvider != null;
        this.appProvider = appProvider;
        assert exceptionLoggerProvider != null;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        assert memoryLeakMonitorProvider != null;
        this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
        assert subscriberSchedulerProvider != null;
        this.subscriberSchedulerProvider = subscriberSchedulerProvider;
        assert observerSchedulerProvider != null;
        this.observerSchedulerProvider = observerSchedulerProvider;
    }

    @Override
    public GetAdsActionStringNameUseCase get() {
        // No caching: each call calls every provider once, in constructor-argument order, and
        // returns a new use case, so two get() calls give two distinct instances.
        return MembersInjectors.injectMembers(
                membersInjector,
                new GetAdsActionStringNameUseCase(
                        appProvider.get(),
                        exceptionLoggerProvider.get(),
                        memoryLeakMonitorProvider.get(),
                        subscriberSchedulerProvider.get(),
                        observerSchedulerProvider.get()));
    }

    /**
     * Same result as calling the constructor, exposed as a Factory so callers depend only on the
     * interface.
     */
    public static Factory<GetAdsActionStringNameUseCase> create(
            MembersInjector<GetAdsActionStringNameUseCase> membersInjector,
            Provider<Words2Application> appProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider,
            Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
            Provider<Scheduler> subscriberSchedulerProvider,
            Provider<Scheduler> observerSchedulerProvider) {
        return new GetAdsActionStringNameUseCase_Factory(membersInjector, appProvider, exceptionLoggerProvider,
                memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
    }
}
