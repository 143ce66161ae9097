/*
 * Transformer that makes an observable subscribe on the use case's subscribe scheduler and deliver
 * its results on the observe scheduler.
 */
package com.meldelix.words2.presenter;

import rx.Observable;

final class UseCase$1 implements Observable.Transformer {
  final UseCase useCase;

  UseCase$1(UseCase useCase) {
    super();
    this.useCase = useCase;
  }

  @Override
  public final Observable call(Object observable) {
    return ((Observable)observable).subscribeOn(this.useCase.subscribeScheduler).observeOn(this.useCase.observeScheduler);
  }

}
