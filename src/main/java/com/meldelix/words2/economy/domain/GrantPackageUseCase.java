/*
 * Grants a shop package to the signed-in user and returns the result as an RxJava Observable. On
 * subscription it runs GetCurrentUserIdUseCase to get the user id. Each emitted id is flat-mapped
 * into EconomyManager.grantPackage, together with the package identifier and source from
 * GrantPackageUseCaseData. The leak monitor and the two named schedulers go to the base UseCase.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.user.domain.GetCurrentUserIdUseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

@SuppressWarnings("rawtypes")
public class GrantPackageUseCase extends UseCase< Product, GrantPackageUseCaseData >
{
    private final EconomyManager EconomyManager;
    private final GetCurrentUserIdUseCase mCurrentUserIdUseCase;

    @Inject
    public GrantPackageUseCase( MemoryLeakMonitor memoryLeakMonitor,
        EconomyManager economyManager,
        GetCurrentUserIdUseCase currentUserIdUseCase,
        @Named( "scheduler_subscriber" ) Scheduler subscribeScheduler,
        @Named( "scheduler_observer" ) Scheduler observeScheduler )
    {
        super( memoryLeakMonitor, subscribeScheduler, observeScheduler );
        EconomyManager = economyManager;
        this.mCurrentUserIdUseCase = currentUserIdUseCase;
    }

    @Override
    public Observable< Product > buildUseCaseObservable( final GrantPackageUseCaseData data )
    {
        // Deferring means no user id is read and no grant call is made until something subscribes,
        // and each new subscription repeats both steps.
        return Observable.defer( () -> grantPackageForCurrentUser( data ) );
    }

    @SuppressWarnings( "unchecked" )
    private Observable grantPackageForCurrentUser( GrantPackageUseCaseData data )
    {
        // The user-id use case gets null as its input.
        return mCurrentUserIdUseCase.buildUseCaseObservable( null )
            .flatMap( userId -> grantPackage( data, userId ) );
    }

    private Observable grantPackage( final GrantPackageUseCaseData data, final Long userId )
    {
        return EconomyManager.grantPackage( data.packageIdentifier(), userId, data.source() );
    }
}
