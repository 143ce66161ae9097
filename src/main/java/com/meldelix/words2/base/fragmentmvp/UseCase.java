/*
 * Base for operations that a subclass defines as an Observable through buildUseCaseObservable.
 * Each execute overload builds a new Observable for the given input, moves subscription onto
 * subscribeScheduler and delivery onto observeScheduler, subscribes the caller's callbacks and
 * hands the result to the MemoryLeakMonitor. Every call produces an independent Subscription that
 * the caller must keep in order to cancel it.
 */
package com.meldelix.words2.base.fragmentmvp;

import com.meldelix.words2.common.utils.DLog;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import rx.Observable;
import rx.Observable.Transformer;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Actions;

public abstract class UseCase<Result, Input> {

    protected final MemoryLeakMonitor memoryLeakMonitor;
    protected final Scheduler subscribeScheduler;
    protected final Scheduler observeScheduler;

    protected DLog.DLogCategory logCategory = DLog.newCategory("UseCase", true);

    public UseCase(MemoryLeakMonitor memoryLeakMonitor, Scheduler subscribeScheduler, Scheduler observeScheduler) {
        this.memoryLeakMonitor = memoryLeakMonitor;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    private void onUseCaseStart(Object input) {
    }

    private void onUseCaseError(Object input, Throwable e) {
    }

    private void onUseCaseComplete(Object input) {
    }

    private Observable applyThreading(Observable observable) {
        return observable
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

    /**
     * Wraps the threading step as a Transformer so the execute overloads can apply it with
     * compose.
     */
    protected Transformer<Result, Result> applySchedulers() {
        return observable -> applyThreading(observable);
    }

    public abstract Observable<Result> buildUseCaseObservable(Input input);

    /**
     * This method allows multiple separate subscriptions to this usecase simultaneously
     */
    public Subscription execute(Input input, Subscriber<Result> subscriber) {
        // Here the subscriber itself is monitored, before subscribing; the other overloads monitor
        // the returned Subscription instead.
        memoryLeakMonitor.monitorForLeak(subscriber);
        return buildUseCaseObservable(input)
            .compose(applySchedulers())
            .subscribe(subscriber);
    }

    public Subscription execute(Input input, Action1<Result> onSuccess) {
        Subscription subscription = buildUseCaseObservable(input)
            .compose(applySchedulers())
            .subscribe(
                onSuccess,
                throwable -> {
                    onUseCaseError(input, throwable);
                },
                () -> {
                    onUseCaseComplete(input);
                }
            );
        memoryLeakMonitor.monitorForLeak(subscription);
        return subscription;
    }

    public Subscription execute(Input input, Action1<Result> onSuccess, Action1<Throwable> onError) {
        Subscription subscription = buildUseCaseObservable(input)
            .compose(applySchedulers())
            .subscribe(onSuccess, onError, () -> {
                onUseCaseStart(input);
            });
        memoryLeakMonitor.monitorForLeak(subscription);
        return subscription;
    }

    /**
     * This method exists for convenience if you don't want to specify and then ignore any result or error.
     */
    public Subscription execute(Input input) {
        // Passing Actions.empty() as onSuccess means results are dropped, and errors end in the
        // error lambda of the two-argument overload.
        return execute(input, Actions.empty());
    }
}
