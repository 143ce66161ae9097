package com.meldelix.words2.presenter;

import com.meldelix.toybox.utils.DLog;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;

/**
 * Input is the argument passed to buildUseCaseObservable on each execute; Result is what that
 * observable emits.
 */
public abstract class UseCase<Result, Input> {
  protected DLog.DLogCategory logCategory = DLog.newCategory("UseCase", true);
  protected final Scheduler subscribeScheduler;
  protected final Scheduler observeScheduler;


  /**
   * Constructor
   * We receive 2 schedulers in this constructor.
   * subscribeScheduler: the scheduler which will be used as thread for subscribing to the Observable returned by
   * buildUseCaseObservable()
   * e.g.: Schedulers.io()
   * observeScheduler : the scheduler which will be used as thread for observing the result that are emitted by the
   * Observable returned by buildUseCaseObservable().
   * e.g.: Schedulers.main_thread()
   */
  public UseCase(Scheduler subscribeScheduler,
                 Scheduler observeScheduler) {
    this.subscribeScheduler = subscribeScheduler;
    this.observeScheduler = observeScheduler;
  }

  /**
   * Build the Rx Observable for a use case.
   */
  public abstract Observable<Result> buildUseCaseObservable(Input input);

  /**
   * The transformer reads both scheduler fields, so a null scheduler only fails once execute runs.
   */
  @SuppressWarnings("unchecked")
  protected Observable.Transformer<Result, Result> applySchedulers() {
    return new UseCase$1(this);
  }

  /**
   * Executes the current use case.
   *
   * @param subscriber {@link Subscriber} which will be listening to the observable build
   *                   by {@link #buildUseCaseObservable(Object)} method.
   */
  @SuppressWarnings("unchecked")
  public Subscription execute(final Input argument, Subscriber<Result> subscriber) {
    // Each call builds a fresh observable; the caller holds the returned Subscription and
    // unsubscribes it to stop delivery.
    return this.buildUseCaseObservable(argument).compose(this.applySchedulers()).subscribe(subscriber);
  }

  /**
   * this is to allow fire and forget invocation
   * we take it that the caller does not care for the result
   */
  @SuppressWarnings("unchecked")
  public Subscription execute(final Input argument) {
    // The no-op subscriber discards results and errors, so failures here go unreported.
    return this.buildUseCaseObservable(argument).compose(this.applySchedulers()).subscribe(new UseCase$2(this, argument));
  }
}
