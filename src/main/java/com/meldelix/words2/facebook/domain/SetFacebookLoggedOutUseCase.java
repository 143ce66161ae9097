/*
 * Wraps a Facebook logout as an RxJava use case that emits true after FacebookManager.logout
 * returns.
 */
package com.meldelix.words2.facebook.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.facebook.ui.FacebookAuthListener;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetFacebookLoggedOutUseCase extends UseCase<Boolean, FacebookAuthListener>{
    Words2Application         application;

    private FacebookManager m_facebookManager;

    @Inject
    public SetFacebookLoggedOutUseCase(Words2Application app, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscribeScheduler, @Named("scheduler_observer") Scheduler observeScheduler, FacebookManager facebookManager) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);

        this.application = app;
        this.m_facebookManager = facebookManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(FacebookAuthListener listener) {
        // defer delays the logout until subscription, so building the observable has no effect and
        // each subscription logs out again.
        return Observable.defer( () -> logout( listener ) );
    }

    private Observable logout(FacebookAuthListener listener) {
        // The listener must also implement FacebookListener; otherwise this cast throws
        // ClassCastException when the observable is subscribed.
        m_facebookManager.logout( this.application, (FacebookListener) listener);

        // Emits true however the logout ends, since nothing from the call is inspected.
        return Observable.just( Boolean.valueOf(true) );
    }
}
